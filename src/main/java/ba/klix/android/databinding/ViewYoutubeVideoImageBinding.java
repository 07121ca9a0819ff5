/*
 * Binds a FrameLayout-rooted layout holding one required AspectRatioImageView, exposed as
 * viewYoutubeVideoImage. The inflate overloads build the view and pass it to bind. bind searches
 * for that child by id and returns a binding, or throws with the id's resource name when it is
 * missing. The fields are final and set only when both checks pass.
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

/**
 * ViewBinding for view_youtube_video_image.xml
 *
 */
public final class ViewYoutubeVideoImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView viewYoutubeVideoImage;

  private ViewYoutubeVideoImageBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView viewYoutubeVideoImage) {
    this.rootView = rootView;
    this.viewYoutubeVideoImage = viewYoutubeVideoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYoutubeVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. addView runs only on
    // a true flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_youtube_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYoutubeVideoImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The child's id shares the layout's name, but it is searched under the root, not matched
    // against the root itself.
    missingId: {
      id = R.id.view_youtube_video_image;
      AspectRatioImageView viewYoutubeVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeVideoImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewYoutubeVideoImageBinding((FrameLayout) rootView, viewYoutubeVideoImage);
    }
    // id still holds R.id.view_youtube_video_image, the only id tried, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
