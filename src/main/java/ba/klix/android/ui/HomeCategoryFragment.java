/*
 * Shows the home feed: a RecyclerView whose adapter gets a mixed list of posts, category entries,
 * promo blocks and ad slots. Loading is asynchronous: fetchPosts and fetchTags ask
 * BackgroundWorker to fetch from the network, or to load cached posts when offline. Results come
 * back on the main thread as EventBus events, and the @Subscribe methods build the list and pass
 * it to the adapter. The subscription lasts from onActivityCreated to onDestroy. Selecting the
 * home tab again arrives as a ScrollToTop event, which either refreshes, at most once a minute, or
 * scrolls to the top.
 */
package ba.klix.android.ui;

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
import ba.klix.android.ui.ads_home.AdsHome;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.post.PostActivity;
import ba.klix.android.ui.search.SearchActivity;
import ba.klix.android.utils.InfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, PostsRecyclerAdapter.ItemClickListener, UserConsentService.Observer {

    /**
     * The same value is compared with ScrollToTop.tag, so only events aimed at this fragment are
     * handled.
     */
    public static final String TAG = "HomeCategoryFragment";

    /**
     * Rebuilt from scratch on every successful HomePosts event; holds posts, category entries,
     * promo objects and AdsHome slots in display order.
     */
    public List<Object> items = new ArrayList<>();

    protected RecyclerView mRecyclerView;
    protected TextView mEmptyView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected AppCompatActivity mActivity;
    protected PostsRecyclerAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Time in ms of the last refresh started by reselecting the tab; it starts at 0, so the first
     * reselection always counts as more than a minute later.
     */
    private long refreshBySelectionTimestamp;

    /**
     * Built with this fragment as its observer, so the service can call reload().
     */
    private final UserConsentService userConsentService = new UserConsentService(this);

    public HomeCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only finds views here; the adapter and listeners are attached in onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_home_category, container, false);
        mRecyclerView = view.findViewById(R.id.fragment_home_category_recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.fragment_category_swipeContainer);
        mEmptyView = view.findViewById(R.id.fragment_category_emptyView);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "[onActivityCreated]");
        //initialize variables
        mActivity = (AppCompatActivity) getActivity();
        // A fresh list, so items from an earlier view are not carried over.
        items = new ArrayList<>();

        // Must run before the fetch below, because the result events use mAdapter and
        // mSwipeRefreshLayout.
        prepareListAndAdapter();

        setHasOptionsMenu(true);
        // Events posted before this call are not received; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // When offline, tags are not requested at all; only cached posts are loaded.
        if (App.instance.isConnected()) {
            fetchPosts();
            fetchTags();
        } else {
            //get them from cache
            BackgroundWorker.getInstance().loadHomePosts();
        }

        userConsentService.showConsent(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        App.instance.sendBasicScreenView("Naslovnica");
        Log.d(TAG, "[onResume]");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears entries added by the activity or other fragments before inflating the main menu,
        // so items are not duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_activity_main, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_main_search:
                Intent intent = new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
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
        // When offline, the spinner is stopped at once and nothing is fetched.
        if (!App.instance.isConnected()) {
            mSwipeRefreshLayout.setRefreshing(false);
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.no_internet_connection));
            return;
        }
        App.instance.sendBasicScreenView("Naslovnica");
        // Only posts are fetched again here; tags are fetched once, in onActivityCreated.
        fetchPosts();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mAdapter != null) {
            // The jobs pager animation follows visibility: on in onStart, off in onStop.
            mAdapter.setJobsViewPagerAnimation(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.setJobsViewPagerAnimation(false);
        }
    }


    protected void prepareListAndAdapter() {
        mAdapter = new PostsRecyclerAdapter(ScreenAdsSourceType.HOME, getActivity(), getActivity(), "HOME_CATEGORY", "Naslovnica", null, this);
        // Define a layout for RecyclerView
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // Init the recycler view with the adapter
        mRecyclerView.setAdapter(mAdapter);

        // The home feed has no paging, so load-more is turned off.
        mAdapter.setHasMore(false);

        // Init refresh layout
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void fetchPosts() {
        Log.d(TAG, "fetchPost");

        if (App.instance.isConnected()) {
            // The spinner is turned off again in onEvent(HomePosts) once a result that is not from
            // the cache arrives.
            mSwipeRefreshLayout.setRefreshing(true);
            BackgroundWorker.getInstance().fetchHomePosts();
        } else {
            // Offline fallback: the cached data also comes back as a HomePosts event.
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
    public void onTagClick(String tagTitle, String tagId, String categoryTitle) {
        CategoryActivity.showTaggedPosts(mActivity, tagTitle, "", tagId, categoryTitle);
    }

    /**
     * When the user clicks multiple times on the home category,
     * refresh the list if the last refresh was more than a minute ago or
     * scroll to top of the list.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActivity.ScrollToTop event) {
        if (!event.tag.equals(TAG)) {
            return;
        }

        Log.d(TAG, "onEventMainThread ScrollToTop");

        long now = System.currentTimeMillis();
        // Stale means more than 60000 ms since the last refresh by reselection. Example: last at
        // 100000, now 130000, so 30000 has passed and there is no refresh; the list scrolls to the
        // top, or, if it is already there, logs "still 30000 to go".
        boolean shouldRefresh = (now - refreshBySelectionTimestamp) > 60000L;

        // When stale and online, refreshes without scrolling, whatever the scroll position.
        if (shouldRefresh && App.instance.isConnected()) {
            refreshBySelectionTimestamp = now;
            fetchPosts();
        } else if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) { // already at the top
            // Reached only when the first branch failed, so stale here means offline: the
            // timestamp is reset and the connectivity check normally stops the fetch.
            if (shouldRefresh) { // but show the refresh icon
                refreshBySelectionTimestamp = now;
                if (App.instance.isConnected()) {
                    fetchPosts();
                }
            } else { // don't do anything
                Log.d(TAG, "still " + (60000L - (now - refreshBySelectionTimestamp)) + " to go");
            }
        } else {
            // Not at the top, and either not stale or offline: just scroll up.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * @param event contains the home tags
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsEvent(Events.PostsTags event) {
        List<TagModel> list = event.getTagModels();

        // Ignores events that arrive while detached; a null or empty list leaves the current tags
        // in place.
        if (getContext() == null || getActivity() == null || list == null || list.isEmpty()) return;

        // Puts a jobs entry at the head of the list; this changes the event's own list.
        list.add(0, new TagModel.KlixJob());
        mAdapter.setTags(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePosts data) {
        Log.d(TAG, "onEvent " + data);
        // Only results that are not from the cache stop the spinner; cached results leave it as it
        // is.
        if (!data.isFromCache()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On failure the list already shown stays on screen.
        if (!data.isSuccess()) {
            InfoUtils.showNegativeToast(mSwipeRefreshLayout, getString(R.string.error_fetching_data, data.getErrorMessage()));
            return;
        }

        // Order: dynamic posts, the studio block if it has items, then for each category an
        // optional leaderboard (1 before Biznis, 3 before Magazin), the category entry and its
        // posts, and after Biznis the jobs block if it has items plus leaderboard 2. Example:
        // [Vijesti, Biznis] gives Vijesti, its posts, LEADERBOARD_1, Biznis, its posts, jobs,
        // LEADERBOARD_2.
        items.clear();
        //first add dynamic posts
        items.addAll(data.getDynamicPosts());

        //then add Klix studio posts
        if (!Bootstrap.shared.getKlixStudioItemsObject().getItems().isEmpty()) {
            items.add(Bootstrap.shared.getKlixStudioItemsObject());
        }

        //then add all category posts with ads, Biznis is followed by job items
        for (int i = 0; i < data.getOtherPosts().size(); i++) {
            if ("Biznis".equals(data.getOtherPosts().get(i).getTitle())) {
                items.add(new AdsHome(AdsZone.LEADERBOARD_1));
            }
            if ("Magazin".equals(data.getOtherPosts().get(i).getTitle())) {
                items.add(new AdsHome(AdsZone.LEADERBOARD_3));
            }
            items.add(data.getOtherPosts().get(i));
            items.addAll(data.getOtherPosts().get(i).getPosts());
            if ("Biznis".equals(data.getOtherPosts().get(i).getTitle())) {
                if (!Bootstrap.shared.getJobItemsObject().getItems().isEmpty()) {
                    items.add(Bootstrap.shared.getJobItemsObject());
                }
                items.add(new AdsHome(AdsZone.LEADERBOARD_2));
            }
        }

        // Ad requests are reset because every ad slot is rebuilt with the new list; the second
        // argument passes how many dynamic posts lead the list.
        mAdapter.resetAdRequests();
        mAdapter.setItems(items, data.getDynamicPosts().size());
        mAdapter.setHasMore(false);
        // The empty view shows only when nothing at all was added: no dynamic posts, no studio
        // items and no categories.
        mEmptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Class fragmentClass) {
        // Every Class object posted on the bus reaches this method; getClass() is the runtime
        // class, so a subclass instance reacts only to its own class.
        if (fragmentClass.equals(getClass())) {
            Log.d(TAG, "onEvent " + fragmentClass);
            fetchPosts();
        }
    }

    //UserConsentService.Observer implementation

    @Override
    public void reload() {
        // Called back by the consent service; it fetches the posts again.
        fetchPosts();
    }

}
