/*
 * Feeds a spinner from a fixed array of labels, using the array index as both position and item
 * id. Rows are reused through convertView, and the closed spinner and its drop-down inflate
 * different layouts.
 */
package ba.klix.android.ui.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ba.klix.android.databinding.ViewCommentsSortDropDownItemBinding;
import ba.klix.android.databinding.ViewCommentsSortItemBinding;

/**
 * The sort orders of the comments spinner in the toolbar: the chosen label in the bar, all labels
 * in the drop-down.
 */
public class CommentsSortSpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Used as given; a position is an index into this array.
     */
    private final String[] labels;

    public CommentsSortSpinnerAdapter(Context context, String[] labels) {
        this.inflater = LayoutInflater.from(context);
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public String getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        // The index is the id, so a selected id maps straight back to a label.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is cast to TextView, so the root of each row layout must be a TextView.
        TextView view = convertView != null ? (TextView) convertView
                : ViewCommentsSortItemBinding.inflate(inflater, parent, false).getRoot();
        view.setText(labels[position]);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows use their own layout, separate from the label shown in the bar.
        TextView view = convertView != null ? (TextView) convertView
                : ViewCommentsSortDropDownItemBinding.inflate(inflater, parent, false).getRoot();
        view.setText(labels[position]);
        return view;
    }
}
