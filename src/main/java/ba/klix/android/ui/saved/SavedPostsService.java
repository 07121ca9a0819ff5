package ba.klix.android.ui.saved;

import android.content.SharedPreferences;

import ba.klix.android.App;
import ba.klix.android.model.Post;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The reader's bookmarks: whole posts kept on the device (as JSON in the app's preferences), the
 * most recently saved first, so they outlive the process and can be read offline.
 */
public class SavedPostsService {

    private static final String KEY_SAVED_POSTS = "SAVED_POSTS";
    private static final Type POSTS_TYPE = new TypeToken<ArrayList<Post>>() {}.getType();

    /**
     * Whether a post with this post's remote id is saved.
     */
    public static synchronized boolean isPresent(Post post) {
        return post != null && indexOf(load(), post.getRemoteId()) >= 0;
    }

    /**
     * Saves the post, or removes it when it is already saved. A null post is ignored.
     */
    public static synchronized void addOrRemove(Post post) {
        if (post == null) {
            return;
        }
        List<Post> posts = load();
        int index = indexOf(posts, post.getRemoteId());
        if (index >= 0) {
            posts.remove(index);
        } else {
            posts.add(0, post);
        }
        save(posts);
    }

    private static int indexOf(List<Post> posts, String remoteId) {
        for (int i = 0; i < posts.size(); i++) {
            String savedId = posts.get(i).getRemoteId();
            if (savedId != null && savedId.equals(remoteId)) {
                return i;
            }
        }
        return -1;
    }

    private static List<Post> load() {
        String json = prefs().getString(KEY_SAVED_POSTS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<Post> posts = new Gson().fromJson(json, POSTS_TYPE);
        return posts != null ? posts : new ArrayList<>();
    }

    private static void save(List<Post> posts) {
        prefs().edit().putString(KEY_SAVED_POSTS, new Gson().toJson(posts, POSTS_TYPE)).apply();
    }

    private static SharedPreferences prefs() {
        return App.instance.prefs;
    }
}
