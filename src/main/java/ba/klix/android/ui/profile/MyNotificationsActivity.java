/*
 * Shows the signed-in user's notifications, fetched page by page from the API into a
 * NotificationsRecyclerAdapter. onCreate wires the toolbar, the pull-to-refresh container and the
 * adapter, then requests page 0. A pull to refresh cancels the latest request and asks for page 0
 * again. The adapter's footer calls onLoadMore to request the next page. Each successful response
 * replaces the list for page 0 or appends to it otherwise, sets whether a footer should remain,
 * and toggles the empty view. Taps on users and comments are routed to the profile and comments
 * screens.
 */
package ba.klix.android.ui.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.Post;
import ba.klix.android.model.UserNotification;
import ba.klix.android.model.UserNotificationsResponse;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.comments.CommentsActivity;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNotificationsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshRecyclerView.SwipeRefreshEnabledListener, NotificationsRecyclerAdapter.NotificationsActionsListener, NotificationsRecyclerAdapter.LoadMoreListener {
    // vars
    private static final String TAG = "MyNotificationsActivity";
    private static final String KEY_LAST_POSITION = "KEY_LAST_POSITION";
    private static final String KEY_NOTIFICATIONS = "KEY_NOTIFICATIONS";

    /**
     * Set in onPause from the first visible row; LinearLayoutManager gives -1 (NO_POSITION) when
     * no row is visible.
     */
    private int lastPosition;
    /**
     * The page the next fetch asks for. It starts at 0, onRefresh resets it to 0, and onLoadMore
     * increments it.
     */
    private int mPageNumber;

    // UI vars
    protected SwipeRefreshRecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeContainer;
    protected TextView mEmptyView;

    // adapter
    protected NotificationsRecyclerAdapter mAdapter;
    protected App mApp;

    protected String nextUrl;
    /**
     * Holds only the most recent request, so onRefresh can cancel that one; the reference to an
     * earlier request is overwritten when a new fetch starts.
     */
    private Call<UserNotificationsResponse> mCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notifications);

        mApp = (App) getApplication();

        mSwipeContainer = findViewById(R.id.activity_my_notifications_swipeContainer);
        mRecyclerView = findViewById(R.id.activity_my_notifications_recycler_view);
        mEmptyView = findViewById(R.id.activity_my_notifications_emptyView);

        Toolbar toolbar = findViewById(R.id.activity_my_notifications_toolbar);
        setSupportActionBar(toolbar);
        ViewUtils.disableToolbarScrollingPreKitKat(toolbar, findViewById(R.id.toolbar_drop_shadow));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.user_notifications);


        mSwipeContainer.setOnRefreshListener(this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new NotificationsRecyclerAdapter(this, this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setSwipeRefreshEnabledListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Also fetched after the activity is recreated, since the new adapter starts empty.
        // Posted to run after the view is attached, when the refresh spinner can be shown.
        mSwipeContainer.post(new Runnable() {
            @Override
            public void run() {
                mSwipeContainer.setRefreshing(true);
            }
        });
        // mPageNumber is still 0 here, so the first response fills the list rather than appending
        // to it.
        fetchNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // The cast relies on the LinearLayoutManager set in onCreate.
        lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow simply finishes this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the response replace the list instead of extending it. A later page still on
        // its way belongs to the list replaced here, so it is cancelled.
        if (mCall != null) {
            mCall.cancel();
        }
        mPageNumber = 0;
        fetchNotifications();
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "onLoadMore");
        // For example, after pages 0 and 1 have loaded, binding the footer requests page 2.
        mPageNumber++;
        fetchNotifications();
    }

    @Override
    public void showUser(String userPath) {
        UserProfileInfoActivity.showUserProfile(this, userPath);
    }

    @Override
    public void showComment(String commentId, Post post) {
        CommentsActivity.showCommentWithReplies(this, commentId, post);
    }


    @Override
    public void showUser(String userPath, int[] point) {
        UserProfileInfoActivity.showUserProfile(this, userPath, point[0], point[1]);
    }

    @Override
    public void showComment(String commentId, Post post, int[] point) {
        // The touch point is not passed on; this opens the comment the same way as the
        // two-argument overload.
        CommentsActivity.showCommentWithReplies(this, commentId, post);
    }

    private void fetchNotifications() {
        // The callback goes by the page sent with the request, not by mPageNumber when the response
        // arrives; a pull to refresh cancels the request still on its way.
        final int requestedPage = mPageNumber;
        // Uses the id and token of the profile held by the App instance.
        mCall = Api.getInstance().fetchNotifications(mApp.myProfile.getId(), mApp.myProfile.getToken(), requestedPage);
        mCall.enqueue(new Callback<UserNotificationsResponse>() {
            @Override
            public void onResponse(Call<UserNotificationsResponse> call, Response<UserNotificationsResponse> response) {
                // The spinner stops on any response, whether it succeeded or not.
                mSwipeContainer.setRefreshing(false);
                if (response.isSuccessful()) {
                    Log.d(TAG, "fetchNotifications success");

                    UserNotificationsResponse userNotificationsResponse = response.body();
                    // A missing body or a missing list is treated as an empty page, so the code
                    // below always has a list to work with.
                    ArrayList<UserNotification> notifications = userNotificationsResponse != null ? userNotificationsResponse.getNotifications() : null;

                    if (notifications == null) {
                        Log.e(TAG, "fetchNotifications: Received null notifications list from API");
                        notifications = new ArrayList<>();
                    }

                    // Page 0 replaces the whole list; later pages are appended and the adapter is
                    // notified afterwards.
                    if (requestedPage == 0) {
                        mAdapter.setNotifications(notifications);
                    } else {
                        mAdapter.addNotifications(notifications);
                        mAdapter.notifyDataSetUpdated();
                    }

                    // Only whether the next URL is null matters here; the next request is built
                    // from mPageNumber.
                    mAdapter.setHasMore(userNotificationsResponse != null && userNotificationsResponse.getNextUrl() != null);
                    // The empty view is shown only when the adapter reports no items at all.
                    mEmptyView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

                } else {
                    // On an error status the current list and the footer flag are left unchanged.
                    Toast.makeText(MyNotificationsActivity.this, getString(R.string.error_fetching_data), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserNotificationsResponse> call, Throwable t) {
                Log.d(TAG, "fetchNotifications failure");
                // A cancelled call comes from onRefresh, whose own new request will stop the
                // spinner, so no toast is shown and the spinner is left as it is.
                if (call.isCanceled()) {
                    return;
                }
                mSwipeContainer.setRefreshing(false);

                Toast.makeText(MyNotificationsActivity.this, getString(R.string.error_fetching_data), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void setSwipeRefreshEnabled(boolean enabled) {
        // Called by the recycler view through the listener set in onCreate; while this is
        // disabled, pulling the list does not start a refresh.
        mSwipeContainer.setEnabled(enabled);
    }
}
