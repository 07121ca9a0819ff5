/*
 * Reuses the latest-posts list flow for the popular feed. handleFetchPosts calls fetchPopularPosts
 * or loadPopularPosts, and the result arrives as PopularPostsLoaded and goes through the inherited
 * handlePostsLoaded. reportScreenView sends a different screen name. The ScrollToTop handler is
 * repeated because the base version compares events against the base class's TAG.
 */
package ba.klix.android.ui;

import android.util.Log;

import ba.klix.android.App;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularCategoryFragment extends LatestCategoryFragment {

    /**
     * Hides the base TAG; inherited methods still log and compare with the base value.
     */
    public static final String TAG = "PopularCategoryFragment";

    public PopularCategoryFragment() {
        super();
    }

    @Override
    protected void handleFetchPosts() {
        if (App.instance.isConnected()) {
            if (mAdapter.getItemCount() == 0) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            // Sends the inherited pageNumber, so refresh, load-more and resume page through this
            // feed just as they do in the latest list.
            BackgroundWorker.getInstance().fetchPopularPosts(pageNumber);
        } else {
            BackgroundWorker.getInstance().loadPopularPosts();
        }
    }

    @Override
    protected void reportScreenView() {
        mApp.sendBasicScreenView("Najčitanije");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.PopularPostsLoaded popularPostsLoaded) {
        Log.i(TAG, "onEventMainThread Events.PopularPostsLoaded");
        handlePostsLoaded(popularPostsLoaded);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MainActivity.ScrollToTop payload) {
        if (!payload.tag.equals(TAG)) {
            return;
        }
        Log.d(TAG, "onEventMainThread ScrollToTop");
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            // reselecting the tab at the top refreshes at most once a minute
            long currentTimeMillis = System.currentTimeMillis();
            long timeSpanToNow = currentTimeMillis - refreshBySelectionTimestamp;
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
    @Override
    public void onEvent(Class fragmentClass) {
        if (fragmentClass.equals(this.getClass())) {
            Log.d(TAG, "onEvent " + fragmentClass);
            fetchPosts();
        }
    }
}
