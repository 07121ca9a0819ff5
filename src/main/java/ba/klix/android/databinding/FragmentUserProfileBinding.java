/*
 * Wraps the user-profile layout, a single FrameLayout, in a binding that looks up no children. The
 * root is exposed both through getRoot and as fragmentUserProfileContent, which is the same
 * object. inflate ends in bind, which rejects a null root and then casts it.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ba.klix.android.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentUserProfileContent;

  private FragmentUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentUserProfileContent) {
    this.rootView = rootView;
    this.fragmentUserProfileContent = fragmentUserProfileContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup follows, and casting null does not throw in Java, so
    // a null root would otherwise pass into the binding unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the cast throws ClassCastException when the root is not a
    // FrameLayout.
    FrameLayout fragmentUserProfileContent = (FrameLayout) rootView;

    return new FragmentUserProfileBinding((FrameLayout) rootView, fragmentUserProfileContent);
  }
}
