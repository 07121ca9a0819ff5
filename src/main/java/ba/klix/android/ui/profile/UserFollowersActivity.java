/*
 * Lists a user's followers, or the users that user follows, as chosen by an intent flag. The list
 * is filled page by page through Retrofit calls from Api.getInstance. The first page comes from
 * onCreate and from pull-to-refresh. Later pages come from the adapter's load-more callback and
 * start after lastId, which every non-empty page updates. A follow button sends a named request to
 * BackgroundWorker, and its answer reaches onEvent through EventBus, which updates and saves the
 * kept profile's following list and then redraws the rows.
 */
package ba.klix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.R;
import ba.klix.android.databinding.ActivityUserFollowersBinding;
import ba.klix.android.model.MyProfile;
import ba.klix.android.model.UserFollowResponse;
import ba.klix.android.model.UserProfileInfo;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.api.Api;
import ba.klix.android.service.api.KlixApi;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A user's followers, or the users they follow, paged by the id of the last user shown, with
 * pull-to-refresh and the follow button of each row.
 */
public class UserFollowersActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshRecyclerView.SwipeRefreshEnabledListener, FollowersRecyclerAdapter.OnItemClickListener,
        FollowersRecyclerAdapter.FollowerActionsListener, FollowersRecyclerAdapter.LoadMoreListener {

    private static final String TAG = "UserFollowersActivity";
    private static final String EXTRA_USER_PATH = "EXTRA_USER_PATH";
    private static final String EXTRA_USERNAME = "EXTRA_USERNAME";
    private static final String EXTRA_FOLLOWING = "EXTRA_FOLLOWING";
    /**
     * The request name given to BackgroundWorker.toggleFollowUser, followed by the user's id.
     */
    private static final String FOLLOW_REQUEST = TAG + ".follow:";

    private ActivityUserFollowersBinding binding;
    private FollowersRecyclerAdapter adapter;
    private String userPath;
    /**
     * True for the users this user follows, false for the followers.
     */
    private boolean following;
    /**
     * The id of the last user shown, from which the next page starts.
     */
    private String lastId;

    public static void showUserFollowers(Activity activity, String userPath, String username) {
        activity.startActivity(getIntent(activity, userPath, username, false));
    }

    /**
     * The screen opens with a reveal from the screen point (x, y).
     */
    public static void showUserFollowers(Activity activity, String userPath, String username, int x, int y) {
        // The touch point travels as intent extras and is read by Reveal.start in onCreate.
        activity.startActivity(Reveal.withPoint(getIntent(activity, userPath, username, false), x, y));
    }

    public static void showUserFollowing(Activity activity, String userPath, String username) {
        activity.startActivity(getIntent(activity, userPath, username, true));
    }

    /**
     * The screen opens with a reveal from the screen point (x, y).
     */
    public static void showUserFollowing(Activity activity, String userPath, String username, int x, int y) {
        activity.startActivity(Reveal.withPoint(getIntent(activity, userPath, username, true), x, y));
    }

    private static Intent getIntent(Activity activity, String userPath, String username, boolean following) {
        return new Intent(activity, UserFollowersActivity.class)
                .putExtra(EXTRA_USER_PATH, userPath)
                .putExtra(EXTRA_USERNAME, username)
                .putExtra(EXTRA_FOLLOWING, following);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserFollowersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userPath = getIntent().getStringExtra(EXTRA_USER_PATH);
        following = getIntent().getBooleanExtra(EXTRA_FOLLOWING, false);

        setSupportActionBar(binding.activityUserFollowersToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title string is formatted with the username, which is read only for this title.
        getSupportActionBar().setTitle(getString(following ? R.string.following_title : R.string.followers_title,
                getIntent().getStringExtra(EXTRA_USERNAME)));

        adapter = new FollowersRecyclerAdapter(this, this);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreListener(this);
        binding.activityUserFollowersRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.activityUserFollowersRecycler.setSwipeRefreshEnabledListener(this);
        binding.activityUserFollowersRecycler.setAdapter(adapter);
        binding.activityUserFollowersSwipeContainer.setOnRefreshListener(this);
        binding.activityUserFollowersEmptyView.setVisibility(View.GONE);

        // Registered here and released in onDestroy, so follow answers are delivered on the main
        // thread for the whole life of the screen.
        EventBus.getDefault().register(this);
        // Called after setContentView, since the reveal looks up its root view in the content.
        Reveal.start(this, savedInstanceState);

        // The spinner is switched on through a post to the container rather than directly during
        // onCreate.
        binding.activityUserFollowersSwipeContainer.post(new Runnable() {
            @Override
            public void run() {
                binding.activityUserFollowersSwipeContainer.setRefreshing(true);
            }
        });
        // Null asks for the first page, which replaces the list when it arrives.
        fetchUsers(null);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        fetchUsers(null);
    }

    @Override
    public void onLoadMore() {
        // Uses the id of the last user seen so far. If no page has had users yet, lastId is null
        // and this fetches the first page again.
        fetchUsers(lastId);
    }

    /**
     * The first page when fromId is null, else the page after the user with that id.
     */
    private void fetchUsers(final String fromId) {
        KlixApi api = Api.getInstance();
        Call<UserFollowResponse> call;
        // Four endpoints cover the two lists, each with a first-page and a next-page call; only
        // the next-page calls take fromId.
        if (following) {
            call = fromId == null ? api.fetchUserFollowing(userPath) : api.fetchMoreUserFollowing(userPath, fromId);
        } else {
            call = fromId == null ? api.fetchUserFollowers(userPath) : api.fetchMoreUserFollowers(userPath, fromId);
        }
        call.enqueue(new Callback<UserFollowResponse>() {
            @Override
            public void onResponse(Call<UserFollowResponse> call, Response<UserFollowResponse> response) {
                // The spinner stops on every answer, whether a refresh or a page load started it.
                binding.activityUserFollowersSwipeContainer.setRefreshing(false);
                UserFollowResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    List<UserProfileInfo> users = body.getUsers();
                    if (!users.isEmpty()) {
                        // Example: a page ending with the user whose id is 1234 sets lastId to
                        // "1234", so the next load asks for the users after 1234. An empty page
                        // keeps the old value.
                        lastId = "" + users.get(users.size() - 1).getId();
                    }
                    // Paging goes on only while the server gives a next URL and this page was not
                    // empty, so an empty page ends it even when a next URL is present.
                    adapter.setHasMore(body.getNextUrl() != null && !users.isEmpty());
                    if (fromId == null) {
                        // A first page replaces the rows and is the only case that decides the
                        // empty view; later pages only append.
                        adapter.setFollowers(new ArrayList<>(users));
                        binding.activityUserFollowersEmptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        adapter.addFollowers(users);
                    }
                } else {
                    Log.w(TAG, "fetchUsers error: " + response.message());
                    showError();
                }
            }

            @Override
            public void onFailure(Call<UserFollowResponse> call, Throwable t) {
                Log.w(TAG, "fetchUsers onFailure: " + t);
                binding.activityUserFollowersSwipeContainer.setRefreshing(false);
                showError();
            }
        });
    }

    private void showError() {
        // The footer is removed, so a failed page is not asked for again at once. Paging comes
        // back only when a later answer, such as a refresh, sets hasMore again.
        adapter.setHasMore(false);
        adapter.notifyDataSetUpdated();
        Toast.makeText(this, R.string.error_fetching_data, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleFollowing(int position, int userId, String userPath) {
        MyProfile myProfile = MyProfile.getInstance(this);
        if (!myProfile.isLoggedIn()) {
            Toast.makeText(this, R.string.login_required_to_follow, Toast.LENGTH_LONG).show();
            return;
        }
        // The request name carries the user id, because the answer event has no other link back to
        // the row.
        BackgroundWorker.getInstance().toggleFollowUser(FOLLOW_REQUEST + userId, myProfile.getId(), myProfile.getToken(), userId);
    }

    /**
     * The answer to toggleFollowing, from BackgroundWorker: {request, Response or Throwable}. The
     * server says whether the user is now followed, and the kept profile follows that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object[] result) {
        // EventBus hands every Object[] event to this method, so any event not named with this
        // screen's prefix is ignored.
        if (!(result[0] instanceof String) || !((String) result[0]).startsWith(FOLLOW_REQUEST)) {
            return;
        }
        // Example: a toggle for user 42 is named "UserFollowersActivity.follow:42", so cutting off
        // the prefix leaves "42".
        String userId = ((String) result[0]).substring(FOLLOW_REQUEST.length());
        // A Throwable in the second slot, a failed response or a missing body all leave body null
        // and end in the failure message.
        JsonObject body = result[1] instanceof Response && ((Response<?>) result[1]).isSuccessful()
                ? (JsonObject) ((Response<?>) result[1]).body() : null;
        if (body == null || !body.has("following")) {
            Toast.makeText(this, R.string.follow_failed, Toast.LENGTH_LONG).show();
            return;
        }
        MyProfile myProfile = MyProfile.getInstance(this);
        if (body.get("following").getAsBoolean()) {
            // The id is kept as the String cut from the request name.
            myProfile.getFollowing().add(userId);
        } else {
            myProfile.getFollowing().remove(userId);
        }
        myProfile.save();
        // Every row is redrawn after the kept profile has changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(UserProfileInfo userProfileInfo) {
        UserProfileInfoActivity.showUserProfile(this, userProfileInfo.getUserPath());
    }

    @Override
    public void onItemClick(UserProfileInfo userProfileInfo, int x, int y) {
        UserProfileInfoActivity.showUserProfile(this, userProfileInfo.getUserPath(), x, y);
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enabled) {
        binding.activityUserFollowersSwipeContainer.setEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen rather than navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
