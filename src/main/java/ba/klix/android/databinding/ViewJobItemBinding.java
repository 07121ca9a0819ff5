/*
 * Binds a job item layout with a LinearLayout root and eight required descendants: a CardView,
 * three LinearLayout containers, three auto-size text views and an aspect-ratio image. bind checks
 * them one at a time in the order the fields are declared. The first absent ID stops the remaining
 * lookups and goes into the exception message. Only when every lookup succeeds is the root cast
 * and the binding built, with the views passed in the same order as the constructor parameters.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AspectRatioImageView;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewJobItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView activityReportPostButton;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final AutoSizeTextView jobDescription;

  @NonNull
  public final AspectRatioImageView jobImage;

  @NonNull
  public final AutoSizeTextView jobLocation;

  @NonNull
  public final AutoSizeTextView jobTitle;

  @NonNull
  public final LinearLayout secondContainer;

  /**
   * Arguments are positional and several share a type. Swapping two of the three AutoSizeTextView
   * or three LinearLayout arguments in the call from bind would still compile but would bind the
   * wrong views.
   */
  private ViewJobItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView activityReportPostButton, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout jobContainer, @NonNull AutoSizeTextView jobDescription,
      @NonNull AspectRatioImageView jobImage, @NonNull AutoSizeTextView jobLocation,
      @NonNull AutoSizeTextView jobTitle, @NonNull LinearLayout secondContainer) {
    this.rootView = rootView;
    this.activityReportPostButton = activityReportPostButton;
    this.firstContainer = firstContainer;
    this.jobContainer = jobContainer;
    this.jobDescription = jobDescription;
    this.jobImage = jobImage;
    this.jobLocation = jobLocation;
    this.jobTitle = jobTitle;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; addView attaches the
    // same root that bind then receives.
    View root = inflater.inflate(R.layout.view_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. For example, if the first four views are found
    // but job_image is not, the break leaves id at R.id.job_image, and the location, title and
    // second container lookups never run.
    missingId: {
      id = R.id.activity_report_post_button;
      CardView activityReportPostButton = ViewBindings.findChildViewById(rootView, id);
      if (activityReportPostButton == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_description;
      AutoSizeTextView jobDescription = ViewBindings.findChildViewById(rootView, id);
      if (jobDescription == null) {
        break missingId;
      }

      id = R.id.job_image;
      // findChildViewById returns null when no matching child exists. The assignment to
      // AspectRatioImageView adds a cast that throws ClassCastException if the view with this ID
      // is another type.
      AspectRatioImageView jobImage = ViewBindings.findChildViewById(rootView, id);
      if (jobImage == null) {
        break missingId;
      }

      id = R.id.job_location;
      AutoSizeTextView jobLocation = ViewBindings.findChildViewById(rootView, id);
      if (jobLocation == null) {
        break missingId;
      }

      id = R.id.job_title;
      AutoSizeTextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      return new ViewJobItemBinding((LinearLayout) rootView, activityReportPostButton,
          firstContainer, jobContainer, jobDescription, jobImage, jobLocation, jobTitle,
          secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
