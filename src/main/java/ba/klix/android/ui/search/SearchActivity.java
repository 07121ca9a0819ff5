/*
 * Runs a search screen where a submitted query is sent to one of three result kinds chosen by tab:
 * posts, handed to an embedded SearchFragment together with the category and date filters; tags,
 * fetched from the API and shown as clickable chips; and users, fetched page by page into a
 * FollowersRecyclerAdapter. The fields mSearchTerm, selectedCategory, selectedDate,
 * selectedTabPosition and page hold the current search state, and performRelevantSearch reruns
 * whichever tab is active. Query submission, refresh and category or date changes reset page to 0
 * before rerunning, while load-more increments it. Some queries instead flip boolean preferences
 * and search nothing. Following toggles in the user list update the shared profile at once and are
 * undone if the request fails.
 */
package ba.klix.android.ui.search;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.Category;
import ba.klix.android.model.PostTag;
import ba.klix.android.model.TagSearchResults;
import ba.klix.android.model.UserProfileInfo;
import ba.klix.android.model.UsersSearchResults;
import ba.klix.android.service.api.Api;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.category.CategoryPickerActivity;
import ba.klix.android.ui.profile.FollowersRecyclerAdapter;
import ba.klix.android.ui.profile.UserProfileInfoActivity;
import ba.klix.android.ui.widgets.SwipeRefreshRecyclerView;
import ba.klix.android.utils.InfoUtils;
import ba.klix.android.utils.MD5;
import ba.klix.android.utils.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity acts as its own listener for the search field, pull-to-refresh, filter and chip
 * clicks, and the user list's item, follow and load-more callbacks, so all of these run on the UI
 * thread against the same fields.
 */
public class SearchActivity extends AppCompatActivity
  implements SearchView.OnQueryTextListener, SwipeRefreshRecyclerView.SwipeRefreshEnabledListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
  FollowersRecyclerAdapter.OnItemClickListener, FollowersRecyclerAdapter.FollowerActionsListener, FollowersRecyclerAdapter.LoadMoreListener {

  /**
   * The category may be null. When it is not null, onCreate opens the filter panel and hands the
   * category to the post search before any query is typed.
   */
  public static void show(Activity activity, Category selectedCategory) {
    final Intent intent = new Intent(activity, SearchActivity.class);
    intent.putExtra(EXTRA_CATEGORY, selectedCategory);
    activity.startActivity(intent);
  }

  private static final String TAG = SearchActivity.class.getSimpleName();

  /**
   * The same key is used to read the incoming intent and the result returned by
   * CategoryPickerActivity.
   */
  private static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";
  private static final int REQUEST_PICK_CATEGORY = 1;

  private App app;
  private SearchView searchView;
  private String mSearchTerm;
  private TabLayout tabLayout;
  private SwipeRefreshRecyclerView recyclerView;
  /**
   * Holds 0 for posts, 1 for tags or 2 for users. It starts at 0 and the listener is set only
   * after the tabs are added, so the first submit searches posts.
   */
  private int selectedTabPosition;
  private SwipeRefreshLayout swipeRefreshLayout;
  private FlowLayout tagsFlowLayout;
  private View tagsViewWrapper;
  /**
   * Becomes true on the first submit, including submits that only toggle a preference. Until then
   * setEmptyViewVisible ignores its argument.
   */
  private boolean searchAttempted;
  private Category selectedCategory;
  private View categoryWrapper;
  private TextView categoryName;
  private View searchFragmentWrapper;
  private SearchFragment searchFragment;
  /**
   * Only the users search reads this: 0 sends a fresh first request, and any higher value
   * continues from usersNextUrl.
   */
  private int page;
  private View dateWrapper;
  private TextView date;
  /**
   * Either null, meaning no date filter, or a string such as "2024-3-5" built by
   * updateSelectedDate.
   */
  private String selectedDate;
  protected FollowersRecyclerAdapter followersRecyclerAdapter;
  /**
   * The next-page URL from the last users response. It is null when there are no more pages, and
   * its offset query parameter drives the next request.
   */
  private String usersNextUrl;
  private View emptyView;
  /**
   * Kept in a field so the list's item click handler can dismiss the dialog that contains it.
   */
  private AlertDialog alertDialog;
  private SharedPreferences mPrefs;
  private View filters;


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate");
    selectedCategory = getIntent().getParcelableExtra(EXTRA_CATEGORY);
    app = (App) getApplication();

    setContentView(R.layout.activity_search);
    //toolbar
    final Toolbar toolbar = findViewById(R.id.activity_search_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_2);
    ViewUtils.disableToolbarScrollingPreKitKat(toolbar, findViewById(R.id.toolbar_drop_shadow));
    // Default preferences, where the special queries in onQueryTextSubmit store their flags.
    mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

    //views
    tabLayout = findViewById(R.id.activity_search_tabs);
    filters = findViewById(R.id.activity_search_filters);
    recyclerView = findViewById(R.id.activity_search_recycler);
    emptyView = findViewById(R.id.activity_search_empty_view);
    swipeRefreshLayout = findViewById(R.id.activity_search_swipe_refresh_layout);
    tagsFlowLayout = findViewById(R.id.activity_search_tags_view);
    tagsViewWrapper = findViewById(R.id.activity_search_tags_wrapper);
    categoryWrapper = findViewById(R.id.activity_search_category_wrapper);
    categoryName = findViewById(R.id.activity_search_category);
    searchFragmentWrapper = findViewById(R.id.activity_search_fragment);
    dateWrapper = findViewById(R.id.activity_search_date_wrapper);
    date = findViewById(R.id.activity_search_date);

    categoryWrapper.setOnClickListener(this);
    dateWrapper.setOnClickListener(this);

    // The tabs stay hidden until the first real query is submitted, so no tab can be searched
    // without a term.
    tabLayout.setVisibility(View.GONE);
    tagsViewWrapper.setVisibility(View.GONE);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    prepareTabLayout();

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    followersRecyclerAdapter = new FollowersRecyclerAdapter(this, this);
    // The activity also receives the adapter's item clicks and load-more requests.
    followersRecyclerAdapter.setOnItemClickListener(this);
    followersRecyclerAdapter.setLoadMoreListener(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setSwipeRefreshEnabledListener(this);
    // Pull-to-refresh stays off until the users tab, or the recycler through
    // setSwipeRefreshEnabled, turns it on.
    swipeRefreshLayout.setEnabled(false);
    swipeRefreshLayout.setOnRefreshListener(this);

    // After recreation the fragment manager restores the fragment in the container, so it is
    // reused. A new one is added only on a fresh start or when none is found, which keeps two
    // fragments from stacking in the container.
    searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.activity_search_fragment);
    if (savedInstanceState == null || searchFragment == null) {
      searchFragment = new SearchFragment();
      getSupportFragmentManager().beginTransaction().add(R.id.activity_search_fragment, searchFragment).commit();
    }
    // mSearchTerm is still null here, so the fragment gets only the category filter. toggleFilters
    // expands the panel because it starts hidden.
    if (selectedCategory != null) {
      toggleFilters();
      updateSelectedCategory(selectedCategory);
      searchFragment.setSearchParams(mSearchTerm, selectedCategory, selectedDate);
    }
  }

  /**
   * Wrapping the base context lets ViewPump's interceptors act on every view this activity
   * inflates.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  /**
   * The search action view is expanded at once so the field opens ready for typing. Collapsing it
   * finishes the activity, so backing out of the field also leaves the screen.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_activity_search, menu);
    final MenuItem menuItem = menu.findItem(R.id.menu_activity_search);
    searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
    searchView.setOnQueryTextListener(this);
    MenuItemCompat.expandActionView(menuItem);
    MenuItemCompat.setOnActionExpandListener(menuItem,
      new MenuItemCompat.OnActionExpandListener() {
        @Override public boolean onMenuItemActionExpand(MenuItem menuItem) {
          return true;
        }

        @Override public boolean onMenuItemActionCollapse(MenuItem menuItem) {
          finish();
          return true;
        }
      });
    return true;
  }

  /**
   * Home closes the screen. The filters item shows or hides the category and date panel.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.menu_activity_search_filters:
        toggleFilters();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void toggleFilters() {
    // Picks collapse or expand from whether the panel is on screen now, so repeated taps alternate
    // between the two.
    if (filters.isShown()) {
      ViewUtils.collapse(filters);
    } else {
      ViewUtils.expand(filters);
    }
  }

  /**
   * Builds three tabs from one custom layout, in a fixed order. Their positions 0, 1 and 2 must
   * match the cases in onTabSelected and performRelevantSearch.
   */
  private void prepareTabLayout() {
    tabLayout.removeAllTabs();
    TabLayout.Tab tab = tabLayout.newTab();
    View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_search_tab, tabLayout, false);
    TextView tabTitle = view.findViewById(R.id.view_search_tab_title);
    tabTitle.setText(R.string.posts);
    tab.setCustomView(view);
    tabLayout.addTab(tab);
    tab = tabLayout.newTab();
    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_search_tab, tabLayout, false);
    tabTitle = view.findViewById(R.id.view_search_tab_title);
    tabTitle.setText(R.string.tags);
    tab.setCustomView(view);
    tabLayout.addTab(tab);
    tab = tabLayout.newTab();
    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_search_tab, tabLayout, false);
    tabTitle = view.findViewById(R.id.view_search_tab_title);
    tabTitle.setText(R.string.users);
    tab.setCustomView(view);
    tabLayout.addTab(tab);
    // Only a change of tab triggers a search. Reselecting the current tab does nothing, and each
    // case sets which container is visible before searching.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        selectedTabPosition = tab.getPosition();
        switch (tab.getPosition()) {
          case 0:
            searchFragmentWrapper.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tagsViewWrapper.setVisibility(View.GONE);
            // Posts load inside the fragment, so the activity's spinner is stopped and
            // pull-to-refresh is turned off.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);
            emptyView.setVisibility(View.GONE);
            page = 0;
            searchPosts();
            break;
          case 1:
            searchFragmentWrapper.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tagsViewWrapper.setVisibility(View.VISIBLE);
            // The spinner runs until the tags callback, or the offline branch, stops it.
            // Pull-to-refresh stays off for tags.
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setEnabled(false);
            emptyView.setVisibility(View.GONE);
            searchTags();
            break;
          case 2:
            searchFragmentWrapper.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tagsViewWrapper.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setEnabled(true);
            // The adapter is attached only here, so the user list appears only after this tab is
            // first chosen.
            recyclerView.setAdapter(followersRecyclerAdapter);
            emptyView.setVisibility(View.GONE);
            page = 0;
            searchUsers();
            break;
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }
  /**
   * The special queries are checked first, and each returns without searching, so a matching query
   * never becomes the search term. The two literal phrases must match exactly, case included.
   * commit() writes each flag before the toast shows.
   */
  @Override public boolean onQueryTextSubmit(String query) {
    Log.d(TAG, "onQueryTextSubmit query=" + query);
    searchAttempted = true;

    if (query.equals("ad debug on")) {
      mPrefs.edit().putBoolean("AD_DEBUG", true).commit();
      InfoUtils.showAffirmativeToast(swipeRefreshLayout, "Ad debug turned on");
      return true;
    }

    if (query.equals("ad debug off")) {
      mPrefs.edit().putBoolean("AD_DEBUG", false).commit();
      InfoUtils.showNegativeToast(swipeRefreshLayout, "Ad debug turned off");
      return true;
    }

    // Each remaining check hashes the query with MD5 and compares it, ignoring case, with a string
    // resource. The hex case used in the resources therefore does not matter.
    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.nightlife_on))) {
      mPrefs.edit().putBoolean("nightlife", true).commit();
      InfoUtils.showAffirmativeToast(swipeRefreshLayout, getString(R.string.nightlife_turned_on));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.nightlife_off))) {
      mPrefs.edit().putBoolean("nightlife", false).commit();
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.nightlife_turned_off));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.ads_off))) {
      mPrefs.edit().putBoolean("adsOn", false).commit();
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.ads_turned_off));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.ads_on))) {
      mPrefs.edit().putBoolean("adsOn", true).commit();
      InfoUtils.showAffirmativeToast(swipeRefreshLayout, getString(R.string.ads_turned_on));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.refa_comments))) {
      mPrefs.edit().putBoolean("commentsRestrictionsOff", true).commit();
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.comments_restrictions_turned_off));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.refa_comments_off))) {
      mPrefs.edit().putBoolean("commentsRestrictionsOff", false).commit();
      InfoUtils.showAffirmativeToast(swipeRefreshLayout, getString(R.string.comments_restrictions_turned_on));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.images_off))) {
      mPrefs.edit().putBoolean("IMAGES_LOADING_ON", false).commit();
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.images_loading_turned_off));
      return true;
    }

    if (MD5.MD5Hash(query).equalsIgnoreCase(getString(R.string.images_on))) {
      mPrefs.edit().putBoolean("IMAGES_LOADING_ON", true).commit();
      InfoUtils.showAffirmativeToast(swipeRefreshLayout, getString(R.string.images_loading_turned_on));
      return true;
    }

    // Resetting page makes a users search start with a fresh first request instead of continuing
    // at an old offset.
    mSearchTerm = query;
    page = 0;

    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Any view attached to the window supplies a valid token for hiding the keyboard. The tab
    // layout is used here.
    imm.hideSoftInputFromWindow(tabLayout.getWindowToken(), 0);
    tabLayout.setVisibility(View.VISIBLE);
    performRelevantSearch();
    return true;
  }

  /**
   * Sends the current state to the active tab's search. Positions other than 0, 1 and 2 do
   * nothing.
   */
  private void performRelevantSearch() {
    switch (selectedTabPosition) {
      case 0:
        searchPosts();
        break;
      case 1:
        searchTags();
        break;
      case 2:
        searchUsers();
        break;
    }
  }

  /**
   * Creates the fragment if none is held, then always passes the current term, category and date,
   * any of which may be null.
   */
  private void searchPosts() {
    if (searchFragment == null) {
      searchFragment = new SearchFragment();
      getSupportFragmentManager().beginTransaction().add(R.id.activity_search_fragment, searchFragment).commit();
    }
    searchFragment.setSearchParams(mSearchTerm, selectedCategory, selectedDate);
  }

  private void searchTags() {
    Log.d(TAG, "searchTags");
    // When offline, stopping the spinner is posted to the view's queue. It therefore runs after
    // the current pass, including the setRefreshing(true) the tab listener has just made.
    if (!app.isConnected()) {
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.no_internet_connection));
      swipeRefreshLayout.post(new Runnable() {
        @Override public void run() {
          swipeRefreshLayout.setRefreshing(false);
        }
      });

      return;
    }

    Api.getInstance().searchTags(mSearchTerm).enqueue(new Callback<TagSearchResults>() {
      @Override public void onResponse(Call<TagSearchResults> call, Response<TagSearchResults> response) {
        Log.d(TAG, "searchTags onResponse");
        swipeRefreshLayout.setRefreshing(false);

        // On success the chips are rebuilt and the empty view is shown when zero tags come back.
        // Error responses and failures show a dialog instead.
        if (response.isSuccessful()) {
          final TagSearchResults tagSearchResults = response.body();
          swipeRefreshLayout.setRefreshing(false);
          showTags(tagSearchResults.getTags());
          setEmptyViewVisible(tagSearchResults.getTags().size() == 0);
        } else {
          InfoUtils.showErrorDialog(SearchActivity.this, response.message());
        }
      }

      @Override public void onFailure(Call<TagSearchResults> call, Throwable t) {
        Log.d(TAG, "searchTags onFailure, error: " + t);
        swipeRefreshLayout.setRefreshing(false);
        InfoUtils.showErrorDialog(SearchActivity.this, t.getMessage());
      }
    });
  }

  /**
   * Before any submit, this keeps loads triggered only by tab or filter changes from showing an
   * empty message.
   */
  private void setEmptyViewVisible(boolean emptyViewVisible) {
    if (!searchAttempted) {
      return;
    }
    emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
  }

  private void searchUsers() {
    Log.d(TAG, "searchUsers");
    if (!app.isConnected()) {
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.no_internet_connection));
      swipeRefreshLayout.post(new Runnable() {
        @Override public void run() {
          swipeRefreshLayout.setRefreshing(false);
        }
      });
      return;
    }

    // The first page is read as a raw JsonObject so that an "error" key can be caught before Gson
    // mapping. That case counts as no results: the list is cleared, paging ends and the empty view
    // shows.
    if (page == 0) {
      Api.getInstance().searchUsers(mSearchTerm).enqueue(new Callback<JsonObject>() {
        @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          Log.d(TAG, "searchUsers onResponse");
          if (response.isSuccessful()) {
            final JsonObject jsonObject = response.body();
            Log.i(TAG, "jsonObject: " + jsonObject);
            if (jsonObject.has("error")) {
              swipeRefreshLayout.setRefreshing(false);
              setEmptyViewVisible(true);
              usersNextUrl = null;
              followersRecyclerAdapter.setHasMore(false);
              followersRecyclerAdapter.clear();
              return;
            }
            swipeRefreshLayout.setRefreshing(false);
            try {
              // Mapping runs inside the try block. Any exception, such as a shape mismatch, shows
              // a toast and leaves the current list unchanged.
              final UsersSearchResults usersSearchResults = new Gson().fromJson(jsonObject, UsersSearchResults.class);
              usersNextUrl = usersSearchResults.getNextUrl();
              // More pages are offered exactly when the response carried a next URL.
              followersRecyclerAdapter.setHasMore(usersNextUrl != null);
              followersRecyclerAdapter.setFollowers(usersSearchResults.getUsers());
              setEmptyViewVisible(usersSearchResults.getUsers().size() == 0);
            } catch (Exception e) {
              Log.w(TAG, "searchUsers error: " + e.getMessage());
              e.printStackTrace();
              InfoUtils.showNegativeToast(swipeRefreshLayout, "Greška: Ne valja džejson");
            }
          } else {
            swipeRefreshLayout.setRefreshing(false);
            Log.w(TAG, "searchUsers error: " + response.message());
            InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.error_fetching_data, response.message()));
          }
        }

        @Override public void onFailure(Call<JsonObject> call, Throwable t) {
          swipeRefreshLayout.setRefreshing(false);
          Log.w(TAG, "searchUsers onFailure: " + t);
          InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.error_fetching_data, t.getMessage()));
        }
      });
      return;
    }

    // A next URL whose query string holds offset=20 yields "20", which is sent with the same term
    // to get the following page.
    final String offset = Uri.parse(usersNextUrl).getQueryParameter("offset");
    Api.getInstance().searchUsers(mSearchTerm, offset).enqueue(new Callback<UsersSearchResults>() {
      @Override public void onResponse(Call<UsersSearchResults> call, Response<UsersSearchResults> response) {
        Log.d(TAG, "searchUsers onResponse");
        if (response.isSuccessful()) {
          final UsersSearchResults usersSearchResults = response.body();
          usersNextUrl = usersSearchResults.getNextUrl();

          // Later pages are appended. Failures on this path are only logged, so the list keeps
          // what it already shows.
          followersRecyclerAdapter.addFollowers(usersSearchResults.getUsers());
          followersRecyclerAdapter.setHasMore(usersNextUrl != null);
        } else {
          Log.w(TAG, "searchUsers error: " + response.message());
        }
      }

      @Override public void onFailure(Call<UsersSearchResults> call, Throwable t) {
        Log.w(TAG, "searchUsers onFailure: " + t);
      }
    });
  }

  /**
   * Only the users search reads page, so increasing it here pages through users, while the posts
   * and tags searches simply rerun.
   */
  @Override public void onLoadMore() {
    Log.d(TAG, "onLoadMore");
    if (!app.isConnected()) {
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.no_internet_connection));
      return;
    }

    page++;
    performRelevantSearch();
  }
  /**
   * Returning false leaves typing to the view's default handling. No search runs until submit.
   */
  @Override public boolean onQueryTextChange(String newText) {
    return false;
  }

  /**
   * The recycler calls this to switch pull-to-refresh on or off.
   */
  @Override public void setSwipeRefreshEnabled(boolean isEnabled) {
    swipeRefreshLayout.setEnabled(isEnabled);
  }

  /**
   * The gesture has already started the spinner, so the offline branch stops it directly.
   * Otherwise the active tab reruns from the first page.
   */
  @Override public void onRefresh() {
    Log.d(TAG, "onRefresh");
    if (!app.isConnected()) {
      InfoUtils.showNegativeToast(swipeRefreshLayout, getString(R.string.no_internet_connection));
      swipeRefreshLayout.setRefreshing(false);
      return;
    }
    page = 0;
    performRelevantSearch();
  }

  /**
   * Old chips are removed first so repeated searches do not pile up. Each chip stores its PostTag
   * as the view tag, which onClick uses to tell chips apart from the filter rows.
   */
  private void showTags(List<PostTag> tags) {
    tagsFlowLayout.removeAllViews();

    TextView tag;
    for (PostTag item : tags) {
      tag = (TextView) LayoutInflater.from(this).inflate(R.layout.view_search_tag, tagsFlowLayout, false);
      tag.setText(item.getTitle());
      tag.setTag(item);
      tag.setOnClickListener(this);
      tagsFlowLayout.addView(tag);
    }
  }

  @Override public void onClick(View v) {
    // Chips are checked before the id switch because they share this listener with the two filter
    // rows. The remote id becomes a string by concatenation.
    if (v.getTag() != null && v.getTag() instanceof PostTag) {
      final PostTag selectedTag = (PostTag) v.getTag();
      Log.d(TAG, "onTagClicked " + selectedTag);
      CategoryActivity.showTaggedPosts(this, selectedTag.getTitle(), selectedTag.getPath(), selectedTag.getRemoteId() + "", "");
      return;
    }
    switch (v.getId()) {
      case R.id.activity_search_category_wrapper:
        startActivityForResult(new Intent(SearchActivity.this, CategoryPickerActivity.class), REQUEST_PICK_CATEGORY);
        break;
      case R.id.activity_search_date_wrapper:
        // With no date chosen, the picker opens directly. Otherwise the user first picks between
        // clearing the date and choosing another.
        if (selectedDate == null) {
          DialogFragment newFragment = new DatePickerFragment();
          newFragment.show(getSupportFragmentManager(), DatePickerFragment.TAG);
        } else {
          showPickOrDiscardDateDialog();
        }
        break;
    }
  }

  /**
   * Builds a two-row list dialog. Row 0 clears the date filter and reruns the search from the
   * first page, and row 1 opens the date picker again.
   */
  private void showPickOrDiscardDateDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    final ListView listView = (ListView) LayoutInflater.from(this).inflate(R.layout.dialog_list_view, null);
    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[] { "Resetuj", "Odaberi drugi..." }));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        alertDialog.dismiss();
        switch (position) {
          case 0:
            // Clearing the date also restores the placeholder label, so the label and the filter
            // stay in step.
            selectedDate = null;
            page = 0;
            date.setText(R.string.choose);
            performRelevantSearch();
            break;
          case 1:
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getSupportFragmentManager(), DatePickerFragment.TAG);
            break;
        }
      }
    });
    builder.setView(listView);
    alertDialog = builder.create();
    alertDialog.show();
  }
  @Override public void onItemClick(UserProfileInfo item) {
    UserProfileInfoActivity.showUserProfile(this, item.getUserPath());
  }

  /**
   * Passes the touch coordinates x and y on to the profile screen along with the user path.
   */
  @Override public void onItemClick(UserProfileInfo item, int x, int y) {
    UserProfileInfoActivity.showUserProfile(this, item.getUserPath(), x, y);
  }

  @Override public void toggleFollowing(int itemPosition, int userId, String userPath) {
    Log.d(TAG, "[toggleFollowing userId=" + userId + "]");

    // The local following list is flipped and the row redrawn before the request is sent, so the
    // button changes at once; a failed request flips it back. Ids are kept as strings.
    if (app.myProfile.getFollowing().contains(userId + "")) {
      app.myProfile.getFollowing().remove(userId + "");
    } else {
      app.myProfile.getFollowing().add(userId + "");
    }
    followersRecyclerAdapter.notifyItemChanged(itemPosition);

    // The request carries the signed-in user's id and token plus the target id. A successful body
    // is only logged, because the list already shows the new state.
    Api.getInstance().toggleFollowUser(app.myProfile.getId(), app.myProfile.getToken(), userId).enqueue(new Callback<JsonObject>() {
      @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Log.d(TAG, "toggleFollowUser onResponse");
        if (response.isSuccessful()) {
          final JsonObject jsonObject = response.body();
          Log.i(TAG, "jsonObject: " + jsonObject);
        } else {
          Log.w(TAG, "toggleFollowUser error: " + response.message());
          // remove returns false when the id was absent, so the id is then added. Either way the
          // optimistic change is undone: if "42" was added before sending, a failure removes it
          // again.
          if (!app.myProfile.getFollowing().remove(userId + "")) {
            app.myProfile.getFollowing().add(userId + "");
          }
          followersRecyclerAdapter.notifyItemChanged(itemPosition);
        }
      }

      @Override public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.w(TAG, "toggleFollowUser onFailure: " + t);
        if (!app.myProfile.getFollowing().remove(userId + "")) {
          app.myProfile.getFollowing().add(userId + "");
        }
        followersRecyclerAdapter.notifyItemChanged(itemPosition);
      }
    });
  }

  /**
   * A static nested DialogFragment, so the framework can recreate it without an outer instance. It
   * sends the picked date to the hosting SearchActivity by casting, so it only works inside that
   * activity.
   */
  public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final String TAG = DatePickerFragment.class.getSimpleName();

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The picker opens on today's date in the default locale.
      final Calendar c = Calendar.getInstance(Locale.getDefault());
      int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      int day = c.get(Calendar.DAY_OF_MONTH);

      return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    /**
     * Makes sure each fragment instance delivers a date at most once, even if onDateSet fires more
     * than once.
     */
    boolean calledOnce = false;

    /**
     * DatePicker months run from 0 to 11, so the month is raised by one before it goes to
     * updateSelectedDate, which expects 1 to 12.
     */
    @Override public void onDateSet(DatePicker view, int year, int month, int day) {
      if (calledOnce) {
        return;
      }
      Log.d(TAG, "[onDateSet]");
      ((SearchActivity) getActivity()).updateSelectedDate(day, month + 1, year);
      calledOnce = true;
    }
  }

  /**
   * Only the category request is handled. RESULT_OK with no category in the extras means all
   * categories and resets the label, while a cancelled pick keeps the current filter. Both
   * accepted cases then rerun from the first page.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    switch (requestCode) {
      case REQUEST_PICK_CATEGORY:
        if (resultCode == Activity.RESULT_OK) {
          selectedCategory = data.getParcelableExtra(EXTRA_CATEGORY);
          if (selectedCategory == null) {
            categoryName.setText(R.string.all_categories);
          } else {
            updateSelectedCategory(selectedCategory);
          }
          page = 0;
          performRelevantSearch();
        }
        break;
    }
  }


  /**
   * The label starts as the display title. For a category with no subcategories, a second path
   * segment is added in front with its first letter capitalised: "/parent/child" splits into "",
   * "parent" and "child", so a title "Child" shows as "Parent / Child".
   */
  private void updateSelectedCategory(Category selectedCategory) {
    categoryName.setText(selectedCategory.getDisplayTitle());
    if (selectedCategory.getSubcategories().isEmpty()) {
      String[] parts = selectedCategory.getUrlSegment().split("/");
      Log.i(TAG, "parts: " + Arrays.asList(parts));
      if (parts.length > 1) {
        categoryName.setText(parts[1].substring(0, 1).toUpperCase() + parts[1].substring(1) + " / " + selectedCategory.getDisplayTitle());
      }
    }
  }

  /**
   * The label uses "d. m. yyyy." and the filter uses "yyyy-m-d", with no zero padding, so day 5
   * and month 3 appear as single digits in both forms. Expects a month already in the 1 to 12
   * range. A new date restarts paging, as a new category does.
   */
  public void updateSelectedDate(int day, int month, int year) {
    Log.d(TAG, "updateSelectedDate day=" + day + " month=" + month + " year=" + year);
    date.setText(day + ". " + month + ". " + year + ".");
    selectedDate = year + "-" + month + "-" + day;
    page = 0;
    performRelevantSearch();
  }
}
