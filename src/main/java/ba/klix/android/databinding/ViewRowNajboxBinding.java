/*
 * Gives typed access to the view_row_najbox layout: a RelativeLayout root with a title, and a
 * detail text drawn over a background image inside detailWrapper. The inflate overloads inflate
 * the layout, optionally add it to parent, then call bind. bind resolves the four children in a
 * fixed order and stops at the first one absent. Only a root that has all four and is a
 * RelativeLayout yields a holder.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewRowNajboxBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The detail group follows: the wrapper, the detail text and its background image, all required
   * by bind.
   */
  public final FrameLayout detailWrapper;

  public final AutoSizeTextView viewRowNajboxDetail;

  public final ImageView viewRowNajboxDetailBg;

  public final AutoSizeTextView viewRowNajboxTitle;

  private ViewRowNajboxBinding(RelativeLayout rootView, FrameLayout detailWrapper,
      AutoSizeTextView viewRowNajboxDetail, ImageView viewRowNajboxDetailBg,
      AutoSizeTextView viewRowNajboxTitle) {
    this.rootView = rootView;
    this.detailWrapper = detailWrapper;
    this.viewRowNajboxDetail = viewRowNajboxDetail;
    this.viewRowNajboxDetailBg = viewRowNajboxDetailBg;
    this.viewRowNajboxTitle = viewRowNajboxTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewRowNajboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. When attachToParent is true, addView is called on parent,
   * which then must not be null.
   */
  public static ViewRowNajboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_row_najbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRowNajboxBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Checks run in the order wrapper, detail, detail background, title, and id is reassigned
      // before each, so the error names the first absent view.
      id = R.id.detail_wrapper;
      FrameLayout detailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (detailWrapper == null) {
        break missingId;
      }

      id = R.id.view_row_najbox_detail;
      AutoSizeTextView viewRowNajboxDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewRowNajboxDetail == null) {
        break missingId;
      }

      id = R.id.view_row_najbox_detail_bg;
      ImageView viewRowNajboxDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRowNajboxDetailBg == null) {
        break missingId;
      }

      // Example: with the first three children present and no title, id ends as
      // view_row_najbox_title; the NullPointerException message is the fixed prefix plus that
      // resource name.
      id = R.id.view_row_najbox_title;
      AutoSizeTextView viewRowNajboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRowNajboxTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups pass, so a wrong root type is
      // reported as ClassCastException rather than a missing view.
      return new ViewRowNajboxBinding((RelativeLayout) rootView, detailWrapper,
          viewRowNajboxDetail, viewRowNajboxDetailBg, viewRowNajboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
