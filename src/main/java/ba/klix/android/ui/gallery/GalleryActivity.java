/*
 * Full-screen pager over the gallery images carried in the launching intent. It opens at the
 * requested index and keeps the toolbar title in step as pages change. showGallery packs the image
 * list and start position into the intent, and onCreate reads them back. The title is set from the
 * page-change listener and also once directly after setup, because opening on page 0 fires no page
 * change.
 */
package ba.klix.android.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import ba.klix.android.databinding.ActivityGalleryBinding;
import ba.klix.android.model.Post;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * An article's gallery full screen, one image a page, opened at the image the reader tapped. The
 * toolbar counts the images ("3 / 10").
 */
public class GalleryActivity extends AppCompatActivity {

    private static final String EXTRA_GALLERY_IMAGES = "EXTRA_GALLERY_IMAGES";
    private static final String EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION";

    private ActivityGalleryBinding binding;
    private ArrayList<Post.GalleryImage> images;

    /**
     * Only the post's gallery travels with the intent. A null activity or post is ignored.
     */
    public static void showGallery(Activity activity, Post post, int imagePosition) {
        if (activity == null || post == null) {
            return;
        }
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_GALLERY_IMAGES, post.getGalleryImages());
        intent.putExtra(EXTRA_IMAGE_POSITION, imagePosition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.activityGalleryToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // A missing list becomes empty, so the adapter and showCounter work on zero images; the
        // pager then shows no pages and the title is left as it was.
        images = getIntent().getParcelableArrayListExtra(EXTRA_GALLERY_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        // With no position sent, the first image is shown.
        int position = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);

        binding.activityGalleryPager.setAdapter(new GalleryPagerAdapter(this, images));
        binding.activityGalleryPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        // On recreation the pager restores the page it was on.
        if (savedInstanceState == null) {
            binding.activityGalleryPager.setCurrentItem(position, false);
        }
        // Example: with 10 images and the pager on index 2, the title reads "3 / 10".
        showCounter(binding.activityGalleryPager.getCurrentItem());
    }

    private void showCounter(int position) {
        // The empty check keeps a title like "1 / 0" from appearing when there are no images.
        if (getSupportActionBar() != null && !images.isEmpty()) {
            getSupportActionBar().setTitle((position + 1) + " / " + images.size());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump makes every view this activity inflates pass
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and goes back to whatever started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
