/*
 * Binds a FrameLayout-rooted layout with two required children: a LinearLayout for articles and an
 * ImageView icon. The inflate overloads end in bind. bind looks up articles_container first and
 * icon second. It throws on the first one missing, naming it by resource name, so a returned
 * binding always has both.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

/**
 * ViewBinding for widget_layout.xml
 *
 */
public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout articlesContainer;

  @NonNull
  public final ImageView icon;

  private WidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout articlesContainer, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.articlesContainer = articlesContainer;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching waits for a true attachToParent, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order matters for the error. If both children are missing, only articles_container is named,
    // because the break happens before id is set to R.id.icon.
    missingId: {
      id = R.id.articles_container;
      LinearLayout articlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlesContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException after both
      // children were found.
      return new WidgetLayoutBinding((FrameLayout) rootView, articlesContainer, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
