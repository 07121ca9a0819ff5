/*
 * Binds a FrameLayout-rooted header that holds one required TimePointsLayout, exposed as
 * viewTimelineListHeaderLine. Both inflate overloads pass through bind. bind looks for that child
 * under the root and throws with its resource name when it is missing. Construction succeeds only
 * with the child present and a FrameLayout root, so the fields are never null.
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
import ba.klix.android.ui.widgets.TimePointsLayout;

/**
 * ViewBinding for view_timeline_list_header.xml
 *
 */
public final class ViewTimelineListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimePointsLayout viewTimelineListHeaderLine;

  private ViewTimelineListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TimePointsLayout viewTimelineListHeaderLine) {
    this.rootView = rootView;
    this.viewTimelineListHeaderLine = viewTimelineListHeaderLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is left to the flag below,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_timeline_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The search result is typed as TimePointsLayout. A view with this id of another type would
    // fail with ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.view_timeline_list_header_line;
      TimePointsLayout viewTimelineListHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimelineListHeaderLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws even after the child was found.
      return new ViewTimelineListHeaderBinding((FrameLayout) rootView,
          viewTimelineListHeaderLine);
    }
    // Reached only through the break, with id still holding R.id.view_timeline_list_header_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
