/*
 * Binds a FrameLayout footer holding a single retry Button and returns it as a typed object. The
 * inflate overloads create the layout and pass the root to bind, which resolves the button by ID.
 * If the button is missing, a NullPointerException carries the resource name of that ID.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewListFooterRetryLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button retryLoadMore;

  private ViewListFooterRetryLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull Button retryLoadMore) {
    this.rootView = rootView;
    this.retryLoadMore = retryLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListFooterRetryLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and the root is added to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListFooterRetryLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; with attachToRoot false, inflate returns the
    // FrameLayout root itself, which bind expects.
    View root = inflater.inflate(R.layout.view_list_footer_retry_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListFooterRetryLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.retry_load_more;
      Button retryLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadMore == null) {
        break missingId;
      }

      return new ViewListFooterRetryLoadMoreBinding((FrameLayout) rootView, retryLoadMore);
    }
    // Only a failed lookup reaches here, with id set to R.id.retry_load_more, so the message names
    // that entry through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
