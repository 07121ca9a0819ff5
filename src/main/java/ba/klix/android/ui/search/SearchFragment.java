/*
 * Searches the post archive and shows the results in a grid that loads more pages on scroll.
 * setSearchParams stores the term, category and date and resets the page. fetchPosts turns the
 * category into a category or subcategory id and enqueues the request; its callback appends the
 * page to the adapter. onLoadMore moves to the next page and onRefresh returns to page 0. Only one
 * request is in flight at a time (mCall), and onDestroyView cancels it and drops the binding,
 * which the callbacks check before touching views.
 */
package ba.klix.android.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.ads.types.ScreenAdsSourceType;
import ba.klix.android.databinding.FragmentCategoryBinding;
import ba.klix.android.model.Category;
import ba.klix.android.model.Post;
import ba.klix.android.model.SearchResults;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.post.PostsRecyclerAdapter;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The posts tab of SearchActivity: the archive search (pretraga?seed=arhiva) for a term, a
 * category and a date, shown in the feeds' two-column grid and paged on scroll. Nothing is
 * searched before setSearchParams is called; the parameters may arrive before the view exists and
 * are then searched once it does.
 */
public class SearchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PostsRecyclerAdapter.LoadMoreListener, PostsRecyclerAdapter.ItemClickListener,
        SwipeRefreshRecyclerView.SwipeRefreshEnabledListener {

    private static final String TAG = SearchFragment.class.getSimpleName();

    /**
     * The search fields outlive the view, because onDestroyView nulls only the binding and
     * adapter, so a recreated view searches again with them.
     */
    private String mTerm;
    private Category mCategory;
    private String mDate;
    /**
     * Becomes true on the first setSearchParams and stays true; it decides whether onCreateView
     * and onRefresh search at all.
     */
    private boolean mParamsSet;
    /**
     * Zero-based page of the last request (the "str" parameter).
     */
    private int page;
    /**
     * The single request in flight; cancelled before a new one is enqueued and when the view is
     * destroyed.
     */
    private Call<SearchResults> mCall;

    private FragmentCategoryBinding mBinding;
    private PostsRecyclerAdapter mAdapter;

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCategoryBinding.inflate(inflater, container, false);
        mAdapter = new PostsRecyclerAdapter(ScreenAdsSourceType.OTHER, getActivity(), getActivity(), "", null, null, this);

        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions the adapter marks single-span take one of the two columns; every other
                // position spans both.
                return mAdapter.isSingleSpanPosition(position) ? 1 : 2;
            }
        });
        mBinding.fragmentCategoryListView.setLayoutManager(glm);
        mBinding.fragmentCategoryListView.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(this);
        mBinding.fragmentCategoryListView.setSwipeRefreshEnabledListener(this);
        mBinding.fragmentCategorySwipeContainer.setOnRefreshListener(this);
        mBinding.fragmentCategoryEmptyView.setText(R.string.no_results);
        mBinding.fragmentCategoryEmptyView.setVisibility(View.GONE);

        // Parameters that arrived while there was no view are searched now.
        if (mParamsSet) {
            fetchPosts();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled call makes the callbacks return early through their isCanceled check.
        if (mCall != null) {
            mCall.cancel();
        }
        // The null binding tells any callback that still arrives that there are no views to
        // update.
        mBinding = null;
        mAdapter = null;
    }

    /**
     * Starts a new search from the first page. The term may be null (a category browse), the
     * category null (all categories) and the date ("yyyy-m-d") null (any date).
     */
    public void setSearchParams(String term, Category category, String date) {
        Log.d(TAG, "setSearchParams term=" + term + " date=" + date);
        mTerm = term;
        mCategory = category;
        mDate = date;
        mParamsSet = true;
        // With a view, the list is cleared and searched at once; without one, onCreateView
        // searches later.
        page = 0;
        if (mAdapter != null) {
            mAdapter.clearItems();
            fetchPosts();
        }
    }

    private void fetchPosts() {
        Log.d(TAG, "fetchPosts page=" + page);
        // A newer request replaces an older one, so a late answer for other parameters is never
        // shown.
        if (mCall != null) {
            mCall.cancel();
        }
        mBinding.fragmentCategoryEmptyView.setVisibility(View.GONE);
        // The pull spinner shows only for the first page, so loading a later page does not show
        // it.
        mBinding.fragmentCategorySwipeContainer.setRefreshing(page == 0);

        // As in the feeds, a category with subcategories is a top category and one without is a
        // subcategory.
        String categoryId = null;
        String subcategoryId = null;
        // With no category, both ids stay null and all categories are searched.
        if (mCategory != null) {
            if (mCategory.getSubcategories().isEmpty()) {
                subcategoryId = mCategory.getRemoteId();
            } else {
                categoryId = mCategory.getRemoteId();
            }
        }

        // Captured because page can change before the answer arrives, for example when onLoadMore
        // increments it for the next scroll.
        final int requestedPage = page;
        mCall = Api.getInstance().search(mTerm, categoryId, subcategoryId, mDate, page);
        mCall.enqueue(new Callback<SearchResults>() {
            @Override
            public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                // Answers for cancelled calls, or arriving after the view is gone or the fragment
                // detached, are dropped; otherwise mBinding would be null here.
                if (call.isCanceled() || mBinding == null || !isAdded()) {
                    return;
                }
                mBinding.fragmentCategorySwipeContainer.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Page 0 replaces the list, and an empty page ends the paging.
                    if (requestedPage == 0) {
                        mAdapter.clearItems();
                    }
                    // A success clears any earlier retry state.
                    mAdapter.retryLoadingMore = false;
                    List<Post> posts = response.body().getPosts();
                    mAdapter.addAll(posts);
                    // An empty page ends the paging: if page 2 returns no posts, the adapter is
                    // told there is nothing more.
                    mAdapter.setHasMore(!posts.isEmpty());
                } else {
                    // Loaded items stay, and the retry footer lets onLoadMore(true) ask for the
                    // same page again.
                    InfoUtils.showNegativeToast(mBinding.getRoot(), getString(R.string.error_fetching_data, response.message()));
                    mAdapter.showRetryLoadingMoreFooter();
                }
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when the adapter reports zero items, not when a later
                // page fails.
                mBinding.fragmentCategoryEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<SearchResults> call, Throwable t) {
                // Logged before the cancel check, so cancelled calls are logged too.
                Log.w(TAG, "search onFailure: " + t);
                if (call.isCanceled() || mBinding == null || !isAdded()) {
                    return;
                }
                mBinding.fragmentCategorySwipeContainer.setRefreshing(false);
                InfoUtils.showNegativeToast(mBinding.getRoot(), getString(R.string.error_fetching_data, t.getMessage()));
                mAdapter.showRetryLoadingMoreFooter();
                mBinding.fragmentCategoryEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Before any parameters there is nothing to search, so the spinner the swipe started is
        // turned off.
        if (!mParamsSet) {
            mBinding.fragmentCategorySwipeContainer.setRefreshing(false);
            return;
        }
        // Reset before the connection check, so a retry after a failed refresh asks for page 0.
        page = 0;
        if (!App.instance.isConnected()) {
            mBinding.fragmentCategorySwipeContainer.setRefreshing(false);
            InfoUtils.showNegativeToast(mBinding.getRoot(), getString(R.string.no_internet_connection));
            mAdapter.showRetryLoadingMoreFooter();
            return;
        }
        fetchPosts();
    }

    /**
     * A retry asks again for the page that failed; otherwise the next page is asked for.
     */
    @Override
    public void onLoadMore(boolean isRetry) {
        Log.d(TAG, "onLoadMore isRetry=" + isRetry);
        if (!isRetry) {
            // After page 0, scrolling asks for page 1; if that fails, a retry asks for page 1
            // again because page is not advanced.
            page++;
        }
        fetchPosts();
    }

    @Override
    public void setSwipeRefreshEnabled(boolean isEnabled) {
        // The list decides when pulling to refresh is allowed, so swipes meant for the list do not
        // start a refresh.
        mBinding.fragmentCategorySwipeContainer.setEnabled(isEnabled);
    }

    @Override
    public void onItemClick(Post post) {
        PostActivity.showPost(getActivity(), post);
    }

    @Override
    public void onCategoryClick(Category category) {
        CategoryActivity.showCategory(getActivity(), category);
    }

    @Override
    public void onTagClick(String tagTitle, String tagId, String categoryTitle) {
        // An empty string goes as the second argument.
        CategoryActivity.showTaggedPosts(getActivity(), tagTitle, "", tagId, categoryTitle);
    }
}
