/*
 * Binds the GCM debug screen layout to typed fields: a toolbar, three TextViews and a ScrollView.
 * Both inflate overloads end in bind, which needs all five children. The first child it cannot
 * find by id ends the call with a NullPointerException naming that id. There is no reveal-root
 * field here, so the root is reached only through getRoot.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ActivityGcmDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityGcmDebugClear;

  @NonNull
  public final TextView activityGcmDebugText;

  @NonNull
  public final TextView activityGcmDebugToken;

  @NonNull
  public final Toolbar activityGcmDebugToolbar;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * Stores views that bind has already found non-null; with the constructor private, bind and
   * inflate are the only ways to build this binding.
   */
  private ActivityGcmDebugBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityGcmDebugClear, @NonNull TextView activityGcmDebugText,
      @NonNull TextView activityGcmDebugToken, @NonNull Toolbar activityGcmDebugToolbar,
      @NonNull ScrollView scrollView3) {
    this.rootView = rootView;
    this.activityGcmDebugClear = activityGcmDebugClear;
    this.activityGcmDebugText = activityGcmDebugText;
    this.activityGcmDebugToken = activityGcmDebugToken;
    this.activityGcmDebugToolbar = activityGcmDebugToolbar;
    this.scrollView3 = scrollView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGcmDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent-specific layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGcmDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root for bind; attaching, when asked
    // for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gcm_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGcmDebugBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookup order is clear, text, token, toolbar, scrollView3; only the first absent one is
    // reported.
    missingId: {
      id = R.id.activity_gcm_debug_clear;
      TextView activityGcmDebugClear = ViewBindings.findChildViewById(rootView, id);
      if (activityGcmDebugClear == null) {
        break missingId;
      }

      id = R.id.activity_gcm_debug_text;
      TextView activityGcmDebugText = ViewBindings.findChildViewById(rootView, id);
      if (activityGcmDebugText == null) {
        break missingId;
      }

      id = R.id.activity_gcm_debug_token;
      TextView activityGcmDebugToken = ViewBindings.findChildViewById(rootView, id);
      if (activityGcmDebugToken == null) {
        break missingId;
      }

      id = R.id.activity_gcm_debug_toolbar;
      Toolbar activityGcmDebugToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityGcmDebugToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      // The root is cast while constructing, so a root that is not a LinearLayout throws
      // ClassCastException only after all five lookups succeed.
      return new ActivityGcmDebugBinding((LinearLayout) rootView, activityGcmDebugClear,
          activityGcmDebugText, activityGcmDebugToken, activityGcmDebugToolbar, scrollView3);
    }
    // Resource name for the id recorded at the break, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
