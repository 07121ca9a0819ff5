/*
 * Offers typed references to the fragment_my_profile layout: a FrameLayout, a TextView and a
 * RecyclerView under a CoordinatorLayout root. inflate builds the tree and passes its root to
 * bind. bind finds the three children in order and constructs the instance only if all are
 * present. An absent child ends binding with a NullPointerException carrying its resource name.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The FrameLayout and the TextView are bound separately, and bind requires each, so neither is
   * null after construction.
   */
  @NonNull
  public final FrameLayout fragmentMyProfileAlertView;

  @NonNull
  public final TextView fragmentMyProfileAlertViewText;

  @NonNull
  public final RecyclerView fragmentMyProfileRecyclerView;

  private FragmentMyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentMyProfileAlertView,
      @NonNull TextView fragmentMyProfileAlertViewText,
      @NonNull RecyclerView fragmentMyProfileRecyclerView) {
    this.rootView = rootView;
    this.fragmentMyProfileAlertView = fragmentMyProfileAlertView;
    this.fragmentMyProfileAlertViewText = fragmentMyProfileAlertViewText;
    this.fragmentMyProfileRecyclerView = fragmentMyProfileRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView below,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in field order; if the alert FrameLayout is missing, its id stays in
      // id and the later lookups never run.
      id = R.id.fragment_my_profile_alert_view;
      FrameLayout fragmentMyProfileAlertView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileAlertView == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_alert_view_text;
      TextView fragmentMyProfileAlertViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileAlertViewText == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_recycler_view;
      RecyclerView fragmentMyProfileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new FragmentMyProfileBinding((CoordinatorLayout) rootView, fragmentMyProfileAlertView,
          fragmentMyProfileAlertViewText, fragmentMyProfileRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
