/*
 * Holds typed references to the views of the activity_youtube_player layout: a LinearLayout root,
 * a YouTubePlayerView and a back ImageButton. inflate builds the layout and hands the root to
 * bind; bind can also wrap an existing tree. bind casts the root, looks up the player view and
 * then the button, and throws naming the first one it cannot find.
 */
package ba.klix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ba.klix.android.R;

import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned the root itself in bind, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout activityRevealRoot;

  @NonNull
  public final YouTubePlayerView activityYoutubePlayerYoutubeView;

  @NonNull
  public final ImageButton back;

  private ActivityYoutubePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRevealRoot,
      @NonNull YouTubePlayerView activityYoutubePlayerYoutubeView, @NonNull ImageButton back) {
    this.rootView = rootView;
    this.activityRevealRoot = activityRevealRoot;
    this.activityYoutubePlayerYoutubeView = activityYoutubePlayerYoutubeView;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters only; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, ahead of both lookups.
      LinearLayout activityRevealRoot = (LinearLayout) rootView;

      id = R.id.activity_youtube_player_youtube_view;
      YouTubePlayerView activityYoutubePlayerYoutubeView = ViewBindings.findChildViewById(rootView, id);
      if (activityYoutubePlayerYoutubeView == null) {
        break missingId;
      }

      id = R.id.back;
      // Searched only after the player view was found, so if both are absent the player view's id
      // is the one reported.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      return new ActivityYoutubePlayerBinding((LinearLayout) rootView, activityRevealRoot,
          activityYoutubePlayerYoutubeView, back);
    }
    // id holds the id of the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
