/*
 * Binds the latest-tab layout, a FrameLayout root with one ImageView. inflate leads to bind, which
 * finds the image by id. If the image is missing, bind throws a NullPointerException carrying the
 * id's resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class LatestTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the id imageView2, like HomeTabBinding; the lookup is limited to this root, so the two
   * layouts keep separate views.
   */
  @NonNull
  public final ImageView imageView2;

  private LatestTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.latest_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Built only when the image was found; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new LatestTabBinding((FrameLayout) rootView, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
