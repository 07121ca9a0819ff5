/*
 * Shows a two-column grid of posts for one fixed tag, fetched from the API page by page, with
 * pull-to-refresh and load-more. onActivityCreated builds the adapter and grid in
 * prepareListAndAdapter, which also registers on the EventBus and requests the first page. Later
 * fetches come from onRefresh, from onLoadMore, and from onResume when the list is empty. The
 * shared page counter picks the page each request asks for: a reply to page 0 replaces the list
 * and later pages append to it. Category-post events from the bus are applied only when their id
 * matches mCategory's remote id.
 */
package ba.klix.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import ba.klix.android.model.PostsResults;
import ba.klix.android.service.Events;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudioTagFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PostsRecyclerAdapter.LoadMoreListener,
        SwipeRefreshRecyclerView.SwipeRefreshEnabledListener,
        PostsRecyclerAdapter.ItemClickListener {
    private static final String TAG = "BaseCategoryFragment";
    private static final String KEY_PAGE_NUMBER = "KEY_PAGE_NUMBER";
    private static final String KEY_LAST_POSITION = "KEY_LAST_POSITION";
    protected SwipeRefreshRecyclerView mRecyclerView;
    protected TextView mEmptyView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected PostsRecyclerAdapter mAdapter;
    protected Category mCategory = new Category();
    protected App mApp;
    protected AppCompatActivity mActivity;
    /**
     * Zero-based page that the next fetchPosts asks for. onActivityCreated and onRefresh reset it
     * to 0, and a non-retry onLoadMore advances it.
     */
    protected int page = 0;

    public StudioTagFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_category, container, false);

        mRecyclerView = view.findViewById(R.id.fragment_category_listView);
        mSwipeRefreshLayout = view.findViewById(R.id.fragment_category_swipeContainer );
        mEmptyView = view.findViewById(R.id.fragment_category_emptyView);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "[onActivityCreated]");
        // Both fields are set before prepareListAndAdapter because the grid layout manager and
        // onRefresh use them. The cast throws ClassCastException if the host is not an
        // AppCompatActivity.
        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) mActivity.getApplication();

        // A view recreated from the back stack gets a new, empty adapter, so paging starts over.
        page = 0;
        prepareListAndAdapter();
    }

    protected void prepareListAndAdapter() {
        // Whether mCategory has subcategories decides which title slot gets the display title.
        // With none it goes in the second slot, otherwise in the first, and the other slot is
        // null.
        mAdapter = new PostsRecyclerAdapter(ScreenAdsSourceType.OTHER, getActivity(), getActivity(), mCategory.getTitle(),
                mCategory.getSubcategories().isEmpty() ? null : mCategory.getDisplayTitle(),
                mCategory.getSubcategories().isEmpty() ? mCategory.getDisplayTitle() : null,
                this);
        // Items the adapter marks as single-span take one of the two columns, so two of them share
        // a row. Every other item spans both columns and fills a row alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2 /*number of grid columns*/);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (mAdapter.isSingleSpanPosition(position) ? 1 : 2);
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(this);

        mRecyclerView.setSwipeRefreshEnabledListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Registered only after the adapter exists, because onEvent uses it. This pairs with the
        // unregister in onDestroy; a view recreated from the back stack comes here again before
        // onDestroy, so the subscriber may already be registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The first page is requested only after the list and listeners are wired, since the reply
        // writes straight into mAdapter.
        fetchPosts();
    }



    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "[onResume]");
        // Fetches again on return only when nothing is shown and a connection exists. For example,
        // if the first load failed while offline, the list is empty, and resuming with a network
        // re-requests the current page.
        if (mAdapter.getItemCount() == 0 && App.instance.isConnected()) {
            fetchPosts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "[onDestroy]");
        // Matches the register in prepareListAndAdapter, so the bus stops delivering events to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState");

        int lastVisiblePosition = 0;
        // prepareListAndAdapter installs a GridLayoutManager, which extends LinearLayoutManager,
        // so this first branch is the one taken. The value saved is the first fully visible item,
        // or -1 when no item is fully visible.
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else {
            lastVisiblePosition = ((GridLayoutManager)mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        outState.putInt(KEY_LAST_POSITION, lastVisiblePosition);
        outState.putInt(KEY_PAGE_NUMBER, page);
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, so its reply clears the list before
        // adding posts. When offline, it instead stops the spinner, shows a notice and shows the
        // retry footer, and sends no request.
        page = 0;
        if (!mApp.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            mAdapter.showRetryLoadingMoreFooter();
            return;
        }

        fetchPosts();
    }

    @Override
    public void onLoadMore(boolean isRetry) {
        Log.d(TAG, "onLoadMore");
        // The page is advanced before the request because fetchPosts reads it when building the
        // call. After page 2, the next call asks for page 3. A retry asks again for the page that
        // failed.
        if (!isRetry) {
            page++;
        }

        fetchPosts();
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enable) {
        // Lets the recycler view switch the pull-to-refresh gesture on and off.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onItemClick(Post post) {
        Log.d(TAG, "[onItemClick]");
        PostActivity.showPost(mActivity, post);
    }

    @Override
    public void onCategoryClick(Category category) {
        CategoryActivity.showCategory(mActivity, category);
    }

    @Override
    public void onTagClick(String title, String remoteId, String categoryName) {
        // The path argument is passed as an empty string here; only the title, remote id and
        // category name come from the click.
        CategoryActivity.showTaggedPosts(mActivity, title, "", remoteId, categoryName);
    }

    //////// API HANDLERS ///////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.CategoryPostsLoaded event) {
        Log.i(TAG, "onEvent Events.CategoryPostsLoaded");
        // Other feeds' pages are not this one's.
        if (!TextUtils.equals(event.getId(), mCategory.getRemoteId())) {
            return;
        }

        // Only network results stop the spinner and decide whether more pages exist. Cached
        // results are shown but change neither of these.
        if (!event.fromCache())
            mSwipeRefreshLayout.setRefreshing(false);

        if (event.isSuccessful()) {
            // Page 0 replaces the list and any later page appends to it. For example, page 0 with
            // 10 posts followed by page 1 with 10 posts shows 20.
            if (event.getPage() == 0)
                mAdapter.clearItems();
            for (Post p : event.getPosts()) {
                Log.d(TAG, "size: "+p.getSize());
            }
            mAdapter.addAll(event.getPosts());
            if (!event.fromCache())
                mAdapter.setHasMore(event.getPosts().size() > 0);

        } else {
            Log.w(TAG, "error loading category posts: " + event.getErrorMessage());
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.error_fetching_data, event.getErrorMessage()));
            mAdapter.showRetryLoadingMoreFooter();
        }
        mAdapter.notifyDataSetChanged();

        // The empty view shows only when the adapter holds no items after this update, including
        // after a failed first load.
        mEmptyView.setVisibility(mAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
    }

    ///////////// DATA FETCHING /////////

    protected void fetchPosts() {
        Log.d(TAG, "fetchPosts");

        mAdapter.showFirstPostAsBig = false;
        // Only a first-page request shows the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(page == 0);
        // A refresh can reset page while a later page is still on its way, so the reply goes by
        // the page it asked for.
        final int requestedPage = page;
        // The tag id is fixed here. The captured requestedPage, not the field, goes into both the
        // call and the reply's clear-or-append choice.
        Api.getInstance().fetchTaggedPosts("85116", requestedPage)
                .enqueue(new Callback<PostsResults>() {
                    @Override
                    public void onResponse(Call<PostsResults> call, Response<PostsResults> response) {
                        // A reply can arrive after the fragment is detached, and getString and
                        // mActivity need it attached, so the reply is dropped then.
                        if (!isAdded())
                            return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.isSuccessful()) {
                            if (requestedPage == 0)
                                mAdapter.clearItems();
                            PostsResults result = response.body();
                            mAdapter.addAll(result.getPosts());
                            // The same end-of-feed rule applies here: a page with zero posts marks
                            // the feed as having no more pages.
                            mAdapter.setHasMore(result.getPosts().size() > 0);

                        } else {
                            // On an HTTP error the list keeps its current items, and the toast
                            // shows the response's status message.
                            Toast.makeText(mActivity, getString(R.string.error_fetching_data, response.message()), Toast.LENGTH_SHORT).show();
                        }
                        mAdapter.notifyDataSetChanged();
                        mEmptyView.setVisibility(mAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<PostsResults> call, Throwable t) {
                        Log.w(TAG, "fetchTaggedPosts onFailure: " + t);
                        if (!isAdded())
                            return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(mActivity, getString(R.string.error_fetching_data, t.getMessage()), Toast.LENGTH_SHORT).show();
                        // On a network failure the list is left unchanged and only redrawn, and
                        // the empty view is not touched.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

}
