/*
 * Binds the job pager layout: a logo image, left and right arrow images and an
 * AnimatedScrollViewPager under a LinearLayout root. bind finds the four children in declaration
 * order and throws with the first missing ID, so a partial binding is never returned.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.jobsPager.AnimatedScrollViewPager;

public final class ViewJobPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView klixJobLogo;

  @NonNull
  public final ImageView leftArrowJob;

  @NonNull
  public final ImageView rightArrowJob;

  @NonNull
  public final AnimatedScrollViewPager viewPagerJobs;

  /**
   * The two arrow arguments share the ImageView type. Their order here and in bind's constructor
   * call is what keeps left and right from being swapped.
   */
  private ViewJobPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView klixJobLogo,
      @NonNull ImageView leftArrowJob, @NonNull ImageView rightArrowJob,
      @NonNull AnimatedScrollViewPager viewPagerJobs) {
    this.rootView = rootView;
    this.klixJobLogo = klixJobLogo;
    this.leftArrowJob = leftArrowJob;
    this.rightArrowJob = rightArrowJob;
    this.viewPagerJobs = viewPagerJobs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout parameters without attaching;
    // attachToParent then controls the explicit addView.
    View root = inflater.inflate(R.layout.view_job_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.klix_job_logo;
      ImageView klixJobLogo = ViewBindings.findChildViewById(rootView, id);
      if (klixJobLogo == null) {
        break missingId;
      }

      id = R.id.left_arrow_job;
      ImageView leftArrowJob = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowJob == null) {
        break missingId;
      }

      id = R.id.right_arrow_job;
      ImageView rightArrowJob = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowJob == null) {
        break missingId;
      }

      // A missing pager, after the logo and both arrows were found, leaves id at
      // R.id.viewPagerJobs for the exception message.
      id = R.id.viewPagerJobs;
      AnimatedScrollViewPager viewPagerJobs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerJobs == null) {
        break missingId;
      }

      return new ViewJobPagerBinding((LinearLayout) rootView, klixJobLogo, leftArrowJob,
          rightArrowJob, viewPagerJobs);
    }
    // getResourceName turns the failing int ID into its package-qualified resource name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
