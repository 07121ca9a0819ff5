/*
 * Gives typed access to the view_post_row_widget layout: a LinearLayout row with a left and a
 * right slot, each made of a container, an image, a promo text and a main text. The inflate
 * overloads inflate the layout, add it to parent only when asked, and pass the root to bind. bind
 * resolves the eight children in a fixed order and gives up at the first one absent. Only a
 * complete set produces a holder.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewPostRowWidgetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Left-slot views follow; each slot has the same four kinds of view, with the container looked
   * up before its image and texts.
   */
  public final LinearLayout leftWidgetContainer;

  public final AspectRatioImageView leftWidgetImage;

  public final AutoSizeTextView leftWidgetPromo;

  public final AutoSizeTextView leftWidgetText;

  /**
   * Right-slot views mirror the left ones and are checked only after all four left views were
   * found.
   */
  public final LinearLayout rightWidgetContainer;

  public final AspectRatioImageView rightWidgetImage;

  public final AutoSizeTextView rightWidgetPromo;

  public final AutoSizeTextView rightWidgetText;

  private ViewPostRowWidgetBinding(LinearLayout rootView, LinearLayout leftWidgetContainer,
      AspectRatioImageView leftWidgetImage, AutoSizeTextView leftWidgetPromo,
      AutoSizeTextView leftWidgetText, LinearLayout rightWidgetContainer,
      AspectRatioImageView rightWidgetImage, AutoSizeTextView rightWidgetPromo,
      AutoSizeTextView rightWidgetText) {
    this.rootView = rootView;
    this.leftWidgetContainer = leftWidgetContainer;
    this.leftWidgetImage = leftWidgetImage;
    this.leftWidgetPromo = leftWidgetPromo;
    this.leftWidgetText = leftWidgetText;
    this.rightWidgetContainer = rightWidgetContainer;
    this.rightWidgetImage = rightWidgetImage;
    this.rightWidgetPromo = rightWidgetPromo;
    this.rightWidgetText = rightWidgetText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewPostRowWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps the attach step explicit;
   * parent must be non-null when attachToParent is true, else NullPointerException.
   */
  public static ViewPostRowWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_row_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPostRowWidgetBinding bind(View rootView) {
    // A missing child view breaks out of the block and is reported by its id below.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.left_widget_container;
      LinearLayout leftWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftWidgetContainer == null) {
        break missingId;
      }

      id = R.id.left_widget_image;
      AspectRatioImageView leftWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (leftWidgetImage == null) {
        break missingId;
      }

      id = R.id.left_widget_promo;
      AutoSizeTextView leftWidgetPromo = ViewBindings.findChildViewById(rootView, id);
      if (leftWidgetPromo == null) {
        break missingId;
      }

      // Example: if only left_widget_text is missing, the three left lookups before it succeed,
      // the break happens here, the four right lookups never run, and the message reads "Missing
      // required view with ID: " followed by the name returned by getResourceName for
      // left_widget_text.
      id = R.id.left_widget_text;
      AutoSizeTextView leftWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (leftWidgetText == null) {
        break missingId;
      }

      id = R.id.right_widget_container;
      LinearLayout rightWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetContainer == null) {
        break missingId;
      }

      id = R.id.right_widget_image;
      AspectRatioImageView rightWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetImage == null) {
        break missingId;
      }

      id = R.id.right_widget_promo;
      AutoSizeTextView rightWidgetPromo = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetPromo == null) {
        break missingId;
      }

      id = R.id.right_widget_text;
      AutoSizeTextView rightWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (rightWidgetText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type that still contains all
      // eight ids fails with ClassCastException instead of a missing-view message.
      return new ViewPostRowWidgetBinding((LinearLayout) rootView, leftWidgetContainer,
          leftWidgetImage, leftWidgetPromo, leftWidgetText, rightWidgetContainer, rightWidgetImage,
          rightWidgetPromo, rightWidgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
