/*
 * Shows a two-column grid of posts for one fixed tag id, requested page by page straight through
 * Api rather than through a background service. onActivityCreated builds the adapter and grid,
 * registers with EventBus and starts the page-0 request. Pull-to-refresh sets page back to 0, and
 * load-more moves it forward. Each Retrofit reply replaces the list when it was for page 0 and
 * appends to it otherwise. The fragment also takes CategoryPostsLoaded events for mCategory's
 * remote id, and it unregisters from EventBus in onDestroy.
 */
package ba.klix.android.ui.navbar;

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
import ba.klix.android.ui.post.PostsRecyclerAdapter;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudioTagFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PostsRecyclerAdapter.LoadMoreListener, SwipeRefreshRecyclerView.SwipeRefreshEnabledListener,
        PostsRecyclerAdapter.ItemClickListener {

    private static final String TAG = "BaseCategoryFragment";

    private static final String KEY_PAGE_NUMBER = "KEY_PAGE_NUMBER";
    private static final String KEY_LAST_POSITION = "KEY_LAST_POSITION";

    protected AppCompatActivity mActivity;
    protected App mApp;

    protected SwipeRefreshRecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView mEmptyView;

    protected PostsRecyclerAdapter mAdapter;

    /**
     * Zero-based number of the page last asked for; a reply for page 0 replaces the list rather
     * than adding to it.
     */
    protected int page = 0;
    /**
     * Starts as an empty Category; its titles set the adapter's headers and its remote id filters
     * CategoryPostsLoaded events.
     */
    protected Category mCategory = new Category();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        mRecyclerView = rootView.findViewById(R.id.fragment_category_listView);
        mSwipeRefreshLayout = rootView.findViewById(R.id.fragment_category_swipeContainer);
        mEmptyView = rootView.findViewById(R.id.fragment_category_emptyView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "[onActivityCreated]");

        mActivity = (AppCompatActivity) getActivity();
        mApp = (App) mActivity.getApplication();

        // A view created again gets a new, empty adapter, so paging starts over.
        page = 0;
        prepareListAndAdapter();
    }

    protected void prepareListAndAdapter() {

        // create RecyclerAdapter
        mAdapter = new PostsRecyclerAdapter(ScreenAdsSourceType.OTHER,
                getActivity(),
                getActivity(),
                mCategory.getTitle(),
                mCategory.getSubcategories().isEmpty() ? null : mCategory.getDisplayTitle(),
                mCategory.getSubcategories().isEmpty() ? mCategory.getDisplayTitle() : null,
                this);

        // set layout
        int spanCount = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, spanCount);
        // Positions the adapter marks as single-span take one of the two columns, so two such
        // items sit side by side; every other position fills the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.isSingleSpanPosition(position))
                    return 1;
                else
                    return 2;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setSwipeRefreshEnabledListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // start fetching data
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        fetchPosts();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "[onResume]");

        // When the page-0 request came back with nothing or failed, coming back to the screen
        // while online asks again.
        if (mAdapter.getItemCount() == 0 && App.instance.isConnected()) {
            fetchPosts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "[onDestroy]");

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.i(TAG, "onSaveInstanceState");

        int lastVisibleItemPos;

        //save first completely visible item
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisibleItemPos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else {
            lastVisibleItemPos = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        // This is -1 when no item is completely visible.
        outState.putInt(KEY_LAST_POSITION, lastVisibleItemPos);

        // save page number
        outState.putInt(KEY_PAGE_NUMBER, page);
    }

    /**
     * @see androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
     */
    @Override
    public void onRefresh() {
        // Page is reset before the connection check, so a retry from the footer while offline
        // later asks for page 0 and replaces the list.
        page = 0;
        if (!mApp.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            mAdapter.showRetryLoadingMoreFooter();
            return;
        }
        fetchPosts();
    }

    /**
     * @see PostsRecyclerAdapter.LoadMoreListener
     */
    @Override
    public void onLoadMore(boolean retryWasClicked) {
        Log.d(TAG, "onLoadMore");
        // Page moves forward before the request. Results are appended unless page is 0. A retry
        // asks again for the page that failed.
        if (!retryWasClicked) {
            // If page 2 fails, retry asks for page 2 again, while the next normal scroll asks for
            // page 3.
            page++;
        }
        fetchPosts();
    }

    @Override
    public void setSwipeRefreshEnabled(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * @see ba.klix.android.ui.post.PostsRecyclerAdapter.ItemClickListener
     */
    @Override
    public void onItemClick(Post post) {
        Log.d(TAG, "[onItemClick]");

        PostActivity.showPost(mActivity, post);
    }

    /**
     * @see ba.klix.android.ui.post.PostsRecyclerAdapter.ItemClickListener
     */
    @Override
    public void onCategoryClick(Category category) {
        CategoryActivity.showCategory(mActivity, category);
    }

    /**
     * @see ba.klix.android.ui.post.PostsRecyclerAdapter.ItemClickListener
     */
    @Override
    public void onTagClick(String tagName, String tagId, String categoryTitle) {
        CategoryActivity.showTaggedPosts(mActivity, tagName, "", tagId, categoryTitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.CategoryPostsLoaded event) {
        Log.i(TAG, "onEvent Events.CategoryPostsLoaded");
        // Other feeds' pages are not this one's.
        if (!TextUtils.equals(event.getId(), mCategory.getRemoteId())) {
            return;
        }

        // A cached result leaves the spinner running, because the network reply is still expected.
        if (!event.fromCache()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (event.isSuccessful()) {
            if (event.getPage() == 0) {
                mAdapter.clearItems();
            }

            for (Post post : event.getPosts()) {
                Log.d(TAG, "size: " + post.getSize());
            }

            mAdapter.addAll(event.getPosts());

            // Only a network page can end paging: an empty page turns load-more off. Cached pages
            // never change it.
            if (!event.fromCache())
                mAdapter.setHasMore(event.getPosts().size() > 0);

        } else {
            Log.w(TAG, "error loading category posts: " + event.getErrorMessage());
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.error_fetching_data, event.getErrorMessage()));

            mAdapter.showRetryLoadingMoreFooter();
        }

        mAdapter.notifyDataSetChanged();
        // The empty view shows only when the adapter reports no items after this update.
        mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    protected void fetchPosts() {
        Log.d(TAG, "fetchPosts");

        mAdapter.showFirstPostAsBig = false;

        // Only a page-0 request shows the pull spinner; later pages load below the list without
        // it.
        mSwipeRefreshLayout.setRefreshing(page == 0);
        // A refresh can reset page while a later page is still on its way, so the reply goes by
        // the page it asked for.
        final int requestedPage = page;
        Api.getInstance().fetchTaggedPosts("85116", requestedPage).enqueue(new Callback<PostsResults>() {
            @Override
            public void onResponse(Call<PostsResults> call, Response<PostsResults> response) {
                // The reply can arrive after the fragment is detached, when getString and the
                // views can no longer be used.
                if (!isAdded()) {
                    return;
                }

                mSwipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (requestedPage == 0) {
                        mAdapter.clearItems();
                    }

                    PostsResults results = response.body();

                    mAdapter.addAll(results.getPosts());

                    // A page with no posts turns load-more off, so scrolling stops asking for
                    // further pages.
                    mAdapter.setHasMore(results.getPosts().size() > 0);

                } else {
                    // Posts already shown stay in place; a failed response only shows a toast.
                    Toast.makeText(mActivity, getString(R.string.error_fetching_data, response.message()), Toast.LENGTH_SHORT).show();
                }

                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<PostsResults> call, Throwable t) {
                // Logging comes before the isAdded check, so failures are recorded even after the
                // fragment has gone.
                Log.w(TAG, "fetchTaggedPosts onFailure: " + t);

                if (!isAdded()) {
                    return;
                }

                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mActivity, getString(R.string.error_fetching_data, t.getMessage()), Toast.LENGTH_SHORT).show();
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
