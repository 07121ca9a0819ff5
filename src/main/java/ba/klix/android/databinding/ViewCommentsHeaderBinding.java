/*
 * Turns the view_comments_header layout into a binding with typed references to its RelativeLayout
 * root and three children: two AutoSizeTextViews and a TextView. The inflate overloads build the
 * tree and call bind. bind casts the root, looks up each child in a fixed order, and throws a
 * NullPointerException naming the first one not found.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;
import ba.klix.android.ui.widgets.AutoSizeTextView;

public final class ViewCommentsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewCommentsHeaderBg;

  @NonNull
  public final AutoSizeTextView viewCommentsHeaderCategory;

  @NonNull
  public final TextView viewCommentsHeaderShares;

  @NonNull
  public final AutoSizeTextView viewCommentsHeaderTitle;

  private ViewCommentsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewCommentsHeaderBg,
      @NonNull AutoSizeTextView viewCommentsHeaderCategory,
      @NonNull TextView viewCommentsHeaderShares,
      @NonNull AutoSizeTextView viewCommentsHeaderTitle) {
    this.rootView = rootView;
    this.viewCommentsHeaderBg = viewCommentsHeaderBg;
    this.viewCommentsHeaderCategory = viewCommentsHeaderCategory;
    this.viewCommentsHeaderShares = viewCommentsHeaderShares;
    this.viewCommentsHeaderTitle = viewCommentsHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent here only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.view_comments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The background field is the root itself; the cast runs before any lookup, so a root that
      // is not a RelativeLayout fails with ClassCastException first.
      RelativeLayout viewCommentsHeaderBg = (RelativeLayout) rootView;

      // Lookups run category, shares, title; if shares is missing, id still holds
      // view_comments_header_shares when the block is left, and title is never searched.
      id = R.id.view_comments_header_category;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than reaching the null check.
      AutoSizeTextView viewCommentsHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentsHeaderCategory == null) {
        break missingId;
      }

      id = R.id.view_comments_header_shares;
      TextView viewCommentsHeaderShares = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentsHeaderShares == null) {
        break missingId;
      }

      id = R.id.view_comments_header_title;
      AutoSizeTextView viewCommentsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentsHeaderTitle == null) {
        break missingId;
      }

      return new ViewCommentsHeaderBinding((RelativeLayout) rootView, viewCommentsHeaderBg,
          viewCommentsHeaderCategory, viewCommentsHeaderShares, viewCommentsHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
