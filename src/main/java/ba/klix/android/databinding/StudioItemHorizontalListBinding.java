/*
 * Binds a horizontal list item with a LinearLayout root, an AspectRatioImageView image and an
 * AutoSizeTextView title. inflate passes the root to bind, which looks up the image and then the
 * title. A holder is built only if both are found, and otherwise bind throws with the first
 * missing id.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class StudioItemHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom image view, so the found view must be of that class, or assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView listItemPostImage;

  @NonNull
  public final AutoSizeTextView listItemPostTitle;

  private StudioItemHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView listItemPostImage,
      @NonNull AutoSizeTextView listItemPostTitle) {
    this.rootView = rootView;
    this.listItemPostImage = listItemPostImage;
    this.listItemPostTitle = listItemPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudioItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudioItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the item root. It is attached below only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.studio_item_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudioItemHorizontalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_item_post_image;
      // Looked up first, so if both views are missing the error names list_item_post_image.
      AspectRatioImageView listItemPostImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostImage == null) {
        break missingId;
      }

      id = R.id.list_item_post_title;
      AutoSizeTextView listItemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new StudioItemHorizontalListBinding((LinearLayout) rootView, listItemPostImage,
          listItemPostTitle);
    }
    // id holds the image id or the title id, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
