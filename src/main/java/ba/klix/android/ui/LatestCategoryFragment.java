/*
 * Shows a paged list of the latest posts with pull-to-refresh and load-more. onActivityCreated
 * builds the adapter and registers the fragment on EventBus. handleOnResume fetches when the list
 * is empty. handleFetchPosts asks BackgroundWorker for network page pageNumber when connected, and
 * calls loadLatestPosts otherwise. Results come back later as LatestPostsLoaded events on the main
 * thread; handlePostsLoaded replaces the list for page 0 and appends any later page. pageNumber is
 * the state all paths share: refresh and tab reselection reset it to 0, and automatic load-more
 * advances it.
 */
package ba.klix.android.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.ads.types.ScreenAdsSourceType;
import ba.klix.android.model.Category;
import ba.klix.android.model.Post;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more, swipe-enable and item-click listener, so
 * prepareListAndAdapter can hand this to every widget. Subclasses reuse the flow by overriding
 * handleFetchPosts, reportScreenView and the event handlers.
 */
public class LatestCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PostsRecyclerAdapter.LoadMoreListener, SwipeRefreshRecyclerView.SwipeRefreshEnabledListener, PostsRecyclerAdapter.ItemClickListener {

    public static final String TAG = "LatestCategoryFragment";
    private static final String KEY_LAST_POSITION = "KEY_LAST_POSITION";
    private static final String KEY_PAGE_NUMBER = "KEY_PAGE_NUMBER";
    protected AppCompatActivity mActivity;
    protected PostsRecyclerAdapter mAdapter;
    protected App mApp;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected SwipeRefreshRecyclerView mRecyclerView;
    protected TextView mEmptyView;
    /**
     * Zero-based page sent with the next network fetch; a result for page 0 replaces the list
     * instead of appending.
     */
    protected int pageNumber;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Time of the last refresh started by reselecting the tab at the top. It starts at 0, so the
     * first reselection always passes the one-minute check.
     */
    protected long refreshBySelectionTimestamp;

    public LatestCategoryFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        mRecyclerView = rootView.findViewById(R.id.fragment_category_listView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.fragment_category_swipeContainer);
        mEmptyView = rootView.findViewById(R.id.fragment_category_emptyView);
        // The empty view stays hidden until a network result leaves the adapter empty in
        // handlePostsLoaded.
        mEmptyView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "[onActivityCreated]");
        // Cached here because the adapter, analytics and post navigation use them later; the casts
        // require an AppCompatActivity host and an App application.
        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) mActivity.getApplication();
        // Each new view starts at page 0; onViewStateRestored runs after this and may overwrite it
        // from saved state.
        pageNumber = 0;
        prepareListAndAdapter();
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and the
        // screen view is reported from the latter.
        setHasOptionsMenu(true);
        // Paired with the unregister in onDestroy. A view recreated from the back stack runs this
        // again before onDestroy, so the subscriber may already be registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i(TAG, "onViewStateRestored");
        if (savedInstanceState == null) {
            return;
        }
        // Restores the page counter so paging continues where it stopped. For example, a saved 2
        // makes the next load-more request page 3. The new adapter is empty, though, and an empty
        // list starts again at page 0 in handleOnResume.
        pageNumber = savedInstanceState.getInt(KEY_PAGE_NUMBER, 0);
        int lastPosition = savedInstanceState.getInt(KEY_LAST_POSITION, 0);
        mRecyclerView.scrollToPosition(lastPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "[onResume]");
        handleOnResume();
    }

    protected void handleOnResume() {
        Log.d(TAG, "handleOnResume");
        // Only an empty list triggers a fetch, so coming back to the screen keeps the pages
        // already loaded. An empty list holds none of the earlier pages, so it starts at page 0.
        if (mAdapter.getItemCount() == 0) {
            pageNumber = 0;
            handleFetchPosts();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already in the menu, such as those from the host or other fragments, so
        // only menu_activity_main's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_activity_main, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d(TAG, "[onPrepareOptionsMenu]");
        // The screen view is reported each time the menu is prepared, not on resume; subclasses
        // change the reported name through reportScreenView.
        reportScreenView();
    }

    protected void reportScreenView() {
        mApp.sendBasicScreenView("Najnovije");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState");
        // Saves the first fully visible row so onViewStateRestored can scroll back to it.
        outState.putInt(KEY_LAST_POSITION, ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        outState.putInt(KEY_PAGE_NUMBER, pageNumber);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // When offline, pull-to-refresh only stops the spinner and shows a toast; the list and
        // pageNumber stay as they were.
        if (!mApp.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            return;
        }
        // Page 0 makes handlePostsLoaded clear the list before the fresh posts are added.
        pageNumber = 0;
        fetchPosts();
    }

    protected void prepareListAndAdapter() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new PostsRecyclerAdapter(ScreenAdsSourceType.OTHER, getActivity(), getActivity(), "Najnovije", "Najnovije", null, this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setSwipeRefreshEnabledListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Common entry point for refresh, load-more, resume and event handlers; it delegates to
     * handleFetchPosts, which subclasses override to pick their feed.
     */
    protected void fetchPosts() {
        Log.d(TAG, "fetchPosts");
        handleFetchPosts();
    }

    protected void handleFetchPosts() {
        if (App.instance.isConnected()) {
            // The spinner is shown only for an empty list, so load-more on a filled list starts no
            // spinner.
            if (mAdapter.getItemCount() == 0) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            // Nothing is returned here; the result arrives later as an event that goes through
            // handlePostsLoaded.
            BackgroundWorker.getInstance().fetchLatestPosts(pageNumber);
        } else {
            // Offline, no page number is passed, so the current pageNumber plays no part in this
            // request.
            BackgroundWorker.getInstance().loadLatestPosts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.LatestPostsLoaded latestPostsLoaded) {
        Log.i(TAG, "onEvent Events.LatestPostsLoaded");
        handlePostsLoaded(latestPostsLoaded);
    }

    protected void handlePostsLoaded(Events.PostsLoaded postsLoadedEvent) {
        // Only a network result stops the spinner; a cached result leaves it as it is.
        if (!postsLoadedEvent.fromCache()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (postsLoadedEvent.isSuccessful()) {
            Log.d(TAG, "count: " + postsLoadedEvent.getPosts().size() + " page: " + postsLoadedEvent.getPage());
            // Page 0 replaces the list, and any other page appends. For example, a refresh
            // returning 20 posts for page 0 leaves only those 20, and page 1 adds its posts after
            // them.
            if (postsLoadedEvent.getPage() == 0) {
                mAdapter.clearItems();
            }
            for (Post p : postsLoadedEvent.getPosts()) {
                Log.d(TAG, "" + p.getTitle());
            }
            mAdapter.addAll(postsLoadedEvent.getPosts());
            if (!postsLoadedEvent.fromCache()) {
                // An empty network page switches load-more off, and cached results leave it
                // unchanged. For example, if page 3 comes back with 0 posts, hasMore becomes
                // false.
                mAdapter.setHasMore(postsLoadedEvent.getPosts().size() > 0);
            }
        } else {
            Log.w(TAG, "error loading latest posts: " + postsLoadedEvent.getErrorMessage());
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.error_fetching_data, postsLoadedEvent.getErrorMessage()));
            // On failure, automatic load-more stops and the retry footer is shown in its place.
            mAdapter.setHasMore(false);
            mAdapter.showRetryLoadingMoreFooter();
        }
        mAdapter.notifyDataSetChanged();
        if (!postsLoadedEvent.fromCache()) {
            // Judged only on network results, so a cached empty list does not show the empty view
            // while a fetch is still pending.
            mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadMore(boolean manuallyInitiated) {
        Log.d(TAG, "[onLoadMore manuallyInitiated=" + manuallyInitiated + "]");
        // Advanced before fetching. For example, after page 0 the next load-more requests page 1.
        // A retry asks again for the page that failed.
        if (!manuallyInitiated) {
            pageNumber++;
        }
        fetchPosts();
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enabled) {
        // Lets the recycler widget decide when pull-to-refresh may start.
        mSwipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void onItemClick(Post post) {
        Log.d(TAG, "[onItemClick]");
        PostActivity.showPost(mActivity, post);
    }

    @Override
    public void onCategoryClick(Category category) {

    }

    @Override
    public void onTagClick(String tagName, String tagId, String categoryTitle) {
        CategoryActivity.showTaggedPosts(mActivity, tagName, "", tagId, categoryTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivity.ScrollToTop payload) {
        if (!payload.tag.equals(TAG)) {
            return;
        }
        Log.d(TAG, "onEventMainThread ScrollToTop");
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            // reselecting the tab at the top refreshes at most once a minute
            long currentTimeMillis = System.currentTimeMillis();
            long timeSpanToNow = currentTimeMillis - refreshBySelectionTimestamp;
            // For example, with the last refresh at 100000 ms, a reselection at 130000 ms gives
            // 30000 and only logs 30000 to go, while one at 161000 ms gives 61000 and refreshes.
            // The timestamp is stored before the connectivity check, so an offline reselection
            // still starts the one-minute wait.
            if (timeSpanToNow > 60000L) {
                refreshBySelectionTimestamp = currentTimeMillis;
                if (App.instance.isConnected()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    pageNumber = 0;
                    fetchPosts();
                }
            } else {
                Log.d(TAG, "still " + (60000L - timeSpanToNow) + " to go");
            }
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Class fragmentClass) {
        if (fragmentClass.equals(this.getClass())) {
            Log.d(TAG, "onEvent " + fragmentClass);
            fetchPosts();
        }
    }
}
