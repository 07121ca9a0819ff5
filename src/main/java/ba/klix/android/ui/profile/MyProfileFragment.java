package ba.klix.android.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.MyProfile;
import ba.klix.android.model.MyProfileDetails;
import ba.klix.android.model.NotificationsCount;
import ba.klix.android.model.UserProfileInfo;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.comments.CommentsActivity;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the signed-in user's own profile as a list. While resumed, it polls public profile info
 * and the unread notification count on one handler.
 */
public class MyProfileFragment extends Fragment implements ProfileInfoRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    public static final String TAG = "MyProfileFragment";

    private App app;
    private AppCompatActivity activity;

    /**
     * Both polling runnables reschedule themselves on this handler, so removing them from it in
     * stopUpdating ends the loop.
     */
    private Handler updateHandler = new Handler();

    private View alertView;
    private TextView alertViewText;

    private ProfileInfoRecyclerAdapter mProfileInfoAdapter;
    private RecyclerView mRecyclerView;
    private UpdateRunnable updateRunnable = new UpdateRunnable();
    private NotificationChecker notificationChecker = new NotificationChecker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        activity = (AppCompatActivity) getActivity();
        app = (App) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);

        mProfileInfoAdapter = new ProfileInfoRecyclerAdapter(activity, this);

        mRecyclerView = rootView.findViewById(R.id.fragment_my_profile_recycler_view);

        alertView = rootView.findViewById(R.id.fragment_my_profile_alert_view);
        alertViewText = rootView.findViewById(R.id.fragment_my_profile_alert_view_text);

        mRecyclerView.setAdapter(mProfileInfoAdapter);

        // Builds the rows before onResume runs, which casts row 0 to the header.
        updateAdapterData();

        alertView.setVisibility(View.GONE);

        // Unregistered in onDestroy; a view made again for the same fragment finds it registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The full profile is fetched once per resume, and polling starts alongside it. onPause
        // stops the polling, so no rows are updated while paused.
        updateUserProfile();
        startUpdating();

        // update avatar color
        ((BaseProfileInfoItem.ProfileInfoHeader) mProfileInfoAdapter.getBaseProfileInfoItems().get(0)).avatarColor = app.myProfile.getParsedAvatarColor();
        // Position 0 is always the header added first by updateAdapterData, so only that row is
        // rebound.
        mProfileInfoAdapter.notifyItemChanged(0);
    }

    @Override
    public void onPause() {
        stopUpdating();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivity.ScrollToTop event) {
        // Only reacts to ScrollToTop events tagged for this fragment, and then refreshes both the
        // full profile and the public info.
        if (event.tag.equals(TAG)) {
            Log.d(TAG, "onEvent " + event);
            updateUserProfile();
            fetchMyUserProfileInfo();
        }
    }

    @Override
    public void onItemClick(BaseProfileInfoItem item) {
        Log.d(TAG, "onItemClick " + item);
        // item ids: 1 notifications, 2 comments, 3 followers, 4 following, 6 logout
        switch (item.id) {
            case BaseProfileInfoItem.FOLLOWERS:
                UserFollowersActivity.showUserFollowers(activity, app.myProfile.getUserPath(), app.myProfile.getUsername());
                break;
            case BaseProfileInfoItem.FOLLOWING:
                UserFollowersActivity.showUserFollowing(activity, app.myProfile.getUserPath(), app.myProfile.getUsername());
                break;
            case BaseProfileInfoItem.UPDATES:
                startActivity(new Intent(activity, MyNotificationsActivity.class));
                break;
            case BaseProfileInfoItem.COMMENTS:
                CommentsActivity.showUserComments(activity, app.myProfile.getUserPath(), app.myProfile.getUsername());
                break;
            case BaseProfileInfoItem.LOGOUT:
                logout();
                break;
        }
    }

    /**
     * Same routing as the single-argument overload, but it passes the touch point to the follower
     * screens.
     */
    @Override
    public void onItemClick(BaseProfileInfoItem item, int x, int y) {
        Log.d(TAG, "onItemClick x=" + x + " y=" + y);
        switch (item.id) {
            case BaseProfileInfoItem.FOLLOWERS:
                UserFollowersActivity.showUserFollowers(activity, app.myProfile.getUserPath(), app.myProfile.getUsername(),
                        x, y);
                break;
            case BaseProfileInfoItem.FOLLOWING:
                UserFollowersActivity.showUserFollowing(activity, app.myProfile.getUserPath(), app.myProfile.getUsername(),
                        x, y);
                break;
            case BaseProfileInfoItem.UPDATES:
                startActivity(new Intent(activity, MyNotificationsActivity.class));
                break;
            case BaseProfileInfoItem.COMMENTS:
                CommentsActivity.showUserComments(activity, app.myProfile.getUserPath(), app.myProfile.getUsername());
                break;
            case BaseProfileInfoItem.LOGOUT:
                logout();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    /**
     * Rebuilds the whole list in a fixed order: 0 header, 1 notifications, 2 comments, 3
     * followers, 4 following, 5 popularity, 6 registration, 7 logout. updateInfo and
     * updateNotificationsIndicator write to these positions by index. Does nothing before
     * onCreateView has created the adapter.
     */
    private void updateAdapterData() {
        if (mProfileInfoAdapter != null) {
            mProfileInfoAdapter.getBaseProfileInfoItems().clear();
            // add data
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoHeader(app.myProfile.getUsername(), app.myProfile.getParsedAvatarColor(), app.myProfile.isMale()));
            // The first argument is the id that onItemClick switches on, and the count is turned
            // into the row's detail text.
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.UPDATES, "Obavijesti", "" + app.notificationsCount.getUnread()));
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.COMMENTS, "Komentari", "" + app.myProfile.getCommentsCount()));
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.FOLLOWERS, "Pratioci", "" + app.myProfile.getFollowersCount()));
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.FOLLOWING, "Pra\u0107enja", "" + app.myProfile.getFollowingCount()));
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoItemSecondary("Popularnost", "" + app.myProfile.getPopularity()));
            mProfileInfoAdapter.add(new BaseProfileInfoItem.ProfileInfoItemSecondary("Registrovan", app.myProfile.getRegistrationDate()));
            mProfileInfoAdapter.add(new BaseProfileInfoItem.Logout());

            mProfileInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates followers, following and popularity in place without rebuilding the list, so the
     * other rows keep their current values.
     */
    private void updateInfo() {
        ((BaseProfileInfoItem.ProfileInfoItem) mProfileInfoAdapter.getBaseProfileInfoItems().get(3)).details = "" + app.myProfile.getFollowersCount();
        ((BaseProfileInfoItem.ProfileInfoItem) mProfileInfoAdapter.getBaseProfileInfoItems().get(4)).details = "" + app.myProfile.getFollowingCount();
        ((BaseProfileInfoItem.ProfileInfoItem) mProfileInfoAdapter.getBaseProfileInfoItems().get(5)).details = "" + app.myProfile.getPopularity();

        // Start 3, count 3 rebinds positions 3, 4 and 5.
        mProfileInfoAdapter.notifyItemRangeChanged(3, 3);
    }

    private void updateAlertView() {
        // A ban takes precedence over a missing verification; the banner is hidden only when
        // neither applies.
        if (app.myProfile.isBanned()) {
            alertView.setVisibility(View.VISIBLE);
            alertViewText.setText(R.string.profile_banned);
            alertView.setBackgroundColor(getResources().getColor(R.color.red_500));
        } else if (!app.myProfile.isVerified()) {
            alertView.setVisibility(View.VISIBLE);
            alertViewText.setText(R.string.profile_not_verified);
            alertView.setBackgroundColor(getResources().getColor(R.color.yellow_800));
        } else {
            alertView.setVisibility(View.GONE);
        }
    }

    private void updateUserProfile() {
        // Skipped when logged out. Errors are only logged, so the list keeps its previous values.
        if (app.myProfile.isLoggedIn()) {
            Api.getInstance().fetchProfile(app.myProfile.getToken()).enqueue(new Callback<MyProfileDetails>() {
                @Override
                public void onResponse(Call<MyProfileDetails> call, Response<MyProfileDetails> response) {
                    if (response.isSuccessful()) {
                        MyProfileDetails myProfileDetails = response.body();
                        Log.d(TAG, "fetchProfile success: " + myProfileDetails);
                        // An answer that comes after the fragment has gone (a logout) changes nothing.
                        if (myProfileDetails != null && isAdded()) {
                            app.myProfile.setMyProfileDetails(myProfileDetails);
                            updateAlertView();
                            updateAdapterData();
                        }
                    } else {
                        Log.w(TAG, "fetchProfile error: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<MyProfileDetails> call, Throwable t) {
                    Log.w(TAG, "updateProfile onFailure: " + t);
                }
            });
        }
    }

    private void logout() {
        Log.d(TAG, "[logout]");
        // Logged before the fragment is replaced, while requireContext can still return a context.
        if (App.instance.canLogEvent()) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("user_logout", null);
        }
        LoginManager.getInstance().logOut(); // logout FB user
        MyProfile.getInstance(app).logout().save(); // logout myProfile
        ((MainActivity) activity).replaceLoginFragment();
    }

    private class UpdateRunnable implements Runnable {
        @Override
        public void run() {
            fetchMyUserProfileInfo();
            // The interval setting is in seconds; 30 gives 30000 ms between runs.
            updateHandler.postDelayed(updateRunnable, app.appSettings.getNotificationUpdate() * 1000);
        }
    }

    private class NotificationChecker implements Runnable {
        @Override
        public void run() {
            Api.getInstance().fetchNotificationsCount(app.myProfile.getId(), app.myProfile.getToken()).enqueue(new Callback<NotificationsCount>() {
                @Override
                public void onResponse(Call<NotificationsCount> call, Response<NotificationsCount> response) {
                    if (response.isSuccessful()) {
                        app.notificationsCount = response.body();
                        updateNotificationsIndicator(app.notificationsCount.getUnread());
                    } else {
                        Log.w(TAG, "fetchNotificationsCount error: " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<NotificationsCount> call, Throwable t) {
                    Log.w(TAG, "fetchNotificationsCount onFailure: " + t);
                }
            });
            // Rescheduled right after the call is enqueued, not when it answers, so a slow
            // response does not delay the next poll.
            updateHandler.postDelayed(this, app.appSettings.getNotificationUpdate() * 1000);
        }
    }

    private void startUpdating() {
        Log.d(TAG, "[startUpdating]");
        // Both runnables first run on the next pass of the message loop, then repeat on their own
        // interval.
        updateHandler.post(updateRunnable);
        updateHandler.post(notificationChecker);
    }

    private void stopUpdating() {
        Log.d(TAG, "[stopUpdating]");
        // Only pending posts are removed; calls already in flight still deliver their callbacks.
        updateHandler.removeCallbacks(updateRunnable);
        updateHandler.removeCallbacks(notificationChecker);
    }

    private void fetchMyUserProfileInfo() {
        Log.d(TAG, "[fetchMyUserProfileInfo]");
        // Looked up by user path; a successful response refreshes only rows 3 to 5.
        Api.getInstance().fetchUserProfileInfo(app.myProfile.getUserPath()).enqueue(new Callback<UserProfileInfo>() {
            @Override
            public void onResponse(Call<UserProfileInfo> call, Response<UserProfileInfo> response) {
                Log.d(TAG, "fetchUserProfileInfo onResponse");
                if (response.isSuccessful()) {
                    UserProfileInfo profileInfo = response.body();
                    Log.i(TAG, "userProfileInfo: " + profileInfo);
                    app.myProfile.setUserProfileInfoDetails(profileInfo);
                    updateInfo();
                } else {
                    Log.d(TAG, "fetchUserProfileInfo error: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileInfo> call, Throwable t) {
                Log.d(TAG, "toggleFollowUser onFailure: " + t);
            }
        });
    }

    private void updateNotificationsIndicator(int unread) {
        Log.d(TAG, "[updateNotificationsIndicator unread=" + unread + "]");
        ((BaseProfileInfoItem.ProfileInfoItem) mProfileInfoAdapter.getBaseProfileInfoItems().get(1)).details = "" + unread;
        mProfileInfoAdapter.notifyItemChanged(1);
    }

}
