/*
 * Shows the posts for one tag, passed in as fragment arguments, in the list that
 * BaseCategoryFragment provides. showTaggedPosts packs the tag name, path, remote id and category
 * name into a Bundle. extractArguments reads them back and asks the host CategoryActivity to load
 * the category's logo. fetchPosts then requests the tag's posts for the current page and writes
 * the reply into the shared adapter.
 */
package ba.klix.android.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ba.klix.android.R;
import ba.klix.android.model.PostsResults;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.category.CategoryActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TagFragment extends BaseCategoryFragment {
    private static final String TAG = "TagFragment";
    private static final String EXTRA_TAG_ID = "EXTRA_TAG_ID";
    private static final String EXTRA_TAG_NAME = "EXTRA_TAG_NAME";
    private static final String EXTRA_TAG_PATH = "EXTRA_TAG_PATH";
    public static final  String EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME";		// constants


    private String mTagPath;
    private String mTagName;
    private String mTagId;
    private String mCategoryName;

    public TagFragment() {
    }

    /**
     * The arguments travel in a Bundle rather than constructor parameters, so the system can
     * recreate the fragment with its no-argument constructor and keep the same tag.
     */
    public static Fragment showTaggedPosts(String tagName, String tagPath, String tagRemoteId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TAG_NAME, tagName);
        bundle.putString(EXTRA_TAG_PATH, tagPath);
        bundle.putString(EXTRA_TAG_ID, tagRemoteId);
        bundle.putString(EXTRA_CATEGORY_NAME, categoryName);
        Fragment fragment = new TagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void extractArguments() {
        // Each value is null when its key is missing. getArguments() must be non-null, which holds
        // for fragments built by showTaggedPosts.
        mTagPath = getArguments().getString(EXTRA_TAG_PATH);
        mTagName = getArguments().getString(EXTRA_TAG_NAME);
        mTagId = getArguments().getString(EXTRA_TAG_ID);
        // The cast below requires the host to be a CategoryActivity, otherwise a
        // ClassCastException is thrown.
        mCategoryName = getArguments().getString(EXTRA_CATEGORY_NAME);

        ((CategoryActivity)getActivity()).loadCategoryLogo(mCategoryName);
    }



    /**
     * A tag feed keeps no cache: its posts come only from fetchPosts.
     */
    @Override
    protected void loadPosts() {
    }

    @Override
    protected void fetchPosts() {
        Log.d(TAG, "fetchPosts");
        mSwipeRefreshLayout.setRefreshing(page == 0);
        // mTagId is the remote id string given to showTaggedPosts; page is the counter from the
        // base class.
        Api.getInstance().fetchTaggedPosts(mTagId, page)
                .enqueue(new Callback<PostsResults>() {
                    @Override
                    public void onResponse(Call<PostsResults> call, Response<PostsResults> response) {
                        // Replies that arrive after the fragment is detached are dropped, since
                        // getString and mActivity need it attached.
                        if (!isAdded())
                            return;
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.isSuccessful()) {
                            // When page is 0 the reply replaces the list; any later page is
                            // appended to it.
                            if (page == 0)
                                mAdapter.clearItems();
                            PostsResults result = response.body();
                            mAdapter.addAll(result.getPosts());
                            // A page with zero posts marks the feed as having no more pages.
                            mAdapter.setHasMore(result.getPosts().size() > 0);

                        } else {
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
                        // On a network failure the list keeps its items and is only redrawn.
                        Toast.makeText(mActivity, getString(R.string.error_fetching_data, t.getMessage()), Toast.LENGTH_SHORT).show();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

}
