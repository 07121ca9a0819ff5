/*
 * Holds typed references to the views of the activity_notification_post layout: a FrameLayout
 * root, a content frame and a progress bar. The inflate methods build the view tree and pass it to
 * bind, which looks each child up by id and throws if one is absent, so a returned binding has
 * every field filled.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

public final class ActivityNotificationPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityNotificationPostContent;

  /**
   * Same object as rootView; bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout activityRevealRoot;

  @NonNull
  public final ProgressBar progressBar3;

  private ActivityNotificationPostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityNotificationPostContent,
      @NonNull FrameLayout activityRevealRoot, @NonNull ProgressBar progressBar3) {
    this.rootView = rootView;
    this.activityNotificationPostContent = activityNotificationPostContent;
    this.activityRevealRoot = activityRevealRoot;
    this.progressBar3 = progressBar3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_notification_post_content;
      FrameLayout activityNotificationPostContent = ViewBindings.findChildViewById(rootView, id);
      if (activityNotificationPostContent == null) {
        break missingId;
      }

      // This cast runs only after the content frame is found, so a root that is not a FrameLayout
      // gives ClassCastException only once that child exists.
      FrameLayout activityRevealRoot = (FrameLayout) rootView;

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      return new ActivityNotificationPostBinding((FrameLayout) rootView,
          activityNotificationPostContent, activityRevealRoot, progressBar3);
    }
    // Converts the numeric id to its resource name for the message; a missing progress bar, for
    // example, names the progressBar3 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
