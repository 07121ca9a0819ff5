/*
 * Holds typed references to the activity_post layout: a LinearLayout root, a content frame and a
 * ViewPager. The inflate methods build that tree and pass it to bind, which finds the two children
 * by id and throws on the first one absent.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ba.klix.android.R;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityPostContent;

  @NonNull
  public final ViewPager activityPostViewpager;

  /**
   * Refers to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout activityRevealRoot;

  private ActivityPostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityPostContent, @NonNull ViewPager activityPostViewpager,
      @NonNull LinearLayout activityRevealRoot) {
    this.rootView = rootView;
    this.activityPostContent = activityPostContent;
    this.activityPostViewpager = activityPostViewpager;
    this.activityRevealRoot = activityRevealRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, and a true flag
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_post_content;
      FrameLayout activityPostContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPostContent == null) {
        break missingId;
      }

      // Reached only once the content frame exists; if both children are missing, the content
      // frame's id is the one reported.
      id = R.id.activity_post_viewpager;
      ViewPager activityPostViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityPostViewpager == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type surfaces only when both children
      // were found.
      LinearLayout activityRevealRoot = (LinearLayout) rootView;

      return new ActivityPostBinding((LinearLayout) rootView, activityPostContent,
          activityPostViewpager, activityRevealRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
