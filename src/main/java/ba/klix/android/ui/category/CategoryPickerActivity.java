/*
 * Lets the user pick one category from a menu built from App's category list and returns it to the
 * caller in EXTRA_CATEGORY with RESULT_OK. Leaving by the up button or back returns
 * RESULT_CANCELED, which onCreate sets before any choice is made.
 */
package ba.klix.android.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ba.klix.android.App;
import ba.klix.android.R;
import ba.klix.android.model.Category;
import ba.klix.android.ui.widgets.MenuLayout;
import ba.klix.android.utils.ViewUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class CategoryPickerActivity extends AppCompatActivity implements MenuLayout.MenuListener {

    /**
     * Key for the chosen Category in the result intent; callers read it with the same key.
     */
    public final static String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    private static final String TAG = "CategoryPickerActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        setContentView(R.layout.activity_category_picker);

        Toolbar toolbar = findViewById(R.id.activity_category_picker_toolbar);
        setSupportActionBar(toolbar);
        ViewUtils.disableToolbarScrollingPreKitKat(toolbar, findViewById(R.id.toolbar_drop_shadow));

        MenuLayout menuLayout = findViewById(R.id.activity_category_picker_categories);

        // getSupportActionBar is non-null here because setSupportActionBar was called above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        menuLayout.setMenuListener(this);
        List<MenuLayout.MenuLayoutItem> itemsList = new ArrayList<>();
        // One menu entry per category, in the order App returns them.
        for (Category category : App.instance.getCategories()) {
            itemsList.add(new MenuLayout.MenuLayoutItem(category));
        }
        menuLayout.buildMenu(itemsList);

        // Default result, so finishing without a choice reports a cancel.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing here keeps the RESULT_CANCELED set in onCreate.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setResultAndFinish(Category category) {
        Intent intent = new Intent();
        // This putExtra overload needs Category to be Parcelable or Serializable.
        intent.putExtra(EXTRA_CATEGORY, category);
        // Activity finished successfully, return the data
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMenuItemClicked(MenuLayout.MenuLayoutItem item) {
        setResultAndFinish(item.getCategory());
    }
}
