package ba.klix.android.ui.comments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.databinding.ItemGenericViewBinding;

/**
 * A list adapter of at most one row that shows whatever view it was given (none until setView).
 */
public class GenericViewAdapter extends RecyclerView.Adapter<GenericViewAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private View view;

    public GenericViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the view as the only row, in place of the one shown before.
     */
    public void setView(View view) {
        boolean hadView = this.view != null;
        this.view = view;
        if (hadView) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGenericViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup container = holder.binding.getRoot();
        container.removeAllViews();
        // A view has one parent: it leaves the row that held it before.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    @Override
    public int getItemCount() {
        return view == null ? 0 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemGenericViewBinding binding;

        ViewHolder(ItemGenericViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
