/*
 * Binds a menu layout whose root is a ScrollView with a LinearLayout inside it. bind resolves the
 * LinearLayout by ID and reuses the root for the scroll container field. It then returns the
 * instance, or throws a NullPointerException naming the missing ID.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout viewMenuRoot;

  /**
   * Holds the same object as rootView, because bind assigns it from the root, so getRoot() and
   * this field are interchangeable.
   */
  @NonNull
  public final ScrollView viewMenuScrollContainer;

  private ViewMenuBinding(@NonNull ScrollView rootView, @NonNull LinearLayout viewMenuRoot,
      @NonNull ScrollView viewMenuScrollContainer) {
    this.rootView = rootView;
    this.viewMenuRoot = viewMenuRoot;
    this.viewMenuScrollContainer = viewMenuScrollContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_menu_root;
      LinearLayout viewMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuRoot == null) {
        break missingId;
      }

      // No lookup is done for this field, so it can never trigger the missing-ID exception; only
      // view_menu_root can.
      ScrollView viewMenuScrollContainer = (ScrollView) rootView;

      return new ViewMenuBinding((ScrollView) rootView, viewMenuRoot, viewMenuScrollContainer);
    }
    // id is assigned only once, before the single lookup, so any message built here names
    // view_menu_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
