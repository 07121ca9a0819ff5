/*
 * Holds typed references to the views of the activity_write_comment layout: a coordinator root, a
 * text entry field, a FabButton, a toolbar and a ScrollView. inflate builds the layout and passes
 * its root to bind, and bind may also be called on a tree built elsewhere. bind finds the four
 * children by id in the order field, button, toolbar, scroll view, and throws naming the first one
 * missing, so any instance it returns is complete.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import mbanje.kurt.fabbutton.FabButton;

public final class ActivityWriteCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself under a second name, assigned in bind without an id lookup.
   */
  @NonNull
  public final CoordinatorLayout activityRevealRoot;

  @NonNull
  public final EditText activityWriteCommentEt;

  @NonNull
  public final FabButton activityWriteCommentSendFab;

  @NonNull
  public final Toolbar activityWriteCommentToolbar;

  @NonNull
  public final ScrollView scrollView;

  private ActivityWriteCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRevealRoot, @NonNull EditText activityWriteCommentEt,
      @NonNull FabButton activityWriteCommentSendFab, @NonNull Toolbar activityWriteCommentToolbar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityRevealRoot = activityRevealRoot;
    this.activityWriteCommentEt = activityWriteCommentEt;
    this.activityWriteCommentSendFab = activityWriteCommentSendFab;
    this.activityWriteCommentToolbar = activityWriteCommentToolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent
    // for the add below.
    View root = inflater.inflate(R.layout.activity_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any child is
      // searched for.
      CoordinatorLayout activityRevealRoot = (CoordinatorLayout) rootView;

      id = R.id.activity_write_comment_et;
      // findChildViewById searches the root's descendants; null sends control to the error path
      // with id naming this field.
      EditText activityWriteCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteCommentEt == null) {
        break missingId;
      }

      id = R.id.activity_write_comment_send_fab;
      FabButton activityWriteCommentSendFab = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteCommentSendFab == null) {
        break missingId;
      }

      id = R.id.activity_write_comment_toolbar;
      Toolbar activityWriteCommentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteCommentToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The last lookup; reaching it means the field, button and toolbar were all found.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityWriteCommentBinding((CoordinatorLayout) rootView, activityRevealRoot,
          activityWriteCommentEt, activityWriteCommentSendFab, activityWriteCommentToolbar,
          scrollView);
    }
    // Example: everything but the toolbar is present, so the break leaves id equal to
    // R.id.activity_write_comment_toolbar, whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
