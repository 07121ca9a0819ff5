package ba.klix.android.ui.tags;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.R;
import ba.klix.android.model.TagModel;
import ba.klix.android.ui.category.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds tag labels. TagModel.KlixJob items open an external link on tap; all other items open that
 * tag's posts.
 */
public class TagsRecyclerAdapter extends RecyclerView.Adapter<TagsRecyclerAdapter.TagViewHolder> {

    private final String TAG = "TagsRecyclerAdapter";
    private final List<TagModel> items = new ArrayList<>();
    private final Activity activity;
    private final LayoutInflater mLayoutInflater;

    public TagsRecyclerAdapter(Activity activity, LayoutInflater layoutInflater) {
        this.activity = activity;
        mLayoutInflater = layoutInflater;
    }


    /**
     * Copies the entries into the adapter's own list, so later changes to newItems do not show up
     * here. The whole list is then redrawn.
     */
    public void setItems(List<TagModel> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = mLayoutInflater.inflate(R.layout.home_tag_view, viewGroup, false);

        return new TagViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final TagModel model = items.get(position);
        // getTitle must not return null. The title is upper-cased using the default locale.
        holder.titleText.setText(model.getTitle().toUpperCase());
        // Holders are recycled, so every bind sets the view state and the click listener again.
        if (model instanceof TagModel.KlixJob) {
            adjustViewsForKlixJobTag(holder.titleText, holder.hashTagIcon);
            holder.itemView.setOnClickListener(v -> {
                if (activity == null) {
                    return;
                }
                openKlixJobLink();
            });
        } else {
            // Restores the hash icon and the title's look that a job tag may have changed on this
            // recycled holder.
            resetViewsForRegularTag(holder.titleText, holder.hashTagIcon);
            holder.itemView.setOnClickListener(v -> {
                if (activity == null) {
                    return;
                }
                openTaggedPosts(model);
            });
        }
    }

    private void adjustViewsForKlixJobTag(TextView titleText, ImageView hashTagIcon) {
        hashTagIcon.setVisibility(View.GONE);
        titleText.setTextColor(Color.parseColor("#E91E63"));
        titleText.setTextSize(11.2f);
        titleText.setTypeface(null, Typeface.BOLD);
        // Screen readers announce this label instead of the visible title.
        titleText.setContentDescription("JOB BOARD");
    }

    private void resetViewsForRegularTag(TextView titleText, ImageView hashTagIcon) {
        hashTagIcon.setVisibility(View.VISIBLE);
        // The title's look from home_tag_view.
        titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), R.color.text_primary));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleText.getResources().getDimension(R.dimen.text_normal));
        titleText.setTypeface(null, Typeface.NORMAL);
        titleText.setContentDescription(null);
    }

    private void openKlixJobLink() {
        // startActivity throws ActivityNotFoundException when nothing can open the link. The error
        // is logged and the tap does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://careers.example/?utm_source=android_tag"));
            activity.startActivity(intent);
        } catch (Exception ex) {
            Log.d(TAG, "Error opening KlixJob URL: " + ex);
        }
    }

    private void openTaggedPosts(TagModel model) {
        // The string concatenation turns the remote id into the String that showTaggedPosts
        // expects.
        CategoryActivity.showTaggedPosts(activity, model.getTitle(),
                model.getPath(),
                "" + model.getRemoteId(),
                model.getCategoryName());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView hashTagIcon;

        public TagViewHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.home_tags_text);
            hashTagIcon = v.findViewById(R.id.hash_tag);
        }
    }
}
