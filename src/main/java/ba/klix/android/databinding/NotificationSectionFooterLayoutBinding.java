/*
 * Binds a footer layout whose LinearLayout root holds one TextView, sectionFooter. inflate
 * inflates and optionally attaches the layout, then hands the root to bind. bind returns a holder
 * only if the footer text view is found, and otherwise throws with that id's name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class NotificationSectionFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionFooter;

  /**
   * Reached only from bind, after the footer lookup has succeeded.
   */
  private NotificationSectionFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionFooter) {
    this.rootView = rootView;
    this.sectionFooter = sectionFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSectionFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSectionFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the footer root itself, not parent. The addView below attaches it when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.notification_section_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSectionFooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sectionFooter;
      // Null when the layout has no descendant with id sectionFooter.
      TextView sectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (sectionFooter == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new NotificationSectionFooterLayoutBinding((LinearLayout) rootView, sectionFooter);
    }
    // With a single lookup, id can only be R.id.sectionFooter here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
