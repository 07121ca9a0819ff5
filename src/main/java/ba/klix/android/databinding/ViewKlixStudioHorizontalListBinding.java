/*
 * Gives typed access to a layout made of a LinearLayout root holding a logo ImageView and a
 * RecyclerView. Both inflate overloads end in bind, and bind can also be called directly on a view
 * inflated elsewhere. bind throws a NullPointerException naming the first required child it cannot
 * find, so any instance it returns holds non-null views.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ViewKlixStudioHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView klixStudioLogo;

  @NonNull
  public final RecyclerView recyclerViewKlixStudio;

  private ViewKlixStudioHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView klixStudioLogo, @NonNull RecyclerView recyclerViewKlixStudio) {
    this.rootView = rootView;
    this.klixStudioLogo = klixStudioLogo;
    this.recyclerViewKlixStudio = recyclerViewKlixStudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKlixStudioHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKlixStudioHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout root that bind needs; the parent only supplies layout params, and adding is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_klix_studio_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKlixStudioHorizontalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.klix_studio_logo;
      ImageView klixStudioLogo = ViewBindings.findChildViewById(rootView, id);
      if (klixStudioLogo == null) {
        break missingId;
      }

      id = R.id.recyclerViewKlixStudio;
      RecyclerView recyclerViewKlixStudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKlixStudio == null) {
        break missingId;
      }

      return new ViewKlixStudioHorizontalListBinding((LinearLayout) rootView, klixStudioLogo,
          recyclerViewKlixStudio);
    }
    // Only a break reaches this point, so id holds the first child found missing, either the logo
    // or the list, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
