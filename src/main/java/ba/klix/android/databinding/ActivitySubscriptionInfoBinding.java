/*
 * Gives typed, final access to the eight required views of the activity_subscription_info layout,
 * whose root is a CoordinatorLayout. Both inflate overloads build the tree from that layout and
 * hand its root to bind. bind resolves the children one id at a time and constructs the binding
 * only after all of them are found. The first failure ends bind with a NullPointerException naming
 * that id, and the fields are never reassigned after construction.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ActivitySubscriptionInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activitySubscriptionInfoClose;

  @NonNull
  public final TextView activitySubscriptionInfoDesc;

  @NonNull
  public final TextView activitySubscriptionInfoFee;

  @NonNull
  public final LinearLayout activitySubscriptionInfoSubscribe;

  @NonNull
  public final TextView activitySubscriptionInfoSubscribed;

  @NonNull
  public final TextView activitySubscriptionStatus;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView logo;

  /**
   * Private, so every instance comes from bind with all eight views present.
   */
  private ActivitySubscriptionInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activitySubscriptionInfoClose,
      @NonNull TextView activitySubscriptionInfoDesc,
      @NonNull TextView activitySubscriptionInfoFee,
      @NonNull LinearLayout activitySubscriptionInfoSubscribe,
      @NonNull TextView activitySubscriptionInfoSubscribed,
      @NonNull TextView activitySubscriptionStatus, @NonNull TextView desc,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.activitySubscriptionInfoClose = activitySubscriptionInfoClose;
    this.activitySubscriptionInfoDesc = activitySubscriptionInfoDesc;
    this.activitySubscriptionInfoFee = activitySubscriptionInfoFee;
    this.activitySubscriptionInfoSubscribe = activitySubscriptionInfoSubscribe;
    this.activitySubscriptionInfoSubscribed = activitySubscriptionInfoSubscribed;
    this.activitySubscriptionStatus = activitySubscriptionStatus;
    this.desc = desc;
    this.logo = logo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. When attachToParent is true, parent must
    // be non-null, as addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_subscription_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and returns null when nothing matches. The
      // result is cast to the declared type, so a view with this id but of another class throws
      // ClassCastException.
      id = R.id.activity_subscription_info_close;
      ImageView activitySubscriptionInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionInfoClose == null) {
        break missingId;
      }

      id = R.id.activity_subscription_info_desc;
      TextView activitySubscriptionInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionInfoDesc == null) {
        break missingId;
      }

      id = R.id.activity_subscription_info_fee;
      TextView activitySubscriptionInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionInfoFee == null) {
        break missingId;
      }

      id = R.id.activity_subscription_info_subscribe;
      LinearLayout activitySubscriptionInfoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionInfoSubscribe == null) {
        break missingId;
      }

      id = R.id.activity_subscription_info_subscribed;
      TextView activitySubscriptionInfoSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionInfoSubscribed == null) {
        break missingId;
      }

      id = R.id.activity_subscription_status;
      TextView activitySubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (activitySubscriptionStatus == null) {
        break missingId;
      }

      // The search returns the first view it meets with this id, so a second view carrying desc
      // elsewhere in the tree is never picked up.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Cast last, after all eight lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException only once every view was found.
      return new ActivitySubscriptionInfoBinding((CoordinatorLayout) rootView,
          activitySubscriptionInfoClose, activitySubscriptionInfoDesc, activitySubscriptionInfoFee,
          activitySubscriptionInfoSubscribe, activitySubscriptionInfoSubscribed,
          activitySubscriptionStatus, desc, logo);
    }
    // For example, a layout without the logo gives ba.klix.android:id/logo in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
