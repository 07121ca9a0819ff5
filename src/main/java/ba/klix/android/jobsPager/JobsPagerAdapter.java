/*
 * Builds one page per job ad for a ViewPager. The ad list is taken from Bootstrap when the adapter
 * is created. instantiateItem inflates a page, fills its text and image, adds it to the container
 * and returns the page view itself as its key. destroyItem and isViewFromObject rely on that view.
 */
package ba.klix.android.jobsPager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ba.klix.android.Bootstrap;
import ba.klix.android.databinding.ViewJobItemBinding;
import ba.klix.android.model.JobItem;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per job ad of the jobs widget (kept in Bootstrap); a tap opens the ad's link.
 */
public class JobsPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<JobItem> jobItems;

    public JobsPagerAdapter(Activity activity) {
        this.activity = activity;
        // The list is read once here. A later Bootstrap.setJobItems replaces the object, so new
        // ads appear only in a new adapter.
        this.jobItems = Bootstrap.shared.getJobItemsObject().getItems();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        JobItem jobItem = jobItems.get(position);
        // attachToParent is false because the root is added by hand below.
        ViewJobItemBinding binding = ViewJobItemBinding.inflate(activity.getLayoutInflater(), container, false);
        binding.jobTitle.setText(jobItem.getTitle());
        binding.jobLocation.setText(jobItem.getLocation());
        binding.jobDescription.setText(jobItem.getDescription());
        // Glide is tied to the activity, so the image load follows the activity's lifecycle.
        Glide.with(activity).load(jobItem.getImage()).into(binding.jobImage);
        binding.jobContainer.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jobItem.getLink())));
            } catch (Exception ignored) {
                // No app can open the link.
            }
        });
        container.addView(binding.getRoot());
        // The page's key is its root view. That is why isViewFromObject can compare identity and
        // destroyItem can cast it back to View.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Bounds the positions ViewPager passes to instantiateItem.
        return jobItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
