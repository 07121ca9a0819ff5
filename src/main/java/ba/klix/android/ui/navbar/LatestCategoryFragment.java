/*
 * Shows the latest posts as a paged list. pageNumber selects the page requested from
 * BackgroundWorker, and results arrive as LatestPostsLoaded events: page 0 replaces the list, and
 * later pages are appended without duplicates. The adapter's load-more callback moves to the next
 * page, while a swipe, a tab re-selection or a matching Class event starts again at page 0. The
 * shared isRefreshing flag, cleared in handlePostsLoaded, keeps refreshes from overlapping, and
 * the page and scroll position are saved and restored with the instance state. handlePostsLoaded
 * accepts any Events.PostsLoaded, not only the latest-posts event.
 */
package ba.klix.android.ui.navbar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.post.PostsRecyclerAdapter;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatestCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PostsRecyclerAdapter.LoadMoreListener, SwipeRefreshRecyclerView.SwipeRefreshEnabledListener,
        PostsRecyclerAdapter.ItemClickListener {

    public static final String TAG = "LatestCategoryFragment";
    private static final String KEY_LAST_POSITION = "KEY_LAST_POSITION";
    private static final String KEY_PAGE_NUMBER = "KEY_PAGE_NUMBER";

    /**
     * Page to request next. A result for page 0 replaces the list instead of extending it.
     */
    protected int pageNumber;

    protected SwipeRefreshRecyclerView mRecyclerView;
    protected TextView mEmptyView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected AppCompatActivity mActivity;
    protected PostsRecyclerAdapter mAdapter;

    protected LinearLayoutManager linearLayoutManager;

    protected App mApp;
    /**
     * Starts at 0, so the first re-selection made at the top of the list is always past the
     * one-minute limit.
     */
    protected long refreshBySelectionTimestamp;
    /**
     * True while a first-page or refresh request is pending. It blocks onLoadMore and further
     * refreshes until handlePostsLoaded clears it; load-more requests do not set it.
     */
    protected boolean isRefreshing = false;
    /**
     * Set by the first successful result. Until then, an empty list on resume triggers a fetch.
     */
    private boolean hasLoadedContent = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_category, container, false);
        mRecyclerView = v.findViewById(R.id.fragment_category_listView);
        mSwipeRefreshLayout = v.findViewById(R.id.fragment_category_swipeContainer);
        mEmptyView = v.findViewById(R.id.fragment_category_emptyView);
        mEmptyView.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "[onActivityCreated]");

        mActivity = (AppCompatActivity) getActivity();
        // mApp is read by onRefresh, onLoadMore, handleOnResume and reportScreenView, while
        // handleFetchPosts and the ScrollToTop handler use App.instance instead.
        mApp = (App) mActivity.getApplication();

        // onViewStateRestored runs after this and may overwrite it with the saved page.
        pageNumber = 0;

        prepareListAndAdapter();

        setHasOptionsMenu(true);

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Restores the page number and the scroll position saved in onSaveInstanceState.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Log.i(TAG, "onViewStateRestored");

        if (savedInstanceState == null)
            return;

        // Example: with page 3 saved, the next automatic load-more requests page 4.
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

        // Fetches only when the list is empty and nothing has loaded yet. If a load has already
        // happened and the list is empty while offline, the cache is read instead. An empty list
        // starts from page 0, whatever page onViewStateRestored brought back.
        if ((mAdapter.getItemCount() == 0) && !hasLoadedContent) {
            pageNumber = 0;
            handleFetchPosts();
        } else if (mAdapter.getItemCount() == 0 && !mApp.isConnected()) {
            //load cached content when no internet connection
            BackgroundWorker.getInstance().loadLatestPosts();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_activity_main, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d(TAG, "[onPrepareOptionsMenu]");

        // The screen view is reported each time the options menu is prepared, not on resume.
        reportScreenView();
    }

    protected void reportScreenView() {
        mApp.sendBasicScreenView("Najnovije");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.i(TAG, "onSaveInstanceState");

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // The first fully visible row is stored, and onViewStateRestored passes it to
        // scrollToPosition.
        int lastPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        outState.putInt(KEY_LAST_POSITION, lastPosition);
        outState.putInt(KEY_PAGE_NUMBER, pageNumber);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (!mApp.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            return;
        }

        // While a first-page or refresh request is pending, the swipe does nothing; the spinner
        // shown by the gesture stops when that request's event arrives.
        if (isRefreshing) {
            return;
        }

        // Setting the flag before fetchPosts makes handleFetchPosts skip its own spinner code,
        // because the swipe already shows one.
        isRefreshing = true;
        pageNumber = 0;
        fetchPosts();
    }

    protected void prepareListAndAdapter() {
        linearLayoutManager = new LinearLayoutManager(mActivity);

        mAdapter = new PostsRecyclerAdapter(
                ScreenAdsSourceType.OTHER,
                getActivity(), getActivity(), "Najnovije", "Najnovije", null, this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more requests from the adapter come to onLoadMore.
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setSwipeRefreshEnabledListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void fetchPosts() {
        Log.d(TAG, "fetchPosts");
        handleFetchPosts();
    }

    protected void handleFetchPosts() {
        if (App.instance.isConnected()) {
            // The spinner and flag are set only for an empty list. Appending a page to a non-empty
            // list shows no spinner and leaves isRefreshing false.
            if (mAdapter.getItemCount() == 0 && !isRefreshing) {
                isRefreshing = true;
                mSwipeRefreshLayout.setRefreshing(true);
            }
            BackgroundWorker.getInstance().fetchLatestPosts(pageNumber);
        } else if (pageNumber == 0) {
            BackgroundWorker.getInstance().loadLatestPosts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.LatestPostsLoaded event) {
        Log.i(TAG, "onEvent Events.LatestPostsLoaded");
        handlePostsLoaded(event);
    }

    protected void handlePostsLoaded(Events.PostsLoaded event) {
        // The flag is cleared for every result, success or failure.
        if (isRefreshing) {
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (event.isSuccessful()) {
            Log.d(TAG, "count: " + event.getPosts().size() + " page: " + event.getPage());

            hasLoadedContent = true;
            // Example: page 0 with 20 posts replaces all rows with those 20, and page 1 then adds
            // only posts not already shown.
            if (event.getPage() == 0) {
                mAdapter.clearItems();
                mAdapter.addAll(event.getPosts());
            } else {
                mAdapter.addAllDeduplicated(event.getPosts());
            }
            // Cached results leave hasMore and the empty view unchanged. A network page with 0
            // posts turns load-more off.
            if (!event.fromCache()) {
                mAdapter.setHasMore(event.getPosts().size() > 0);
            }
        } else {
            Log.w(TAG, "error loading latest posts: " + event.getErrorMessage());

            String errorMessage = event.getErrorMessage();
            if (errorMessage == null || errorMessage.trim().isEmpty()) {
                errorMessage = "Učitavanje sadržaja nije uspjelo.";
            }
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, errorMessage);

            // After a failure the existing rows stay, and load-more stops until the retry footer
            // is used.
            mAdapter.setHasMore(false);
            mAdapter.showRetryLoadingMoreFooter();
        }

        if (!event.fromCache()) {
            mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadMore(boolean manually) {
        Log.d(TAG, "[onLoadMore manuallyInitiated=" + manually + "]");

        // Requests made during a refresh or while offline are dropped without changing pageNumber.
        if (isRefreshing || !mApp.isConnected()) {
            return;
        }

        // Incremented before the fetch because handleFetchPosts reads the field. A retry asks
        // again for the page that failed.
        if (!manually) {
            pageNumber += 1;
        }
        fetchPosts();
    }

    /**
     * SwipeRefreshRecyclerView.SwipeRefreshEnabledListener
     */
    @Override
    public void setSwipeRefreshEnabled(boolean enabled) {
        // Called by the list view to turn the pull-to-refresh gesture off or on.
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

    /**
     * Scrolls to the top, or refreshes the list when already at the top and the last refresh is older than a minute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivity.ScrollToTop event) {
        if (event.tag.equals(TAG)) {
            Log.d(TAG, "onEventMainThread ScrollToTop");

            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                // Jumps to the top without animation; this tap does not refresh, even when a
                // minute has passed.
                mRecyclerView.scrollToPosition(0);
            } else {
                //We're at top of the list, so maybe this is perfect time to refresh entire adapter.
                long currentTimeMillis = System.currentTimeMillis();
                long timeSinceLastRefresh = currentTimeMillis - refreshBySelectionTimestamp;
                if (timeSinceLastRefresh > 60 * 1000) {
                    // The timestamp moves even when offline or already refreshing, so the next
                    // attempt waits another minute. Example: 45 s after the last refresh, the log
                    // shows "still 15000 to go".
                    refreshBySelectionTimestamp = currentTimeMillis;

                    if ((App.instance.isConnected()) && !isRefreshing) {
                        isRefreshing = true;
                        mSwipeRefreshLayout.setRefreshing(true);
                        pageNumber = 0;
                        fetchPosts();
                    }
                } else {
                    Log.d(TAG, "still " + (60 * 1000 - timeSinceLastRefresh) + " to go");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Class clazz) {
        if (clazz.equals(getClass())) {
            Log.d(TAG, "onEvent " + clazz);
            // A matching Class event that arrives during a pending refresh is ignored, not queued.
            if (!isRefreshing) {
                pageNumber = 0;
                fetchPosts();
            }
        }
    }
}
