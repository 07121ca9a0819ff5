/*
 * Supplies PostFragment pages to a pager in one of two modes fixed by the constructor: a list of
 * posts with one page each, or a single page built from a remote id. A non-null postRemoteId
 * selects single mode in both getItem and getCount.
 */
package ba.klix.android.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ba.klix.android.model.Post;

import java.util.List;

public class PostsPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "PostsPagerAdapter";
    private List<Post> posts;
    private String postRemoteId;

    public PostsPagerAdapter(FragmentManager fragmentManager, List<Post> posts) {
        super(fragmentManager);
        this.posts = posts;
    }

    public PostsPagerAdapter(FragmentManager fragmentManager, String postRemoteId) {
        super(fragmentManager);
        this.postRemoteId = postRemoteId;
    }

    @Override
    public Fragment getItem(int position) {
        if (postRemoteId != null) {
            return PostFragment.newInstance(postRemoteId);
        }
        // In list mode, position indexes posts directly.
        return PostFragment.newInstance(posts.get(position));
    }

    @Override
    public int getCount() {
        if (postRemoteId == null) {
            return posts.size();
        } else {
            return 1;
        }
    }

    // position of the post with the given remote id, or 0 if none matches
    public int getPostPosition(String newPostRemoteId) {
        // A linear scan, so when ids repeat the first match wins.
        for (int i = 0; i < posts.size(); i++)
            if (posts.get(i).getRemoteId().equals(newPostRemoteId)) {
                return i;
            }
        return 0;
    }
}
