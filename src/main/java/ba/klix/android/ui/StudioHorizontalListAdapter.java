package ba.klix.android.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.databinding.StudioItemHorizontalListBinding;
import ba.klix.android.model.Post;
import ba.klix.android.ui.post.PostsRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The studio carousel of the home list: one tile per post, with its image and title. A tap opens
 * the post through the feed's listener.
 */
public class StudioHorizontalListAdapter extends RecyclerView.Adapter<StudioHorizontalListAdapter.ViewHolder> {

    private final Activity activity;
    private final List<Post> items;
    private final PostsRecyclerAdapter.ItemClickListener itemClickListener;

    public StudioHorizontalListAdapter(Activity activity, List<Post> items, PostsRecyclerAdapter.ItemClickListener itemClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(StudioItemHorizontalListBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Post post = items.get(position);
        holder.binding.listItemPostTitle.setText(post.getTitle());
        Glide.with(activity).load(post.getPostImages().getWide().getMedium()).into(holder.binding.listItemPostImage);
        holder.binding.getRoot().setOnClickListener(v -> itemClickListener.onItemClick(post));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final StudioItemHorizontalListBinding binding;

        ViewHolder(StudioItemHorizontalListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
