/*
 * Base screen for a paged list of one category's posts, shown in a two-column grid. Once the
 * activity exists, it reads arguments, builds the adapter, registers on the EventBus and asks the
 * background worker for stored posts. Network pages are then fetched by page number on resume, on
 * pull-to-refresh and on load-more. Results arrive as CategoryPostsLoaded events on the main
 * thread; pages for this category are added to the adapter, with page 0 replacing what is shown.
 * The page number and scroll position are kept in the saved state across recreation.
 */
package ba.klix.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import ba.klix.android.ui.post.PostsRecyclerAdapter;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

abstract public class BaseCategoryFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, PostsRecyclerAdapter.LoadMoreListener,
        SwipeRefreshRecyclerView.SwipeRefreshEnabledListener, PostsRecyclerAdapter.ItemClickListener {

    private static final String TAG = BaseCategoryFragment.class.getSimpleName();

    private static final String KEY_LAST_POSITION = "KEY_LAST_POSITION";
    private static final String KEY_PAGE_NUMBER = "KEY_PAGE_NUMBER";

    protected App mApp;
    protected Category mCategory;
    protected SwipeRefreshRecyclerView mRecyclerView;
    protected PostsRecyclerAdapter mAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView mEmptyView;
    /**
     * Zero-based index of the last page requested from the network. onRefresh resets it and
     * onLoadMore advances it.
     */
    protected int page = 0;
    protected AppCompatActivity mActivity;
    /**
     * Set once a network page shows; a cached page that lands later replaces nothing.
     */
    private boolean mNetworkPageShown;

    public BaseCategoryFragment() {
        // Starts with an empty Category so its members can be read before extractArguments sets
        // the real one.
        mCategory = new Category();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category, container, false);
        mRecyclerView = view.findViewById(R.id.fragment_category_listView);
        mSwipeRefreshLayout = view.findViewById(R.id.fragment_category_swipeContainer);
        mEmptyView = view.findViewById(R.id.fragment_category_emptyView);
        return view;
    }

    /**
     * Hook that runs before the adapter is built. The base does nothing, so a subclass that needs
     * its category must set mCategory here.
     */
    protected void extractArguments() {
        //nop
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "[onActivityCreated]");
        // The cast requires the host to be an AppCompatActivity whose application is App.
        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) mActivity.getApplication();

        // Order matters: prepareListAndAdapter reads mCategory's titles and remote id, so the
        // arguments must be extracted first.
        extractArguments();
        prepareListAndAdapter();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i(TAG, "onViewStateRestored");
        if (savedInstanceState == null) return;
        page = savedInstanceState.getInt(KEY_PAGE_NUMBER, 0);
        int index = savedInstanceState.getInt(KEY_LAST_POSITION, 0);
        // Marks the adapter as having more so that scrolling past the restored items can request
        // the next page.
        mAdapter.setHasMore(true);
        mRecyclerView.scrollToPosition(index);
    }

    protected void prepareListAndAdapter() {
        // The two nullable title arguments exclude each other. A category with subcategories
        // passes its display title first and null second; one without subcategories passes null
        // first and then the display title.
        mAdapter = new PostsRecyclerAdapter(ScreenAdsSourceType.OTHER, getActivity(), getActivity(), mCategory.getTitle(), mCategory.getSubcategories().isEmpty() ? null : mCategory.getDisplayTitle(), mCategory.getSubcategories().isEmpty() ? mCategory.getDisplayTitle() : null, this);

        GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions the adapter marks as single-span take one of the two columns; all
                // other positions span both.
                return mAdapter.isSingleSpanPosition(position) ? 1 : 2;
            }
        });
        mRecyclerView.setLayoutManager(glm);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setSwipeRefreshEnabledListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Starts with stored posts; network loading begins in onResume or when the user acts.
        loadPosts();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "[onResume]");
        // Fetches from the network only if the adapter has no items at resume time and the device
        // is online. For example, this happens when no stored posts have arrived yet.
        if(mAdapter.getItemCount() == 0 && App.instance.isConnected()) {
            fetchPosts();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        Log.d(TAG, "[onDestroy]");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState");

        // Saves the first fully visible item. When no item is fully visible this is
        // RecyclerView.NO_POSITION (-1).
        int currentPosition = (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) ?
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition()
                :
                ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        outState.putInt(KEY_LAST_POSITION, currentPosition);
        outState.putInt(KEY_PAGE_NUMBER, page);
    }

    /** Listeners */
    //Swipe refresh implementation
    @Override
    public void onRefresh() {

        // A refresh always restarts from page 0, so its result replaces the list in onEvent.
        page = 0;

        if (!mApp.isConnected()) {
            // Offline, no event will follow, so the spinner is stopped here and the retry footer
            // is shown.
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout,
                    getString(R.string.no_internet_connection));
            mAdapter.showRetryLoadingMoreFooter();
        } else {
            fetchPosts();
        }
    }

    @Override
    public void onLoadMore(boolean showLoading) {
        Log.d(TAG, "onLoadMore");
        // A retry (showLoading) asks again for the page that failed.
        if (!showLoading) {
            // A normal scroll to the end moves to the next page. For example, once page 2 is
            // shown, a load-more asks for page 3, and a retry after page 3 fails asks for page 3
            // again.
            page++;
        }
        fetchPosts();
    }

    @Override
    public void setSwipeRefreshEnabled(boolean swipeRefreshEnabled) {
        mSwipeRefreshLayout.setEnabled(swipeRefreshEnabled);
    }

    @Override
    public void onItemClick(@NonNull Post post) {
        Log.d(TAG, "[onItemClick]");
        PostActivity.showPost(mActivity, post);
    }

    @Override
    public void onCategoryClick(@NonNull Category category) {
        CategoryActivity.showCategory(mActivity, category);
    }

    @Override
    public void onTagClick(@NonNull String tagName, @NonNull String tagId, @NonNull String categoryTitle) {
        // Tag screens opened from the list get an empty tag path.
        CategoryActivity.showTaggedPosts(mActivity, tagName, "", tagId, categoryTitle);
    }

    /**
     * Background Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.CategoryPostsLoaded event) {
        Log.i(TAG, "onEvent Events.CategoryPostsLoaded");
        // Other feeds' pages (another category, a tag or the studio) are not this one's.
        if (!TextUtils.equals(event.getId(), mCategory.getRemoteId())) {
            return;
        }
        // A cached result stops the spinner too: when the server cannot be reached, the fetch
        // falls back to the cache and no network result follows.
        mSwipeRefreshLayout.setRefreshing(false);
        // Once any network page is shown, later cached results are dropped, so stale posts never
        // overwrite fresh ones.
        if (event.fromCache() && mNetworkPageShown) {
            return;
        }

        if (event.isSuccessful()) {
            // Page 0 replaces the list whatever its source. For example, cached page 0 is shown
            // first, then network page 0 clears it and shows the fresh posts.
            if (event.getPage() == 0) {
                mAdapter.clearItems();
            }
            for (Post post : event.getPosts()) {
                Log.d(TAG, "size: " + post.getSize());
            }
            mAdapter.addAll(event.getPosts());
            // Only network pages decide whether more pages exist. An empty network page turns
            // load-more off; cached results leave the flag as it was.
            if(!event.fromCache()) {
                mNetworkPageShown = true;
                mAdapter.setHasMore(event.getPosts().size() > 0);
            }
        } else {
            Log.w(TAG, "error loading category posts: " + event.getErrorMessage());
            InfoUtils.showNegativeToast(mSwipeRefreshLayout,
                    getString(R.string.error_fetching_data, event.getErrorMessage()));
            // On error, the footer switches to a retry instead of continuing to load.
            mAdapter.showRetryLoadingMoreFooter();
        }
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when nothing at all is listed after this event, for example
        // after a failed first page with no stored posts.
        mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    //Network and DB calls
    protected void fetchPosts() {
        Log.d(TAG, "fetchPosts");
        mEmptyView.setVisibility(View.GONE);
        // Only page 0 shows the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(page == 0);
        // The result comes back later as a CategoryPostsLoaded event carrying this remote id and
        // page.
        BackgroundWorker.getInstance().fetchCategoryPosts(mCategory.getRemoteId(), page);
    }

    protected void loadPosts() {
        Log.d(TAG, "loadPosts");
        // Asks the worker for this category's stored posts, with no page number.
        BackgroundWorker.getInstance().loadCategoryPosts(mCategory.getRemoteId());
    }


}
