/*
 * Shows the home feed: a list mixing dynamic posts, category headers with their posts, ad slots,
 * job and studio blocks, and a row of tags. Fetches go through BackgroundWorker, and results come
 * back as EventBus events handled on the main thread, where the flat items list is rebuilt and
 * handed to the adapter. The isRefreshing flag is set in fetchPosts and cleared in the HomePosts
 * handler, so only one posts request is pending at a time. The wasConnected and hasLoadedContent
 * flags let onResume fetch again after the fragment started offline or after the connection comes
 * back.
 */
package ba.klix.android.ui.navbar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.Bootstrap;
import ba.klix.android.R;
import ba.klix.android.ads.consent.UserConsentService;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.ads.types.ScreenAdsSourceType;
import ba.klix.android.model.Category;
import ba.klix.android.model.HomePosts;
import ba.klix.android.model.Post;
import ba.klix.android.model.TagModel;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.ui.MainActivity;
import ba.klix.android.ui.ads_home.AdsHome;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.post.PostsRecyclerAdapter;
import ba.klix.android.ui.search.SearchActivity;
import ba.klix.android.utils.InfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        PostsRecyclerAdapter.ItemClickListener,
        UserConsentService.Observer {

    public static final String TAG = "HomeCategoryFragment";

    /**
     * Flat, ordered rows for the adapter, rebuilt from scratch on each successful HomePosts event,
     * so it holds only the latest response.
     */
    public List<Object> items = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected TextView mEmptyView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected AppCompatActivity mActivity;
    protected PostsRecyclerAdapter mAdapter;

    /**
     * Time of the last refresh triggered by re-selecting the tab. It starts at 0, so the first
     * ScrollToTop event always counts as older than a minute.
     */
    private long refreshBySelectionTimestamp;

    private LinearLayoutManager layoutManager;

    private final UserConsentService userConsentService = new UserConsentService(this);

    /**
     * Connection state seen at the last onActivityCreated or onResume; a change from false to true
     * makes onResume fetch again.
     */
    private boolean wasConnected = false;
    /**
     * Becomes true once a network fetch is started or a successful HomePosts event arrives. It
     * stays false when the fragment starts offline.
     */
    private boolean hasLoadedContent = false;
    private boolean isRefreshing = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_category, container, false);
        mRecyclerView = v.findViewById(R.id.fragment_home_category_recycler_view);
        mSwipeRefreshLayout = v.findViewById(R.id.fragment_category_swipeContainer);
        mEmptyView = v.findViewById(R.id.fragment_category_emptyView);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d(TAG, "[onActivityCreated]");

        mActivity = (AppCompatActivity) getActivity();

        // Each run of onActivityCreated starts from an empty list before the adapter is built.
        items = new ArrayList<>();

        prepareListAndAdapter();

        setHasOptionsMenu(true);

        // EventBus throws if the same subscriber registers twice, so this check covers
        // onActivityCreated running again on this instance; onDestroy does the matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Setting both flags here means the first onResume, which follows right after, does not
        // fetch a second time when online: both flags are already true, so its condition is false.
        wasConnected = App.instance.isConnected();

        if (App.instance.isConnected()) {
            fetchPosts();
            fetchTags();
            hasLoadedContent = true;
        } else {
            //load cached content when no internet connection
            BackgroundWorker.getInstance().loadHomePosts();
            // Left false so that onResume fetches from the network as soon as it sees a
            // connection.
            hasLoadedContent = false;
        }

        userConsentService.showConsent(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen view is reported on every resume, and again on each online swipe refresh.
        App.instance.sendBasicScreenView("Naslovnica");

        Log.d(TAG, "[onResume]");

        boolean isConnected = App.instance.isConnected();
        // Example: the fragment was created offline, so hasLoadedContent is false; when it is
        // later resumed online, the first clause holds and posts and tags are fetched. If a resume
        // saw no connection and the next one does, the second clause fires instead.
        if ((!hasLoadedContent && isConnected) || (!wasConnected && isConnected)) {
            Log.d(TAG, "[onResume] Connection available, refreshing content");
            fetchPosts();
            fetchTags();
            hasLoadedContent = true;
        }

        wasConnected = isConnected;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps menu items from stacking when the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_activity_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_main_search) {
            Intent intent = new Intent(mActivity, SearchActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "[onDestroy]");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "[onRefresh]");
        // An offline swipe stops the spinner at once and shows a toast instead of loading the
        // cache; tags are not fetched again on a swipe.
        if (!App.instance.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            return;
        }
        App.instance.sendBasicScreenView("Naslovnica");
        fetchPosts();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The job pager animates only between onStart and onStop. The null check covers a call
        // before prepareListAndAdapter has built the adapter.
        if (mAdapter != null)
            mAdapter.setJobsViewPagerAnimation(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mAdapter != null)
            mAdapter.setJobsViewPagerAnimation(false);
    }

    protected void prepareListAndAdapter() {
        mAdapter = new PostsRecyclerAdapter(
                ScreenAdsSourceType.HOME,
                getActivity(), getActivity(), "HOME_CATEGORY", "Naslovnica", null, this);

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The home feed has no paging, so load-more stays off; it is switched off again after each
        // successful rebuild.
        mAdapter.setHasMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void fetchPosts() {
        // Events can arrive after the fragment is detached, and getString below needs an attached
        // fragment.
        if (!isAdded() || getContext() == null) {
            return;
        }

        Log.d(TAG, "fetchPost");

        if (App.instance.isConnected()) {
            // A request made while another is pending is dropped. Only the HomePosts handler
            // clears this flag.
            if (isRefreshing) {
                return;
            }
            isRefreshing = true;

            mSwipeRefreshLayout.setRefreshing(true);
            BackgroundWorker.getInstance().fetchHomePosts();
        } else {
            // The offline branch shows a toast and reads the cached home posts without setting
            // isRefreshing.
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            BackgroundWorker.getInstance().loadHomePosts();
        }
    }

    private void fetchTags() {
        if (App.instance.isConnected()) {
            BackgroundWorker.getInstance().fetchHomeTags();
        }
    }

    @Override
    public void onItemClick(Post post) {
        PostActivity.showPost(getActivity(), post);
    }

    @Override
    public void onCategoryClick(Category category) {
        CategoryActivity.showCategory(mActivity, category);
    }

    @Override
    public void onTagClick(String tagName, String tagId, String categoryTitle) {
        CategoryActivity.showTaggedPosts(mActivity, tagName, "", tagId, categoryTitle);
    }

    /**
     * Refreshes the content if the last refresh is older than a minute, otherwise scrolls to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivity.ScrollToTop event) {
        if (event.tag.equals(TAG)) {
            Log.d(TAG, "onEventMainThread ScrollToTop");

            long currentTimeMillis = System.currentTimeMillis();
            // Example: if the last refresh was 20 s ago, 20000 > 60000 is false, so the list
            // scrolls up or logs "still 40000 to go".
            boolean lastRefreshLongerThanMinute = (currentTimeMillis - refreshBySelectionTimestamp) > 60 * 1000;

            if (lastRefreshLongerThanMinute && App.instance.isConnected()) {
                refreshBySelectionTimestamp = currentTimeMillis;
                fetchPosts();
            } else {
                // Reached when the minute has not passed or the device is offline. Away from the
                // top it scrolls smoothly; at the top within the minute it only logs.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    mRecyclerView.smoothScrollToPosition(0);
                } else if (!lastRefreshLongerThanMinute) {
                    Log.d(TAG, "still " + (60 * 1000 - (currentTimeMillis - refreshBySelectionTimestamp)) + " to go");
                } else {
                    refreshBySelectionTimestamp = currentTimeMillis;
                    if (App.instance.isConnected()) {
                        fetchPosts();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsEvent(Events.PostsTags event) {
        List<TagModel> tags = event.getTagModels();

        // Returns while detached, so no tag update reaches a fragment without an activity.
        if ((getContext() == null) || getActivity() == null)
            return;

        // A missing or empty tag list leaves the adapter's current tags in place.
        if (tags == null || tags.isEmpty())
            return;

        // Add KlixJob as first tag
        tags.add(0, new TagModel.KlixJob());

        mAdapter.setTags(tags);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePosts event) {
        Log.d(TAG, "onEvent " + event);

        // The flag is cleared for every HomePosts event, success or failure, so a failed request
        // does not block the next fetch.
        if (isRefreshing) {
            isRefreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // On failure the previous rows stay on screen, and a blank error message falls back to a
        // fixed text.
        if (!event.isSuccess()) {
            String errorMessage = event.getErrorMessage();
            if (errorMessage == null || errorMessage.trim().isEmpty()) {
                errorMessage = "Učitavanje sadržaja nije uspjelo.";
            }
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, errorMessage);
            return;
        }

        // Any successful event sets this, which stops the first clause in onResume from fetching
        // again.
        hasLoadedContent = true;
        items.clear();

        //add dynamic posts
        items.addAll(event.getDynamicPosts());

        // The studio block goes right after the dynamic posts, and only when it has items.
        if (!Bootstrap.shared.getKlixStudioItemsObject().getItems().isEmpty())
            items.add(Bootstrap.shared.getKlixStudioItemsObject());

        // each category header is followed by its posts, with ads and jobs around specific categories
        for (int i = 0; i < event.getOtherPosts().size(); i++) {

            // Example: other posts titled A, Biznis and Magazin give header A and its posts, then
            // LEADERBOARD_1, header Biznis and its posts, the job block if it has items,
            // LEADERBOARD_2, then LEADERBOARD_3, header Magazin and its posts.
            if ("Biznis".equals(event.getOtherPosts().get(i).getTitle())) {
                items.add(new AdsHome(AdsZone.LEADERBOARD_1));
            }

            if ("Magazin".equals(event.getOtherPosts().get(i).getTitle())) {
                items.add(new AdsHome(AdsZone.LEADERBOARD_3));
            }

            items.add(event.getOtherPosts().get(i));
            items.addAll(event.getOtherPosts().get(i).getPosts());

            if ("Biznis".equals(event.getOtherPosts().get(i).getTitle())) {

                if (!Bootstrap.shared.getJobItemsObject().getItems().isEmpty())
                    items.add(Bootstrap.shared.getJobItemsObject());

                items.add(new AdsHome(AdsZone.LEADERBOARD_2));
            }

        }

        // Ad state is reset on each rebuild, because the AdsHome rows are new objects every time.
        mAdapter.resetAdRequests();
        // The second argument is the number of dynamic posts. They were added first, so they fill
        // positions 0 up to that count minus 1.
        mAdapter.setItems(items, event.getDynamicPosts().size());
        mAdapter.setHasMore(false);

        // The list is empty only when there are no dynamic posts, no studio items and no
        // categories; ads are only added next to categories.
        mEmptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Class<?> clazz) {
        // Any Class object posted on the bus arrives here. Only one equal to this runtime class
        // triggers a fetch, and fetchPosts' own guards still apply.
        if (clazz.equals(getClass())) {
            Log.d(TAG, "onEvent " + clazz);
            fetchPosts();
        }
    }

    @Override
    public void reload() {
        // Calls fetchPosts, so the same detach, pending-request and offline rules apply.
        fetchPosts();
    }

}
