/*
 * Binds the crossword screen layout to typed fields: navigation and options buttons, date and
 * question text, an image, a swipe-refresh container and the CrossWordView. Callers inflate
 * through inflate or pass an existing root to bind, which resolves nine required views by id and
 * then an optional toolbar. A required view that is absent stops bind with a NullPointerException
 * naming it; a missing toolbar never does and simply stays null. The binding has no reveal-root
 * field, and the root is kept only privately for getRoot.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.corssword.ui.CrossWordView;
import ba.klix.android.ui.widgets.AspectRatioImageView;

public final class ActivityCrosswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityCrosswordBack;

  @NonNull
  public final TextView activityCrosswordDate;

  @NonNull
  public final AspectRatioImageView activityCrosswordImage;

  @NonNull
  public final ImageView activityCrosswordNext;

  @NonNull
  public final ImageView activityCrosswordOptions;

  @NonNull
  public final ImageView activityCrosswordPrev;

  @NonNull
  public final TextView activityCrosswordQuestion;

  @NonNull
  public final SwipeRefreshLayout activityCrosswordSwipeRefresh;

  @NonNull
  public final CrossWordView activityCrosswordView;

  /**
   * Null when the inflated layout has no view with id toolbar; callers must check before use.
   */
  @Nullable
  public final RelativeLayout toolbar;

  /**
   * Every argument except toolbar has already been checked for null by bind.
   */
  private ActivityCrosswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCrosswordBack, @NonNull TextView activityCrosswordDate,
      @NonNull AspectRatioImageView activityCrosswordImage,
      @NonNull ImageView activityCrosswordNext, @NonNull ImageView activityCrosswordOptions,
      @NonNull ImageView activityCrosswordPrev, @NonNull TextView activityCrosswordQuestion,
      @NonNull SwipeRefreshLayout activityCrosswordSwipeRefresh,
      @NonNull CrossWordView activityCrosswordView, @Nullable RelativeLayout toolbar) {
    this.rootView = rootView;
    this.activityCrosswordBack = activityCrosswordBack;
    this.activityCrosswordDate = activityCrosswordDate;
    this.activityCrosswordImage = activityCrosswordImage;
    this.activityCrosswordNext = activityCrosswordNext;
    this.activityCrosswordOptions = activityCrosswordOptions;
    this.activityCrosswordPrev = activityCrosswordPrev;
    this.activityCrosswordQuestion = activityCrosswordQuestion;
    this.activityCrosswordSwipeRefresh = activityCrosswordSwipeRefresh;
    this.activityCrosswordView = activityCrosswordView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrosswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because with attach set to true LayoutInflater returns the parent instead
    // of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_crossword, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrosswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so on a break it names the first missing view in the order
    // back, date, image, next, options, prev, question, swipe refresh, view; the views after it
    // are not checked.
    missingId: {
      id = R.id.activity_crossword_back;
      ImageView activityCrosswordBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordBack == null) {
        break missingId;
      }

      id = R.id.activity_crossword_date;
      TextView activityCrosswordDate = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordDate == null) {
        break missingId;
      }

      id = R.id.activity_crossword_image;
      AspectRatioImageView activityCrosswordImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordImage == null) {
        break missingId;
      }

      id = R.id.activity_crossword_next;
      ImageView activityCrosswordNext = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordNext == null) {
        break missingId;
      }

      id = R.id.activity_crossword_options;
      ImageView activityCrosswordOptions = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordOptions == null) {
        break missingId;
      }

      id = R.id.activity_crossword_prev;
      ImageView activityCrosswordPrev = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordPrev == null) {
        break missingId;
      }

      id = R.id.activity_crossword_question;
      TextView activityCrosswordQuestion = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordQuestion == null) {
        break missingId;
      }

      id = R.id.activity_crossword_swipe_refresh;
      SwipeRefreshLayout activityCrosswordSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.activity_crossword_view;
      CrossWordView activityCrosswordView = ViewBindings.findChildViewById(rootView, id);
      if (activityCrosswordView == null) {
        break missingId;
      }

      // The toolbar is optional in this layout.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      // toolbar is passed through as found, possibly null; its lookup never touches id, so it
      // cannot lead to the error below. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityCrosswordBinding((LinearLayout) rootView, activityCrosswordBack,
          activityCrosswordDate, activityCrosswordImage, activityCrosswordNext,
          activityCrosswordOptions, activityCrosswordPrev, activityCrosswordQuestion,
          activityCrosswordSwipeRefresh, activityCrosswordView, toolbar);
    }
    // Converts the id recorded at the break into its resource name for the message, for example
    // package:id/activity_crossword_date when the date view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
