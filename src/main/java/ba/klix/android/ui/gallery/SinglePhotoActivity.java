package ba.klix.android.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import ba.klix.android.databinding.ActivitySinglePhotoBinding;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * One image full screen in a zoomable view: the article's main image or an image of its text.
 */
public class SinglePhotoActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";

    /**
     * May be called off the main thread (the article page's script bridge), so the start is
     * posted to the activity's UI thread. A null activity, as a detached fragment gives, is
     * ignored.
     */
    public static void show(Activity activity, String imageUrl) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SinglePhotoActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySinglePhotoBinding binding = ActivitySinglePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        Glide.with(this)
                .load(imageUrl)
                .fitCenter()
                .into(binding.activitySinglePhotoImage);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
