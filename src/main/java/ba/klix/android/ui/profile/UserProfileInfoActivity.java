/*
 * Shows one user's public profile as a list and lets the reader open that user's comments,
 * followers and followed users. onCreate reads the user path from the intent and sets up the
 * toolbar and an empty list. Each onResume fetches the profile through Api, and showProfile
 * rebuilds every row from the answer. Row taps are routed by item id to the matching screen, but
 * only after a profile has been loaded, because the targets need its user path and username.
 */
package ba.klix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ba.klix.android.R;
import ba.klix.android.databinding.ActivityUserProfileInfoBinding;
import ba.klix.android.model.UserProfileInfo;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.comments.CommentsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A user's public profile (GET profil/{userPath}): the header, then rows that open the user's
 * comments, followers and followed users, and the popularity and registration date.
 */
public class UserProfileInfoActivity extends AppCompatActivity implements ProfileInfoRecyclerAdapter.OnItemClickListener {

    private static final String TAG = "UserProfileInfoActivity";
    /**
     * Intent key under which getIntent stores the user path and onCreate reads it back.
     */
    private static final String EXTRA_USER_PATH = "EXTRA_USER_PATH";

    private ActivityUserProfileInfoBinding binding;
    private ProfileInfoRecyclerAdapter adapter;
    private String userPath;
    /**
     * Null until the first successful fetch; both click handlers ignore taps while it is null.
     */
    private UserProfileInfo userProfileInfo;

    public static void showUserProfile(Activity activity, String userPath) {
        activity.startActivity(getIntent(activity, userPath));
    }

    /**
     * The screen opens with a reveal from the screen point (x, y).
     */
    public static void showUserProfile(Activity activity, String userPath, int x, int y) {
        activity.startActivity(Reveal.withPoint(getIntent(activity, userPath), x, y));
    }

    /**
     * Shared by both showUserProfile overloads, so the extra is always stored under the same key.
     */
    private static Intent getIntent(Activity activity, String userPath) {
        return new Intent(activity, UserProfileInfoActivity.class).putExtra(EXTRA_USER_PATH, userPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userPath = getIntent().getStringExtra(EXTRA_USER_PATH);

        setSupportActionBar(binding.activityUserProfileInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar shows the raw path until showProfile replaces it with the fetched username.
        getSupportActionBar().setTitle(userPath);

        // The activity is passed for both arguments and implements the adapter's click listener
        // itself.
        adapter = new ProfileInfoRecyclerAdapter(this, this);
        binding.activityUserProfileInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.activityUserProfileInfoRecycler.setAdapter(adapter);
        Reveal.start(this, savedInstanceState);
    }

    /**
     * Fetched on every resume, so counts changed on the follower screens show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Retrofit on Android calls back on the main thread, so the callbacks can update views and
        // show toasts directly.
        Api.getInstance().fetchUserProfileInfo(userPath).enqueue(new Callback<UserProfileInfo>() {
            @Override
            public void onResponse(Call<UserProfileInfo> call, Response<UserProfileInfo> response) {
                // A successful status with an empty body is handled as an error too.
                if (response.isSuccessful() && response.body() != null) {
                    showProfile(response.body());
                } else {
                    Log.w(TAG, "fetchUserProfileInfo error: " + response.message());
                    // Only a toast is shown; rows from an earlier successful fetch stay on screen.
                    Toast.makeText(UserProfileInfoActivity.this, R.string.error_fetching_data, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserProfileInfo> call, Throwable t) {
                Log.w(TAG, "fetchUserProfileInfo onFailure: " + t);
                Toast.makeText(UserProfileInfoActivity.this, R.string.error_fetching_data, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showProfile(UserProfileInfo info) {
        userProfileInfo = info;
        getSupportActionBar().setTitle(info.getUsername());
        // Clearing first matters because this runs on every resume; without it each return would
        // append another six rows.
        adapter.getBaseProfileInfoItems().clear();
        adapter.add(new BaseProfileInfoItem.ProfileInfoHeader(info.getUsername(), info.getParsedAvatarColor(), info.isMale()));
        // Counts become strings by concatenation with an empty string, so a count of 12 shows as
        // "12".
        adapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.COMMENTS, "Komentari", "" + info.getCommentsCount()));
        adapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.FOLLOWERS, "Pratioci", "" + info.getFollowersCount()));
        adapter.add(new BaseProfileInfoItem.ProfileInfoItem(BaseProfileInfoItem.FOLLOWING, "Pra\u0107enja", "" + info.getFollowingCount()));
        adapter.add(new BaseProfileInfoItem.ProfileInfoItemSecondary("Popularnost", "" + info.getPopularity()));
        adapter.add(new BaseProfileInfoItem.ProfileInfoItemSecondary("Registrovan", info.getRegistrationDate()));
        // A full refresh, since the whole list has been replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseProfileInfoItem item) {
        // Taps before the first answer do nothing, because the target screens need the fetched
        // path and name.
        if (userProfileInfo == null) {
            return;
        }
        // Only the comments, followers and following ids open a screen; any other id does nothing.
        switch (item.id) {
            case BaseProfileInfoItem.COMMENTS:
                CommentsActivity.showUserComments(this, userProfileInfo.getUserPath(), userProfileInfo.getUsername());
                break;
            case BaseProfileInfoItem.FOLLOWERS:
                UserFollowersActivity.showUserFollowers(this, userProfileInfo.getUserPath(), userProfileInfo.getUsername());
                break;
            case BaseProfileInfoItem.FOLLOWING:
                UserFollowersActivity.showUserFollowing(this, userProfileInfo.getUserPath(), userProfileInfo.getUsername());
                break;
        }
    }

    @Override
    public void onItemClick(BaseProfileInfoItem item, int x, int y) {
        if (userProfileInfo == null) {
            return;
        }
        switch (item.id) {
            case BaseProfileInfoItem.FOLLOWERS:
                UserFollowersActivity.showUserFollowers(this, userProfileInfo.getUserPath(), userProfileInfo.getUsername(), x, y);
                break;
            case BaseProfileInfoItem.FOLLOWING:
                UserFollowersActivity.showUserFollowing(this, userProfileInfo.getUserPath(), userProfileInfo.getUsername(), x, y);
                break;
            default:
                // Comments (and any other id) go through the one-argument handler, so they open
                // without a reveal.
                onItemClick(item);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, returning to whichever screen opened the
        // profile.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
