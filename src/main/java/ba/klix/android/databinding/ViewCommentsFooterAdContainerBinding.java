/*
 * Turns the view_comments_footer_ad_container layout, a lone LinearLayout, into a binding whose
 * single public field is that root. The inflate overloads build the view and pass it to bind,
 * which checks for null and casts.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

public final class ViewCommentsFooterAdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewCommentsFooterAdContainer;

  private ViewCommentsFooterAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewCommentsFooterAdContainer) {
    this.rootView = rootView;
    this.viewCommentsFooterAdContainer = viewCommentsFooterAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsFooterAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsFooterAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the only attach step; a true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_comments_footer_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsFooterAdContainerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewCommentsFooterAdContainer = (LinearLayout) rootView;

    return new ViewCommentsFooterAdContainerBinding((LinearLayout) rootView,
        viewCommentsFooterAdContainer);
  }
}
