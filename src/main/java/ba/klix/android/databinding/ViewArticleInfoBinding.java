/*
 * Wraps an inflated article-info layout whose root is a RelativeLayout, keeping typed references
 * to its author name, author image, comments count, date and a nested editor-info section. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks each child up by ID
 * once and throws as soon as one is absent. After that, the views are read straight from final
 * fields with no further lookups.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewArticleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding rather than a plain View, so the included section's own children are
   * reached through this object.
   */
  @NonNull
  public final EditorInfoPostListBinding editorInfoPostList;

  @NonNull
  public final TextView fragmentPostAuthor;

  @NonNull
  public final ImageView fragmentPostAuthorImage;

  @NonNull
  public final TextView fragmentPostComments;

  @NonNull
  public final FrameLayout fragmentPostCommentsCountWrapper;

  @NonNull
  public final TextView fragmentPostDate;

  /**
   * Private, so every instance comes from bind, which has already found each argument.
   */
  private ViewArticleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditorInfoPostListBinding editorInfoPostList,
      @NonNull TextView fragmentPostAuthor, @NonNull ImageView fragmentPostAuthorImage,
      @NonNull TextView fragmentPostComments,
      @NonNull FrameLayout fragmentPostCommentsCountWrapper, @NonNull TextView fragmentPostDate) {
    this.rootView = rootView;
    this.editorInfoPostList = editorInfoPostList;
    this.fragmentPostAuthor = fragmentPostAuthor;
    this.fragmentPostAuthorImage = fragmentPostAuthorImage;
    this.fragmentPostComments = fragmentPostComments;
    this.fragmentPostCommentsCountWrapper = fragmentPostCommentsCountWrapper;
    this.fragmentPostDate = fragmentPostDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent;
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.view_article_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view that was not
    // found, skipping construction and falling through to the error path.
    missingId: {
      id = R.id.editor_info_post_list;
      View editorInfoPostList = ViewBindings.findChildViewById(rootView, id);
      if (editorInfoPostList == null) {
        break missingId;
      }
      // Binds the included section's children as well; if one of those is missing, that nested
      // bind throws for its own ID rather than one of this layout's.
      EditorInfoPostListBinding binding_editorInfoPostList = EditorInfoPostListBinding.bind(editorInfoPostList);

      id = R.id.fragment_post_author;
      TextView fragmentPostAuthor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostAuthor == null) {
        break missingId;
      }

      id = R.id.fragment_post_author_image;
      ImageView fragmentPostAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostAuthorImage == null) {
        break missingId;
      }

      id = R.id.fragment_post_comments;
      TextView fragmentPostComments = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostComments == null) {
        break missingId;
      }

      id = R.id.fragment_post_comments_count_wrapper;
      FrameLayout fragmentPostCommentsCountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostCommentsCountWrapper == null) {
        break missingId;
      }

      id = R.id.fragment_post_date;
      TextView fragmentPostDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostDate == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewArticleInfoBinding((RelativeLayout) rootView, binding_editorInfoPostList,
          fragmentPostAuthor, fragmentPostAuthorImage, fragmentPostComments,
          fragmentPostCommentsCountWrapper, fragmentPostDate);
    }
    // getResourceName turns the numeric ID back into its resource name, for example one ending in
    // id/fragment_post_date, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
