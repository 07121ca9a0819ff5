/*
 * Binds a LinearLayout container that holds a title TextView. bind takes the root itself as the
 * details container and looks up only the title by ID. A missing title ends in a
 * NullPointerException naming it.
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

public final class ViewMinDetailsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns it directly from the root.
   */
  @NonNull
  public final LinearLayout listItemPostDetailsContainer;

  @NonNull
  public final TextView listItemPostTitle;

  private ViewMinDetailsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemPostDetailsContainer, @NonNull TextView listItemPostTitle) {
    this.rootView = rootView;
    this.listItemPostDetailsContainer = listItemPostDetailsContainer;
    this.listItemPostTitle = listItemPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMinDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_min_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMinDetailsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This runs before id is first assigned; every break comes after the title lookup sets id,
      // so the failure path always has a defined ID. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout listItemPostDetailsContainer = (LinearLayout) rootView;

      id = R.id.list_item_post_title;
      TextView listItemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemPostTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the details container.
      return new ViewMinDetailsContainerBinding((LinearLayout) rootView,
          listItemPostDetailsContainer, listItemPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
