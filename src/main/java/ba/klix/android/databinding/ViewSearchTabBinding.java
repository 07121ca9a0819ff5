/*
 * Binds a layout with a FrameLayout root and one required title TextView, giving callers typed
 * access to both. Inflating always goes through bind, which searches for the title under the root.
 * If the title is absent it throws with the id's resource name instead of returning a binding with
 * a null field.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

/**
 * ViewBinding for view_search_tab.xml
 *
 */
public final class ViewSearchTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewSearchTabTitle;

  private ViewSearchTabBinding(@NonNull FrameLayout rootView,
      @NonNull TextView viewSearchTabTitle) {
    this.rootView = rootView;
    this.viewSearchTabTitle = viewSearchTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent's layout params but attached only when the flag asks
    // for it. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block runs only one lookup; the break skips the constructor and falls through to the
    // named error below.
    missingId: {
      id = R.id.view_search_tab_title;
      TextView viewSearchTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new ViewSearchTabBinding((FrameLayout) rootView, viewSearchTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
