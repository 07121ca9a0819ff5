/*
 * Gives typed access to the view_post_primary_video layout, whose root is an
 * AspectRatioFrameLayout wrapping one WebView. The inflate overloads inflate that layout,
 * optionally add it to parent, and delegate to bind. bind throws if the WebView id is absent and
 * otherwise casts the root and builds the holder.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioFrameLayout;

public final class ViewPostPrimaryVideoBinding implements ViewBinding {
  private final AspectRatioFrameLayout rootView;

  /**
   * The single required child; bind fails with the resource name of
   * view_post_primary_video_webview when it is absent.
   */
  public final WebView viewPostPrimaryVideoWebview;

  private ViewPostPrimaryVideoBinding(AspectRatioFrameLayout rootView,
      WebView viewPostPrimaryVideoWebview) {
    this.rootView = rootView;
    this.viewPostPrimaryVideoWebview = viewPostPrimaryVideoWebview;
  }

  @Override
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  public static ViewPostPrimaryVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root stays detached; with true, parent must not be null
   * because addView is called on it directly.
   */
  public static ViewPostPrimaryVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_primary_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPostPrimaryVideoBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.view_post_primary_video_webview;
      WebView viewPostPrimaryVideoWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewPostPrimaryVideoWebview == null) {
        break missingId;
      }

      // The root must be an AspectRatioFrameLayout; any other view type passes the WebView lookup
      // and then fails here with ClassCastException.
      return new ViewPostPrimaryVideoBinding((AspectRatioFrameLayout) rootView,
          viewPostPrimaryVideoWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
