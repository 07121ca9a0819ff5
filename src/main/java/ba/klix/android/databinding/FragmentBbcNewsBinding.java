/*
 * Holds typed references to the views of the fragment_bbc_news layout: a ProgressBar and a WebView
 * inside a FrameLayout root reached only through getRoot. inflate builds the layout and passes the
 * root to bind, which can also wrap an existing tree. bind looks up the progress bar and then the
 * web view, throws naming the first one missing, and casts the root last.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentBbcNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentBbcNewsProgress;

  @NonNull
  public final WebView fragmentBbcNewsWebView;

  private FragmentBbcNewsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentBbcNewsProgress, @NonNull WebView fragmentBbcNewsWebView) {
    this.rootView = rootView;
    this.fragmentBbcNewsProgress = fragmentBbcNewsProgress;
    this.fragmentBbcNewsWebView = fragmentBbcNewsWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbcNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbcNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_bbc_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbcNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Searched before the web view, so when both are absent the progress bar's id is reported.
      id = R.id.fragment_bbc_news_progress;
      ProgressBar fragmentBbcNewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBbcNewsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_bbc_news_web_view;
      WebView fragmentBbcNewsWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBbcNewsWebView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException.
      return new FragmentBbcNewsBinding((FrameLayout) rootView, fragmentBbcNewsProgress,
          fragmentBbcNewsWebView);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
