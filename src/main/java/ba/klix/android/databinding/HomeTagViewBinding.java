/*
 * Binds the home tag view layout: a LinearLayout holding an ImageView and an AutoSizeTextView from
 * the app's widgets package. Both inflate methods lead to bind. bind finds the two children in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class HomeTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hashTag;

  /**
   * Typed as the app's own AutoSizeTextView. findChildViewById's generic result is cast to this
   * type where it is assigned, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView homeTagsText;

  private HomeTagViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView hashTag,
      @NonNull AutoSizeTextView homeTagsText) {
    this.rootView = rootView;
    this.hashTag = hashTag;
    this.homeTagsText = homeTagsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.home_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTagViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // hash_tag is looked up first, so when both children are missing the message names hash_tag.
      id = R.id.hash_tag;
      ImageView hashTag = ViewBindings.findChildViewById(rootView, id);
      if (hashTag == null) {
        break missingId;
      }

      id = R.id.home_tags_text;
      AutoSizeTextView homeTagsText = ViewBindings.findChildViewById(rootView, id);
      if (homeTagsText == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new HomeTagViewBinding((LinearLayout) rootView, hashTag, homeTagsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
