/*
 * Exposes the three required views of the activity_simple_web_browser layout, a progress bar, a
 * toolbar and a WebView under a LinearLayout root, as final fields. inflate builds the tree; bind
 * finds each view by id and only then creates the binding. The first id that cannot be found stops
 * bind with a NullPointerException carrying its resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ActivitySimpleWebBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activitySimpleWebBrowserProgressBar;

  @NonNull
  public final Toolbar activitySimpleWebBrowserToolbar;

  @NonNull
  public final WebView activitySimpleWebBrowserWebView;

  private ActivitySimpleWebBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activitySimpleWebBrowserProgressBar,
      @NonNull Toolbar activitySimpleWebBrowserToolbar,
      @NonNull WebView activitySimpleWebBrowserWebView) {
    this.rootView = rootView;
    this.activitySimpleWebBrowserProgressBar = activitySimpleWebBrowserProgressBar;
    this.activitySimpleWebBrowserToolbar = activitySimpleWebBrowserToolbar;
    this.activitySimpleWebBrowserWebView = activitySimpleWebBrowserWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets the root's layout params. addView below
    // attaches the root only when asked, and it fails if parent is null.
    View root = inflater.inflate(R.layout.activity_simple_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebBrowserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // If the progress bar is missing, bind throws before the toolbar or the web view is
      // searched.
      id = R.id.activity_simple_web_browser_progressBar;
      ProgressBar activitySimpleWebBrowserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activitySimpleWebBrowserProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_simple_web_browser_toolbar;
      Toolbar activitySimpleWebBrowserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySimpleWebBrowserToolbar == null) {
        break missingId;
      }

      // findChildViewById looks below the root only and returns null when nothing matches; this
      // check turns that null into the throw.
      id = R.id.activity_simple_web_browser_webView;
      WebView activitySimpleWebBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (activitySimpleWebBrowserWebView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySimpleWebBrowserBinding((LinearLayout) rootView,
          activitySimpleWebBrowserProgressBar, activitySimpleWebBrowserToolbar,
          activitySimpleWebBrowserWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
