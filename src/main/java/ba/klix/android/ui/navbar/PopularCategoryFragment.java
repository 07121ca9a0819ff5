/*
 * A tab that reuses the inherited list and refresh handling but pages through popular posts
 * instead of latest ones. handleFetchPosts asks BackgroundWorker for the current page when online,
 * or for stored popular posts when offline. The results arrive on the main thread as
 * PopularPostsLoaded and go to the shared handlePostsLoaded. A ScrollToTop carrying this tab's TAG
 * first scrolls to the top, and a later tap at the top reloads from page 0. A Class event naming
 * this exact class clears the list and reloads it.
 */
package ba.klix.android.ui.navbar;

import android.util.Log;

import ba.klix.android.App;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.ui.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularCategoryFragment extends LatestCategoryFragment {

    public static final String TAG = "PopularCategoryFragment";

    @Override
    protected void handleFetchPosts() {
        if (App.instance.isConnected()) {
            // The spinner is started only for an empty list that is not already refreshing, so
            // loading further pages below existing items does not show the pull spinner.
            if ((mAdapter.getItemCount() == 0) && !isRefreshing) {
                isRefreshing = true;
                mSwipeRefreshLayout.setRefreshing(true);
            }
            BackgroundWorker.getInstance().fetchPopularPosts(pageNumber);

        } else {
            // Offline, only the first page is loaded from storage; later pages are skipped.
            if (pageNumber == 0) {
                BackgroundWorker.getInstance().loadPopularPosts();
            }
        }
    }

    @Override
    protected void reportScreenView() {
        mApp.sendBasicScreenView("Najčitanije");
    }

    /**
     * Latest's pages are not this tab's: the subscriber inherited from LatestCategoryFragment
     * would put them in this list.
     */
    @Override
    public void onEvent(Events.LatestPostsLoaded event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.PopularPostsLoaded event) {
        Log.i(TAG, "onEventMainThread Events.PopularPostsLoaded");

        handlePostsLoaded(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MainActivity.ScrollToTop event) {
        if (event.tag.equals(TAG)) {
            Log.d(TAG, "onEventMainThread ScrollToTop");

            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                mRecyclerView.scrollToPosition(0);

            } else {
                long currentTimestamp = System.currentTimeMillis();
                // A refresh by tab selection is allowed once per 60000 ms; a tap at 130000 after a
                // refresh at 100000 gives 30000, which is not over the limit, so it only logs
                // "still 30000 to go".
                if ((currentTimestamp - refreshBySelectionTimestamp) > 60000L) {

                    // The window restarts here even if the refresh below is then skipped for being
                    // offline or already refreshing.
                    refreshBySelectionTimestamp = currentTimestamp;

                    if (App.instance.isConnected() && !isRefreshing) {
                        isRefreshing = true;
                        mSwipeRefreshLayout.setRefreshing(true);

                        pageNumber = 0;

                        fetchPosts();
                    }

                } else {
                    Log.d(TAG, "still " + (60000L - (currentTimestamp - refreshBySelectionTimestamp)) + " to go");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(Class type) {
        // Only an exact class match counts, so an instance of a subclass ignores this event.
        if (type.equals(this.getClass())) {
            Log.d(TAG, "onEvent " +  type + " - refreshing popular posts");

            if (!isRefreshing) {
                isRefreshing = true;
                mSwipeRefreshLayout.setRefreshing(true);

                pageNumber = 0;
                // Unlike the ScrollToTop path, this empties the list before the request rather
                // than waiting for the reply.
                mAdapter.clearItems();

                fetchPosts();
            }
        }

    }
}
