/*
 * Binds the login screen layout: a LinearLayout root, a content FrameLayout and a toolbar. inflate
 * produces the root and passes it to bind, which finds both children by id and throws a
 * NullPointerException naming the first missing one. The root is also exposed as
 * activityRevealRoot.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityLoginContent;

  @NonNull
  public final Toolbar activityLoginToolbar;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout activityRevealRoot;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityLoginContent, @NonNull Toolbar activityLoginToolbar,
      @NonNull LinearLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityLoginContent = activityLoginContent;
    this.activityLoginToolbar = activityLoginToolbar;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's root; when attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Content is checked before the toolbar, so if both are gone the content id is the one
    // reported.
    missingId: {
      id = R.id.activity_login_content;
      FrameLayout activityLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginContent == null) {
        break missingId;
      }

      id = R.id.activity_login_toolbar;
      Toolbar activityLoginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      LinearLayout activityRevealRoot = (LinearLayout) rootView;

      return new ActivityLoginBinding((LinearLayout) rootView, activityLoginContent,
          activityLoginToolbar, activityRevealRoot);
    }
    // The id left at the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
