/*
 * Holds typed references to the views of the fragment_categories layout: a MenuLayout and an
 * EditText under a LinearLayout root reached through getRoot. inflate builds the layout and hands
 * its root to bind, which can also be called on an existing tree. bind looks up the MenuLayout and
 * then the EditText, throws naming the first one missing, and casts the root only once both are
 * found.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.MenuLayout;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuLayout fragmentCategoriesMenuLayout;

  @NonNull
  public final EditText fragmentCategoriesSearch;

  private FragmentCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MenuLayout fragmentCategoriesMenuLayout, @NonNull EditText fragmentCategoriesSearch) {
    this.rootView = rootView;
    this.fragmentCategoriesMenuLayout = fragmentCategoriesMenuLayout;
    this.fragmentCategoriesSearch = fragmentCategoriesSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_categories_menu_layout;
      // findChildViewById searches the root's descendants; this lookup runs first, so if both
      // views are missing this id is the one reported.
      MenuLayout fragmentCategoriesMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoriesMenuLayout == null) {
        break missingId;
      }

      id = R.id.fragment_categories_search;
      EditText fragmentCategoriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCategoriesSearch == null) {
        break missingId;
      }

      // The root cast happens only after both lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentCategoriesBinding((LinearLayout) rootView, fragmentCategoriesMenuLayout,
          fragmentCategoriesSearch);
    }
    // id still names the lookup that broke out and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
