/*
 * Binds list_item_category_1, whose root is a CheckableDrawerItem, to typed references for its
 * divider, category row, chevron and expander icons, indicator, subitem container and title. The
 * inflate overloads create the view and hand it to bind, and bind also accepts a view that already
 * exists. bind looks up all seven children in a fixed order. It returns a binding only when every
 * one exists and otherwise throws with the resource name of the first one missing.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.drawer.CheckableDrawerItem;

public final class ListItemCategory1Binding implements ViewBinding {
  @NonNull
  private final CheckableDrawerItem rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout listItemCategory;

  @NonNull
  public final ImageView listItemCategoryChevron;

  @NonNull
  public final ImageView listItemCategoryExpanderIcon;

  @NonNull
  public final View listItemCategoryIndicator;

  /**
   * This is the container LinearLayout with id list_item_category_subitems; the binding only holds
   * it and adds no children itself.
   */
  @NonNull
  public final LinearLayout listItemCategorySubitems;

  @NonNull
  public final TextView listItemCategoryTitle;

  private ListItemCategory1Binding(@NonNull CheckableDrawerItem rootView, @NonNull View divider,
      @NonNull RelativeLayout listItemCategory, @NonNull ImageView listItemCategoryChevron,
      @NonNull ImageView listItemCategoryExpanderIcon, @NonNull View listItemCategoryIndicator,
      @NonNull LinearLayout listItemCategorySubitems, @NonNull TextView listItemCategoryTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.listItemCategory = listItemCategory;
    this.listItemCategoryChevron = listItemCategoryChevron;
    this.listItemCategoryExpanderIcon = listItemCategoryExpanderIcon;
    this.listItemCategoryIndicator = listItemCategoryIndicator;
    this.listItemCategorySubitems = listItemCategorySubitems;
    this.listItemCategoryTitle = listItemCategoryTitle;
  }

  @Override
  @NonNull
  public CheckableDrawerItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching, so the root's layout_*
    // attributes are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because addView below attaches once; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_category_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategory1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; because lookups run
    // in order, only the first missing id among the seven is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_item_category;
      RelativeLayout listItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategory == null) {
        break missingId;
      }

      id = R.id.list_item_category_chevron;
      ImageView listItemCategoryChevron = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryChevron == null) {
        break missingId;
      }

      id = R.id.list_item_category_expanderIcon;
      ImageView listItemCategoryExpanderIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryExpanderIcon == null) {
        break missingId;
      }

      id = R.id.list_item_category_indicator;
      View listItemCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_category_subitems;
      LinearLayout listItemCategorySubitems = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategorySubitems == null) {
        break missingId;
      }

      id = R.id.list_item_category_title;
      TextView listItemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategoryTitle == null) {
        break missingId;
      }

      // The CheckableDrawerItem cast happens after all lookups succeed; a root of another type
      // throws ClassCastException.
      return new ListItemCategory1Binding((CheckableDrawerItem) rootView, divider, listItemCategory,
          listItemCategoryChevron, listItemCategoryExpanderIcon, listItemCategoryIndicator,
          listItemCategorySubitems, listItemCategoryTitle);
    }
    // Example: if list_item_category_chevron is missing, divider and list_item_category pass, id
    // holds R.id.list_item_category_chevron, and the exception message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
