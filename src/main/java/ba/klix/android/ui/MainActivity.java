package ba.klix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.databinding.ActivityMainBinding;
import ba.klix.android.databinding.HomeTabBinding;
import ba.klix.android.databinding.LatestTabBinding;
import ba.klix.android.databinding.PopularTabBinding;
import ba.klix.android.databinding.ReportTabBinding;
import ba.klix.android.databinding.UserTabBinding;
import ba.klix.android.model.Category;
import ba.klix.android.service.BackgroundWorker;
import ba.klix.android.service.Events;
import ba.klix.android.ui.category.CategoryActivity;
import ba.klix.android.ui.navbar.HomeCategoryFragment;
import ba.klix.android.ui.navbar.LatestCategoryFragment;
import ba.klix.android.ui.navbar.PopularCategoryFragment;
import ba.klix.android.ui.profile.LoginFragment;
import ba.klix.android.ui.profile.MyNotificationsActivity;
import ba.klix.android.ui.profile.MyProfileFragment;
import ba.klix.android.ui.search.SearchActivity;
import ba.klix.android.ui.widgets.BottomTabBar;
import ba.klix.android.ui.widgets.MenuLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's start: the bottom tabs (home, latest, popular, a news tip, the user), the drawer with
 * the categories, and the toolbar. The tab fragments are kept and shown or hidden, since each
 * registers with the EventBus once.
 */
public class MainActivity extends AppCompatActivity implements BottomTabBar.OnTabSelectedListener,
        MenuLayout.MenuListener {

    private static final int TAB_REPORT = 3;
    private static final int TAB_USER = 4;
    private static final String[] TAB_TAGS = {HomeCategoryFragment.TAG, LatestCategoryFragment.TAG,
            PopularCategoryFragment.TAG, null, "UserTab"};

    private ActivityMainBinding binding;
    private int currentTab;

    /**
     * Posted when the tab that is already shown is selected again; the fragment whose TAG it
     * carries scrolls to the top or refreshes.
     */
    public static class ScrollToTop {
        public final String tag;

        public ScrollToTop(String tag) {
            this.tag = tag;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BottomTabBar tabBar = binding.activityMainBottomTabBar;
        tabBar.addTab(HomeTabBinding.inflate(getLayoutInflater(), tabBar, false).getRoot());
        tabBar.addTab(LatestTabBinding.inflate(getLayoutInflater(), tabBar, false).getRoot());
        tabBar.addTab(PopularTabBinding.inflate(getLayoutInflater(), tabBar, false).getRoot());
        tabBar.addTab(ReportTabBinding.inflate(getLayoutInflater(), tabBar, false).getRoot());
        tabBar.addTab(UserTabBinding.inflate(getLayoutInflater(), tabBar, false).getRoot());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_main_content, new HomeCategoryFragment(), TAB_TAGS[0])
                    .add(R.id.activity_main_content, new LatestCategoryFragment(), TAB_TAGS[1])
                    .add(R.id.activity_main_content, new PopularCategoryFragment(), TAB_TAGS[2])
                    .add(R.id.activity_main_content, userFragment(), TAB_TAGS[TAB_USER])
                    .commitNow();
        }
        tabBar.setOnTabSelectedListener(this);
        tabBar.selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));

        binding.animatedTitle.setTitleImage(R.drawable.logo_klix, false, this);
        binding.iconMenu.setOnClickListener(v -> binding.activityMainDrawerLayout.openDrawer(GravityCompat.START));
        binding.notificationsButton.setOnClickListener(v -> startActivity(new Intent(this, MyNotificationsActivity.class)));
        binding.reportNews.setOnClickListener(v -> startActivity(new Intent(this, ReportActivity.class)));

        binding.activityMainDrawerMenu.setMenuListener(this);
        showCategories(App.instance.getCategories());
        EventBus.getDefault().register(this);
        if (App.instance.isConnected()) {
            BackgroundWorker.getInstance().fetchCategories();
        } else {
            BackgroundWorker.getInstance().loadCategories();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private Fragment userFragment() {
        return App.instance.myProfile.isLoggedIn() ? new MyProfileFragment() : new LoginFragment();
    }

    @Override
    public void onTabSelected(int position) {
        if (position == TAB_REPORT) {
            // The news tip is a screen of its own; the tab shown before stays selected.
            startActivity(new Intent(this, ReportActivity.class));
            binding.activityMainBottomTabBar.selectTab(currentTab);
            return;
        }
        currentTab = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = TAB_TAGS[i] == null ? null : getSupportFragmentManager().findFragmentByTag(TAB_TAGS[i]);
            if (fragment != null) {
                if (i == position) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitNow();
    }

    @Override
    public void onTabReselected(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[position]);
        if (fragment instanceof MyProfileFragment) {
            EventBus.getDefault().post(new ScrollToTop(MyProfileFragment.TAG));
        } else if (fragment != null) {
            EventBus.getDefault().post(new ScrollToTop(TAB_TAGS[position]));
        }
    }

    /**
     * Puts the login fragment in the user tab (after a logout).
     */
    public void replaceLoginFragment() {
        replaceUserFragment(new LoginFragment());
    }

    /**
     * Puts the user's profile in the user tab (after a login).
     */
    public void replaceProfileFragment() {
        replaceUserFragment(new MyProfileFragment());
    }

    private void replaceUserFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment old = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[TAB_USER]);
        if (old != null) {
            transaction.remove(old);
        }
        transaction.add(R.id.activity_main_content, fragment, TAB_TAGS[TAB_USER]);
        if (currentTab != TAB_USER) {
            transaction.hide(fragment);
        }
        transaction.commitNow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Latest and Popular show the search action but leave it to the activity.
        if (item.getItemId() == R.id.menu_main_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.CategoriesLoaded event) {
        if (event.isSuccessful() && event.getCategories() != null) {
            showCategories(event.getCategories());
        }
    }

    private void showCategories(List<Category> categories) {
        List<MenuLayout.MenuLayoutItem> items = new ArrayList<>();
        for (Category category : categories) {
            items.add(new MenuLayout.MenuLayoutItem(category));
        }
        binding.activityMainDrawerMenu.buildMenu(items);
    }

    @Override
    public void onMenuItemClicked(MenuLayout.MenuLayoutItem menuItem) {
        binding.activityMainDrawerLayout.closeDrawer(GravityCompat.START);
        CategoryActivity.showCategory(this, menuItem.getCategory());
    }
}
