/*
 * A clickable text span bound to one post tag: when the spanned text is tapped, it hands that tag
 * to the listener supplied at construction.
 */
package ba.klix.android.ui.widgets;

import android.text.style.ClickableSpan;
import android.view.View;

import ba.klix.android.model.PostTag;

public class PostTagClickableSpan extends ClickableSpan {
    private PostTag postTag;
    private PostTagClickListener postTagClickListener;

    public PostTagClickableSpan(PostTag postTag, PostTagClickListener postTagClickListener) {
        this.postTag = postTag;
        this.postTagClickListener = postTagClickListener;
    }

    @Override
    public void onClick(View view) {
        this.postTagClickListener.onTagClicked(this.postTag);
    }

    public interface PostTagClickListener {
        void onTagClicked(PostTag postTag);
    }
}
