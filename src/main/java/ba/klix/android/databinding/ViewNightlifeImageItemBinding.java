/*
 * Binds an item layout made of a FrameLayout root and one AspectRatioImageView. Both inflate
 * overloads end in bind, which can also wrap a view inflated elsewhere. bind finds the image by ID
 * and throws a NullPointerException naming it if it is absent, so a returned binding always holds
 * the image.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;

public final class ViewNightlifeImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every instance, because the constructor is private and bind calls it only after a
   * successful lookup.
   */
  @NonNull
  public final AspectRatioImageView viewNightlifeImageItemImage;

  private ViewNightlifeImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView viewNightlifeImageItemImage) {
    this.rootView = rootView;
    this.viewNightlifeImageItemImage = viewNightlifeImageItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNightlifeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNightlifeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's FrameLayout root; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_nightlife_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNightlifeImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_nightlife_image_item_image;
      AspectRatioImageView viewNightlifeImageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNightlifeImageItemImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ViewNightlifeImageItemBinding((FrameLayout) rootView, viewNightlifeImageItemImage);
    }
    // id can only be R.id.view_nightlife_image_item_image here, since that is the single lookup
    // that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
