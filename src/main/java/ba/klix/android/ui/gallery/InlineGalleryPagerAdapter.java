/*
 * Pages for the in-article gallery pager. Each page is created when the pager asks: Glide loads
 * the image cropped to fill its box over a dominant-colour placeholder, the caption is filled in
 * or hidden, and a tap on the page reports its index. The page's root view doubles as its key, so
 * destroyItem removes exactly that view and isViewFromObject is an identity check. Unlike the
 * full-screen adapter, it tries the medium URL first.
 */
package ba.klix.android.ui.gallery;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ba.klix.android.databinding.ViewGalleryImageInline2Binding;
import ba.klix.android.model.Post;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The gallery at the top of an article: one page per image, with its caption. A tap on a page
 * hands its position to the listener (the article opens the full-screen gallery there).
 */
public class InlineGalleryPagerAdapter extends PagerAdapter {

    public interface ImageClickListener {
        void onImageClicked(int imagePosition);
    }

    private final Activity activity;
    private final ArrayList<Post.GalleryImage> images;
    private final ImageClickListener listener;

    public InlineGalleryPagerAdapter(Activity activity, ArrayList<Post.GalleryImage> images, ImageClickListener listener) {
        this.activity = activity;
        // A null list becomes empty, so getCount returns 0 and the pager shows no pages.
        this.images = images != null ? images : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGalleryImageInline2Binding binding = ViewGalleryImageInline2Binding.inflate(LayoutInflater.from(activity), container, false);
        Post.GalleryImage image = images.get(position);

        // The same colour covers both the loading time and a failed load, so a broken image leaves
        // a tinted box rather than a blank one.
        ColorDrawable placeholder = new ColorDrawable(image.getDominantColor());
        // centerCrop fills the fixed inline box and may cut the edges; the full-screen pager uses
        // fitCenter to show the whole image.
        Glide.with(activity)
                .load(imageUrl(image))
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .into(binding.galleryImageViewImage);

        if (TextUtils.isEmpty(image.getDescription())) {
            binding.galleryImageViewImageDescription.setVisibility(View.GONE);
        } else {
            binding.galleryImageViewImageDescription.setVisibility(View.VISIBLE);
            binding.galleryImageViewImageDescription.setText(image.getDescription());
        }

        // Each page captures its own position, so a tap on the third page passes 2 to the
        // listener, the index GalleryActivity.showGallery takes. With no listener, taps do
        // nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClicked(position);
            }
        });
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * The medium size suits the inline box; the large one stands in when there is none.
     */
    private static String imageUrl(Post.GalleryImage image) {
        return !TextUtils.isEmpty(image.getMediumImageUrl()) ? image.getMediumImageUrl() : image.getLargeImageUrl();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so removing it undoes exactly
        // what that call added.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
