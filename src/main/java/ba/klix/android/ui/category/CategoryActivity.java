/*
 * Screen hosting a post list either for one category or for one tag, chosen by the intent action
 * that the two static launchers set. On first creation it reads the matching extras, reports a
 * screen view, sets the toolbar title image and puts the list fragment into the content container.
 * One specific category remote id gets a different fragment built from a fixed URL, with search
 * hidden. Other categories also load an interstitial ad on open. Toolbar back and search clicks
 * are handled in onClick, and search carries the category when one was opened.
 */
package ba.klix.android.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.ads.InterstitialProvider;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.model.Category;
import ba.klix.android.service.Events;
import ba.klix.android.ui.CategoryFragment;
import ba.klix.android.ui.TagFragment;
import ba.klix.android.ui.search.SearchActivity;
import ba.klix.android.ui.widgets.AnimatedTitle;
import ba.klix.android.utils.ViewUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = CategoryActivity.class.getSimpleName();
    /**
     * The action tells onCreate which set of extras to read.
     */
    private static final String ACTION_SHOW_CATEGORY_POSTS = "ACTION_SHOW_CATEGORY_POSTS";
    private static final String ACTION_SHOW_TAGGED_POSTS = "ACTION_SHOW_TAGGED_POSTS";
    private static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    private static final String EXTRA_TAG_NAME = "EXTRA_TAG_NAME";
    private static final String EXTRA_TAG_PATH = "EXTRA_TAG_PATH";
    private static final String EXTRA_TAG_ID = "EXTRA_TAG_ID";
    public static final String EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME";

    private SharedPreferences mPrefs;
    private App app;
    /**
     * Set only for category screens, and only on first creation. It stays null for tag screens and
     * after recreation.
     */
    private Category category;
    private AnimatedTitle ivCategory;

    public static void showCategory(Activity activity, Category category) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.setAction(ACTION_SHOW_CATEGORY_POSTS);
        intent.putExtra(EXTRA_CATEGORY, category);
        activity.startActivity(intent);
    }

    /**
     * tagPath may be empty; the category list passes "".
     */
    public static void showTaggedPosts(Activity activity, String tagName, String tagPath, String tagId, String catName) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.setAction(ACTION_SHOW_TAGGED_POSTS);
        intent.putExtra(EXTRA_TAG_NAME, tagName);
        intent.putExtra(EXTRA_TAG_PATH, tagPath);
        intent.putExtra(EXTRA_TAG_ID, tagId);
        intent.putExtra(EXTRA_CATEGORY_NAME, catName);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate");
        setContentView(R.layout.activity_category);

        app = (App) getApplication();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        View toolbar = findViewById(R.id.activity_category_toolbar_wrapper);
        ivCategory = toolbar.findViewById(R.id.iv_category);
        ViewUtils.disableToolbarScrollingPreKitKat(toolbar, findViewById(R.id.toolbar_drop_shadow));
        toolbar.findViewById(R.id.activity_category_toolbar_back).setOnClickListener(this);
        toolbar.findViewById(R.id.activity_category_toolbar_search).setOnClickListener(this);

        // After recreation, the fragment manager restores the fragment itself, so the fragment is
        // only created here on first start. The fields set in this block stay unset on later
        // starts.
        if (savedInstanceState == null) {
            String action = getIntent().getAction();
            Log.i(TAG,"action="+action);
            Fragment fragment = null;
            switch(action) {
                case ACTION_SHOW_CATEGORY_POSTS :
                    category = getIntent().getParcelableExtra(EXTRA_CATEGORY);
                    app.sendCategoryScreenView(category.getTitle());
                    // This remote id skips the interstitial and the title image, and hides the
                    // search button.
                    if(category.getRemoteId().equals("bbc")) {
                        toolbar.findViewById(R.id.activity_category_toolbar_search).setVisibility(View.GONE);
                        fragment = BBCNewsFragment.newInstance("https://www.bbc.com/serbian/lat");
                    } else {
                        // The interstitial loads each time a regular category screen is freshly
                        // opened.
                        showInterstitialAd(category.getDisplayTitle());
                        loadCategoryLogo(category.getDisplayTitle());
                        fragment = CategoryFragment.showCategory(category);
                    }
                    break;
                case ACTION_SHOW_TAGGED_POSTS :
                    String tagName = getIntent().getStringExtra(EXTRA_TAG_NAME);
                    String tagPath = getIntent().getStringExtra(EXTRA_TAG_PATH);
                    String tagId = getIntent().getStringExtra(EXTRA_TAG_ID);
                    String catName = getIntent().getStringExtra(EXTRA_CATEGORY_NAME);
                    // A tag screen shows the title image of its parent category name.
                    loadCategoryLogo(catName);
                    fragment = TagFragment.showTaggedPosts(tagName, tagPath, tagId, catName);
                    app.sendTagScreenView(tagName, tagId);
                    break;

                default:
                    break;
            }

            // replace keeps a single list fragment in the container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_category_content, fragment)
                    .commit();
        }
    }

    /**
     * Looks up the title image resource from the title string passed in, which is a display title
     * for categories and a category name for tags.
     */
    public void loadCategoryLogo(String category) {
        Integer resource = Category.getCategoryLogoByTitle(category);
        ivCategory.setTitleImage(resource, true, CategoryActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //Handle click on back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action-bar up button; finishing the activity returns to the
        // caller.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showInterstitialAd(String category) {
        Log.d(TAG, "[showInterstitialAd category="+category+"]");
        // A new provider is built on each call with the interstitial zone and the shared ad
        // content URL. load() starts the request, and the provider is not kept in a field.
        InterstitialProvider interstitialProvider = new InterstitialProvider(AdsZone.INTERSTITIAL, AdsContentUrl.getNullableAdsContentUrl(), this);
        interstitialProvider.load();
    }

    public void onEventMainThread(Events.AdTargetingDebug e) {
        Log.d(TAG, "onEventMainThread Events.AdTargetingDebug");
        // The debug dialog appears only when the AD_DEBUG preference is on. It shows the ad unit
        // id as its title and the targeting as its message.
        if (!App.instance.prefs.getBoolean("AD_DEBUG", false)) return;
        new AlertDialog.Builder(this)
                .setTitle(e.getAdUnitId())
                .setMessage(e.getTargeting())
                .setNeutralButton(R.string.ok,null)
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_category_toolbar_back:
                onBackPressed();
                break;

            case R.id.activity_category_toolbar_search:
                // category is null on tag screens and after recreation, so search then opens
                // without a category.
                if(category != null) {
                    SearchActivity.show(this, category);
                } else {
                    startActivity(new Intent(this, SearchActivity.class));
                }
                break;

            default:
                break;

        }
    }
}
