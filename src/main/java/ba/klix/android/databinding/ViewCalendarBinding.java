/*
 * Gives typed, non-null access to every view in the calendar layout: a root FrameLayout, a
 * progress bar and a progress container, a cancel label, a month label, back and forth images, six
 * week rows and 42 day labels. Callers either inflate the layout through one of the inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each id beneath the root in a fixed order and builds the binding only when every lookup
 * succeeds. The first absent id aborts with a NullPointerException that names that id's resource.
 * Once built, the binding holds final references and does no further lookups.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

/** The static ViewBinding for view_calendar.xml. */
public final class ViewCalendarBinding implements ViewBinding {
  /**
   * Stored as FrameLayout because bind casts the view it receives to that type; it is returned by
   * getRoot and never reassigned.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so when the layout lacks it the exception names this id before any
   * other missing view.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView viewCalendarCancelSelection;

  /**
   * First of 42 day labels. Fields, constructor parameters and lookups all follow the string order
   * of their suffixes (1, 10, 11 … 19, 2, 20 …), so declaration position does not match day
   * number. Code that walks the days by number must name each field rather than rely on this
   * order.
   */
  @NonNull
  public final TextView viewCalendarDay1;

  @NonNull
  public final TextView viewCalendarDay10;

  @NonNull
  public final TextView viewCalendarDay11;

  @NonNull
  public final TextView viewCalendarDay12;

  @NonNull
  public final TextView viewCalendarDay13;

  @NonNull
  public final TextView viewCalendarDay14;

  @NonNull
  public final TextView viewCalendarDay15;

  @NonNull
  public final TextView viewCalendarDay16;

  @NonNull
  public final TextView viewCalendarDay17;

  @NonNull
  public final TextView viewCalendarDay18;

  @NonNull
  public final TextView viewCalendarDay19;

  @NonNull
  public final TextView viewCalendarDay2;

  @NonNull
  public final TextView viewCalendarDay20;

  @NonNull
  public final TextView viewCalendarDay21;

  @NonNull
  public final TextView viewCalendarDay22;

  @NonNull
  public final TextView viewCalendarDay23;

  @NonNull
  public final TextView viewCalendarDay24;

  @NonNull
  public final TextView viewCalendarDay25;

  @NonNull
  public final TextView viewCalendarDay26;

  @NonNull
  public final TextView viewCalendarDay27;

  @NonNull
  public final TextView viewCalendarDay28;

  @NonNull
  public final TextView viewCalendarDay29;

  @NonNull
  public final TextView viewCalendarDay3;

  @NonNull
  public final TextView viewCalendarDay30;

  @NonNull
  public final TextView viewCalendarDay31;

  @NonNull
  public final TextView viewCalendarDay32;

  @NonNull
  public final TextView viewCalendarDay33;

  @NonNull
  public final TextView viewCalendarDay34;

  @NonNull
  public final TextView viewCalendarDay35;

  @NonNull
  public final TextView viewCalendarDay36;

  @NonNull
  public final TextView viewCalendarDay37;

  @NonNull
  public final TextView viewCalendarDay38;

  @NonNull
  public final TextView viewCalendarDay39;

  @NonNull
  public final TextView viewCalendarDay4;

  @NonNull
  public final TextView viewCalendarDay40;

  @NonNull
  public final TextView viewCalendarDay41;

  @NonNull
  public final TextView viewCalendarDay42;

  @NonNull
  public final TextView viewCalendarDay5;

  @NonNull
  public final TextView viewCalendarDay6;

  @NonNull
  public final TextView viewCalendarDay7;

  @NonNull
  public final TextView viewCalendarDay8;

  @NonNull
  public final TextView viewCalendarDay9;

  @NonNull
  public final ImageView viewCalendarGoBack;

  @NonNull
  public final ImageView viewCalendarGoForth;

  @NonNull
  public final TextView viewCalendarMonth;

  /**
   * A FrameLayout distinct from progressBar2; bind requires both to be present, and this class
   * never shows, hides or links them.
   */
  @NonNull
  public final FrameLayout viewCalendarProgressView;

  /**
   * Six week rows sit beside 42 day labels, which is six times seven, but nothing in this class
   * ties a day field to a week row.
   */
  @NonNull
  public final LinearLayout viewCalendarWeek1;

  @NonNull
  public final LinearLayout viewCalendarWeek2;

  @NonNull
  public final LinearLayout viewCalendarWeek3;

  @NonNull
  public final LinearLayout viewCalendarWeek4;

  @NonNull
  public final LinearLayout viewCalendarWeek5;

  @NonNull
  public final LinearLayout viewCalendarWeek6;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * every field be marked non-null. Parameter order must match the argument order in bind's return
   * statement, because many parameters share the TextView type and a swap would still compile.
   */
  private ViewCalendarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar2,
      @NonNull TextView viewCalendarCancelSelection, @NonNull TextView viewCalendarDay1,
      @NonNull TextView viewCalendarDay10, @NonNull TextView viewCalendarDay11,
      @NonNull TextView viewCalendarDay12, @NonNull TextView viewCalendarDay13,
      @NonNull TextView viewCalendarDay14, @NonNull TextView viewCalendarDay15,
      @NonNull TextView viewCalendarDay16, @NonNull TextView viewCalendarDay17,
      @NonNull TextView viewCalendarDay18, @NonNull TextView viewCalendarDay19,
      @NonNull TextView viewCalendarDay2, @NonNull TextView viewCalendarDay20,
      @NonNull TextView viewCalendarDay21, @NonNull TextView viewCalendarDay22,
      @NonNull TextView viewCalendarDay23, @NonNull TextView viewCalendarDay24,
      @NonNull TextView viewCalendarDay25, @NonNull TextView viewCalendarDay26,
      @NonNull TextView viewCalendarDay27, @NonNull TextView viewCalendarDay28,
      @NonNull TextView viewCalendarDay29, @NonNull TextView viewCalendarDay3,
      @NonNull TextView viewCalendarDay30, @NonNull TextView viewCalendarDay31,
      @NonNull TextView viewCalendarDay32, @NonNull TextView viewCalendarDay33,
      @NonNull TextView viewCalendarDay34, @NonNull TextView viewCalendarDay35,
      @NonNull TextView viewCalendarDay36, @NonNull TextView viewCalendarDay37,
      @NonNull TextView viewCalendarDay38, @NonNull TextView viewCalendarDay39,
      @NonNull TextView viewCalendarDay4, @NonNull TextView viewCalendarDay40,
      @NonNull TextView viewCalendarDay41, @NonNull TextView viewCalendarDay42,
      @NonNull TextView viewCalendarDay5, @NonNull TextView viewCalendarDay6,
      @NonNull TextView viewCalendarDay7, @NonNull TextView viewCalendarDay8,
      @NonNull TextView viewCalendarDay9, @NonNull ImageView viewCalendarGoBack,
      @NonNull ImageView viewCalendarGoForth, @NonNull TextView viewCalendarMonth,
      @NonNull FrameLayout viewCalendarProgressView, @NonNull LinearLayout viewCalendarWeek1,
      @NonNull LinearLayout viewCalendarWeek2, @NonNull LinearLayout viewCalendarWeek3,
      @NonNull LinearLayout viewCalendarWeek4, @NonNull LinearLayout viewCalendarWeek5,
      @NonNull LinearLayout viewCalendarWeek6) {
    // Plain reference assignment: the binding keeps the very view objects found in the hierarchy,
    // so changes made through a field show on the inflated layout.
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.viewCalendarCancelSelection = viewCalendarCancelSelection;
    this.viewCalendarDay1 = viewCalendarDay1;
    this.viewCalendarDay10 = viewCalendarDay10;
    this.viewCalendarDay11 = viewCalendarDay11;
    this.viewCalendarDay12 = viewCalendarDay12;
    this.viewCalendarDay13 = viewCalendarDay13;
    this.viewCalendarDay14 = viewCalendarDay14;
    this.viewCalendarDay15 = viewCalendarDay15;
    this.viewCalendarDay16 = viewCalendarDay16;
    this.viewCalendarDay17 = viewCalendarDay17;
    this.viewCalendarDay18 = viewCalendarDay18;
    this.viewCalendarDay19 = viewCalendarDay19;
    this.viewCalendarDay2 = viewCalendarDay2;
    this.viewCalendarDay20 = viewCalendarDay20;
    this.viewCalendarDay21 = viewCalendarDay21;
    this.viewCalendarDay22 = viewCalendarDay22;
    this.viewCalendarDay23 = viewCalendarDay23;
    this.viewCalendarDay24 = viewCalendarDay24;
    this.viewCalendarDay25 = viewCalendarDay25;
    this.viewCalendarDay26 = viewCalendarDay26;
    this.viewCalendarDay27 = viewCalendarDay27;
    this.viewCalendarDay28 = viewCalendarDay28;
    this.viewCalendarDay29 = viewCalendarDay29;
    this.viewCalendarDay3 = viewCalendarDay3;
    this.viewCalendarDay30 = viewCalendarDay30;
    this.viewCalendarDay31 = viewCalendarDay31;
    this.viewCalendarDay32 = viewCalendarDay32;
    this.viewCalendarDay33 = viewCalendarDay33;
    this.viewCalendarDay34 = viewCalendarDay34;
    this.viewCalendarDay35 = viewCalendarDay35;
    this.viewCalendarDay36 = viewCalendarDay36;
    this.viewCalendarDay37 = viewCalendarDay37;
    this.viewCalendarDay38 = viewCalendarDay38;
    this.viewCalendarDay39 = viewCalendarDay39;
    this.viewCalendarDay4 = viewCalendarDay4;
    this.viewCalendarDay40 = viewCalendarDay40;
    this.viewCalendarDay41 = viewCalendarDay41;
    this.viewCalendarDay42 = viewCalendarDay42;
    this.viewCalendarDay5 = viewCalendarDay5;
    this.viewCalendarDay6 = viewCalendarDay6;
    this.viewCalendarDay7 = viewCalendarDay7;
    this.viewCalendarDay8 = viewCalendarDay8;
    this.viewCalendarDay9 = viewCalendarDay9;
    this.viewCalendarGoBack = viewCalendarGoBack;
    this.viewCalendarGoForth = viewCalendarGoForth;
    this.viewCalendarMonth = viewCalendarMonth;
    this.viewCalendarProgressView = viewCalendarProgressView;
    this.viewCalendarWeek1 = viewCalendarWeek1;
    this.viewCalendarWeek2 = viewCalendarWeek2;
    this.viewCalendarWeek3 = viewCalendarWeek3;
    this.viewCalendarWeek4 = viewCalendarWeek4;
    this.viewCalendarWeek5 = viewCalendarWeek5;
    this.viewCalendarWeek6 = viewCalendarWeek6;
  }

  /**
   * Returns the stored root already narrowed to FrameLayout, while the ViewBinding interface only
   * promises a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; with a null parent LayoutInflater builds no
   * layout parameters for the root, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Always passes false for attachment, so the null parent is never reached by the addView step.
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true; with a null parent and true, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root; with true, LayoutInflater
    // would return the parent instead, and bind would then be handed the parent. Passing the
    // parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    // Attachment is done by hand after inflation, so the same root can be both added to the parent
    // and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all required ids, including one inflated elsewhere.
   * Each call repeats every lookup and returns a new binding.
   */
  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. When a lookup fails, it still holds that id as control
    // leaves the block, which is how the error message knows which view was missing.
    int id;
    // Labeled block used as a single exit: any null lookup breaks out past the return to the throw
    // below, so no partial binding is ever created.
    missingId: {
      id = R.id.progressBar2;
      // ViewBindings.findChildViewById searches the views beneath rootView and not rootView
      // itself. If rootView is not a ViewGroup, every lookup yields null, and the exception names
      // progressBar2.
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.view_calendar_cancel_selection;
      TextView viewCalendarCancelSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarCancelSelection == null) {
        break missingId;
      }

      // Day lookups run in the same string order as the fields, so when several days are missing
      // the reported one is the one whose suffix sorts first; for example, day_10 is reported
      // before day_2.
      id = R.id.view_calendar_day_1;
      TextView viewCalendarDay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay1 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_10;
      TextView viewCalendarDay10 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay10 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_11;
      TextView viewCalendarDay11 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay11 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_12;
      TextView viewCalendarDay12 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay12 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_13;
      TextView viewCalendarDay13 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay13 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_14;
      TextView viewCalendarDay14 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay14 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_15;
      TextView viewCalendarDay15 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay15 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_16;
      TextView viewCalendarDay16 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay16 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_17;
      TextView viewCalendarDay17 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay17 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_18;
      TextView viewCalendarDay18 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay18 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_19;
      TextView viewCalendarDay19 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay19 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_2;
      TextView viewCalendarDay2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay2 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_20;
      TextView viewCalendarDay20 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay20 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_21;
      TextView viewCalendarDay21 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay21 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_22;
      TextView viewCalendarDay22 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay22 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_23;
      TextView viewCalendarDay23 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay23 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_24;
      TextView viewCalendarDay24 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay24 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_25;
      TextView viewCalendarDay25 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay25 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_26;
      TextView viewCalendarDay26 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay26 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_27;
      TextView viewCalendarDay27 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay27 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_28;
      TextView viewCalendarDay28 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay28 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_29;
      TextView viewCalendarDay29 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay29 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_3;
      TextView viewCalendarDay3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay3 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_30;
      TextView viewCalendarDay30 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay30 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_31;
      TextView viewCalendarDay31 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay31 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_32;
      TextView viewCalendarDay32 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay32 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_33;
      TextView viewCalendarDay33 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay33 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_34;
      TextView viewCalendarDay34 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay34 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_35;
      TextView viewCalendarDay35 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay35 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_36;
      TextView viewCalendarDay36 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay36 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_37;
      TextView viewCalendarDay37 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay37 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_38;
      TextView viewCalendarDay38 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay38 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_39;
      TextView viewCalendarDay39 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay39 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_4;
      TextView viewCalendarDay4 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay4 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_40;
      TextView viewCalendarDay40 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay40 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_41;
      TextView viewCalendarDay41 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay41 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_42;
      TextView viewCalendarDay42 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay42 == null) {
        break missingId;
      }

      // Example: if the layout lacks both view_calendar_day_5 and view_calendar_week_2, the chain
      // stops here at day_5, and week_2 is never reported.
      id = R.id.view_calendar_day_5;
      TextView viewCalendarDay5 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay5 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_6;
      TextView viewCalendarDay6 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay6 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_7;
      TextView viewCalendarDay7 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay7 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_8;
      TextView viewCalendarDay8 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay8 == null) {
        break missingId;
      }

      id = R.id.view_calendar_day_9;
      TextView viewCalendarDay9 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDay9 == null) {
        break missingId;
      }

      // The back and forth images are required like every other view; no lookup in this method is
      // optional.
      id = R.id.view_calendar_go_back;
      ImageView viewCalendarGoBack = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarGoBack == null) {
        break missingId;
      }

      id = R.id.view_calendar_go_forth;
      ImageView viewCalendarGoForth = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarGoForth == null) {
        break missingId;
      }

      id = R.id.view_calendar_month;
      TextView viewCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarMonth == null) {
        break missingId;
      }

      id = R.id.view_calendar_progress_view;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than reaching the missing-id path.
      FrameLayout viewCalendarProgressView = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarProgressView == null) {
        break missingId;
      }

      // Week rows are checked last, so a missing row is reported only when everything before it
      // was found.
      id = R.id.view_calendar_week_1;
      LinearLayout viewCalendarWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarWeek1 == null) {
        break missingId;
      }

      id = R.id.view_calendar_week_2;
      LinearLayout viewCalendarWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarWeek2 == null) {
        break missingId;
      }

      id = R.id.view_calendar_week_3;
      LinearLayout viewCalendarWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarWeek3 == null) {
        break missingId;
      }

      id = R.id.view_calendar_week_4;
      LinearLayout viewCalendarWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarWeek4 == null) {
        break missingId;
      }

      id = R.id.view_calendar_week_5;
      LinearLayout viewCalendarWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarWeek5 == null) {
        break missingId;
      }

      id = R.id.view_calendar_week_6;
      LinearLayout viewCalendarWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarWeek6 == null) {
        break missingId;
      }

      // Reached only when all 54 lookups returned non-null. The cast to FrameLayout throws
      // ClassCastException if the given root is some other view type, and that happens only after
      // all children were found.
      return new ViewCalendarBinding((FrameLayout) rootView, progressBar2, viewCalendarCancelSelection,
          viewCalendarDay1, viewCalendarDay10, viewCalendarDay11, viewCalendarDay12,
          viewCalendarDay13, viewCalendarDay14, viewCalendarDay15, viewCalendarDay16,
          viewCalendarDay17, viewCalendarDay18, viewCalendarDay19, viewCalendarDay2,
          viewCalendarDay20, viewCalendarDay21, viewCalendarDay22, viewCalendarDay23,
          viewCalendarDay24, viewCalendarDay25, viewCalendarDay26, viewCalendarDay27,
          viewCalendarDay28, viewCalendarDay29, viewCalendarDay3, viewCalendarDay30,
          viewCalendarDay31, viewCalendarDay32, viewCalendarDay33, viewCalendarDay34,
          viewCalendarDay35, viewCalendarDay36, viewCalendarDay37, viewCalendarDay38,
          viewCalendarDay39, viewCalendarDay4, viewCalendarDay40, viewCalendarDay41,
          viewCalendarDay42, viewCalendarDay5, viewCalendarDay6, viewCalendarDay7,
          viewCalendarDay8, viewCalendarDay9, viewCalendarGoBack, viewCalendarGoForth,
          viewCalendarMonth, viewCalendarProgressView, viewCalendarWeek1, viewCalendarWeek2,
          viewCalendarWeek3, viewCalendarWeek4, viewCalendarWeek5, viewCalendarWeek6);
    }
    // Turns the failing numeric id into its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind or inflate never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
