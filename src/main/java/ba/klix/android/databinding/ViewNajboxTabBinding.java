/*
 * Binds a tab layout: a FrameLayout root wrapping one AutoSizeTextView title. inflate creates the
 * tree and passes its root to bind, which finds the title by ID or throws a NullPointerException
 * naming that ID.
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
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewNajboxTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoSizeTextView viewNajboxTabTitle;

  private ViewNajboxTabBinding(@NonNull FrameLayout rootView,
      @NonNull AutoSizeTextView viewNajboxTabTitle) {
    this.rootView = rootView;
    this.viewNajboxTabTitle = viewNajboxTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNajboxTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNajboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root; if attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_najbox_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNajboxTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_najbox_tab_title;
      // The generic lookup casts to AutoSizeTextView, so a view of another class under this ID
      // raises ClassCastException instead of the missing-ID error.
      AutoSizeTextView viewNajboxTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewNajboxTabTitle == null) {
        break missingId;
      }

      return new ViewNajboxTabBinding((FrameLayout) rootView, viewNajboxTabTitle);
    }
    // Reached only through the break above, so id is R.id.view_najbox_tab_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
