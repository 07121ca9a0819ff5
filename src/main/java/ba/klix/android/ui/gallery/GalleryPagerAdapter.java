/*
 * Builds each page on demand from the image list. It inflates the page layout, loads the picture
 * with Glide and fills in or hides the caption. It then adds the root view to the container and
 * returns that same view as the page's key. destroyItem and isViewFromObject depend on that key
 * being the view itself. The list is kept as given, not copied.
 */
package ba.klix.android.ui.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ba.klix.android.databinding.ViewGalleryImageBinding;
import ba.klix.android.model.Post;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The full-screen gallery's pages: each image at its largest size in a zoomable view, with its
 * caption.
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Post.GalleryImage> images;

    public GalleryPagerAdapter(Context context, List<Post.GalleryImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGalleryImageBinding binding = ViewGalleryImageBinding.inflate(LayoutInflater.from(context), container, false);
        Post.GalleryImage image = images.get(position);

        // The large URL is preferred; the medium one is used when the large one is null or empty.
        String url = !TextUtils.isEmpty(image.getLargeImageUrl()) ? image.getLargeImageUrl() : image.getMediumImageUrl();
        // The image's dominant colour fills the box while loading and stays if the load fails.
        ColorDrawable placeholder = new ColorDrawable(image.getDominantColor());
        Glide.with(context)
                .load(url)
                .fitCenter()
                .placeholder(placeholder)
                .error(placeholder)
                .into(binding.viewGalleryImage);

        if (TextUtils.isEmpty(image.getDescription())) {
            binding.viewGalleryImageDescription.setVisibility(View.GONE);
        } else {
            binding.viewGalleryImageDescription.setVisibility(View.VISIBLE);
            binding.viewGalleryImageDescription.setText(image.getDescription());
        }

        container.addView(binding.getRoot());
        // Returning the root view makes it the page key, so isViewFromObject reduces to an
        // identity check and destroyItem can cast the key back to a View.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
