/*
 * Shows the rows of a profile screen in a RecyclerView, choosing a header, action, secondary or
 * logout layout from each item's class. Callers fill the list through add, or through the live
 * list from getBaseProfileInfoItems, and then notify the adapter themselves. Item and logout
 * holders record where they were touched. A click goes through onRowClick, which reports only
 * items with an id above 0 to the listener, with the touch point when there was one.
 */
package ba.klix.android.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.R;
import ba.klix.android.databinding.ListItemProfileInfoSecondaryBinding;
import ba.klix.android.databinding.ViewProfileHeaderBinding;
import ba.klix.android.databinding.ViewProfileLogoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a profile: the header (avatar and username), rows with an action (id above 0),
 * secondary rows that only show a value, and the logout row. A tap on a row with an action is
 * reported with the screen point of the touch.
 */
public class ProfileInfoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_ITEM_SECONDARY = 3;
    private static final int TYPE_LOGOUT = 4;

    public interface OnItemClickListener {
        void onItemClick(BaseProfileInfoItem item);

        /**
         * x and y are the screen point of the touch.
         */
        void onItemClick(BaseProfileInfoItem item, int x, int y);
    }

    private final LayoutInflater layoutInflater;
    private final OnItemClickListener onItemClickListener;
    /**
     * Positions map straight to indexes in this list; there are no extra header or footer rows.
     */
    private final List<BaseProfileInfoItem> baseProfileInfoItems = new ArrayList<>();

    public ProfileInfoRecyclerAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The live list of rows; callers change it and then notify.
     */
    public List<BaseProfileInfoItem> getBaseProfileInfoItems() {
        return baseProfileInfoItems;
    }

    /**
     * Does not notify; the caller must call a notify method afterwards for the row to appear.
     */
    public void add(BaseProfileInfoItem item) {
        baseProfileInfoItems.add(item);
    }

    @Override
    public int getItemViewType(int position) {
        BaseProfileInfoItem item = baseProfileInfoItems.get(position);
        if (item instanceof BaseProfileInfoItem.ProfileInfoHeader) {
            return TYPE_HEADER;
        }
        // Secondary is tested before plain item, so an item of both classes gets the secondary
        // layout. Anything matching none of the three is treated as logout.
        if (item instanceof BaseProfileInfoItem.ProfileInfoItemSecondary) {
            return TYPE_ITEM_SECONDARY;
        }
        if (item instanceof BaseProfileInfoItem.ProfileInfoItem) {
            return TYPE_ITEM;
        }
        return TYPE_LOGOUT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(ViewProfileHeaderBinding.inflate(layoutInflater, parent, false));
            case TYPE_ITEM:
                // Both item layouts go to ItemViewHolder, so each must carry the title and details
                // ids that the holder looks up.
                return new ItemViewHolder(layoutInflater.inflate(R.layout.list_item_profile_info, parent, false));
            case TYPE_ITEM_SECONDARY:
                return new ItemViewHolder(ListItemProfileInfoSecondaryBinding.inflate(layoutInflater, parent, false).getRoot());
            default:
                return new LogoutViewHolder(ViewProfileLogoutBinding.inflate(layoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseProfileInfoItem item = baseProfileInfoItems.get(position);
        if (holder instanceof HeaderViewHolder) {
            BaseProfileInfoItem.ProfileInfoHeader header = (BaseProfileInfoItem.ProfileInfoHeader) item;
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.binding.viewProfileHeaderUsername.setText(header.username);
            // The avatar drawable is chosen by the gender flag and then tinted by multiplying it
            // with the avatar color.
            headerHolder.binding.viewProfileHeaderAvatar.setImageResource(header.isMale ? R.drawable.ic_avatar_male : R.drawable.ic_avatar_female);
            headerHolder.binding.viewProfileHeaderAvatar.setColorFilter(header.avatarColor, PorterDuff.Mode.MULTIPLY);
        } else if (holder instanceof ItemViewHolder) {
            // Secondary items are bound here too, so they must also be ProfileInfoItem instances,
            // or this cast throws.
            BaseProfileInfoItem.ProfileInfoItem infoItem = (BaseProfileInfoItem.ProfileInfoItem) item;
            ((ItemViewHolder) holder).title.setText(infoItem.title);
            ((ItemViewHolder) holder).details.setText(infoItem.details);
            // Only rows with an action answer a tap.
            holder.itemView.setClickable(item.id > 0);
        }
    }

    /**
     * Reports a tap on the row at the holder's position: with the screen point of the touch when
     * the row was touched, else (keyboard, accessibility) without it.
     */
    private void onRowClick(RecyclerView.ViewHolder holder, boolean touched, int x, int y) {
        // A click that comes after the row has left the list gets NO_POSITION and is ignored; a
        // missing listener also ends the call here.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
            return;
        }
        BaseProfileInfoItem item = baseProfileInfoItems.get(position);
        // Repeats the id check made at bind time. It also covers the logout row, whose
        // clickability bind never changes.
        if (item.id <= 0) {
            return;
        }
        if (touched) {
            onItemClickListener.onItemClick(item, x, y);
        } else {
            onItemClickListener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return baseProfileInfoItems.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ViewProfileHeaderBinding binding;

        HeaderViewHolder(ViewProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A row that answers a tap. The touch listener only remembers where the row was touched; the
     * click reports it.
     */
    class ClickableViewHolder extends RecyclerView.ViewHolder {
        /**
         * The raw screen coordinates of the last touch event, valid only while touched is set.
         */
        private int touchX;
        private int touchY;
        private boolean touched;

        @SuppressLint("ClickableViewAccessibility")
        ClickableViewHolder(View itemView) {
            super(itemView);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each touch event overwrites the point, so the one kept is the last before
                    // the click, normally the lift of the finger.
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();
                    touched = true;
                    // False lets the row's own handling go on, so the click listener still runs.
                    return false;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read and cleared before reporting, so the next click without a
                    // touch reports no point.
                    boolean wasTouched = touched;
                    touched = false;
                    onRowClick(ClickableViewHolder.this, wasTouched, touchX, touchY);
                }
            });
        }
    }

    class ItemViewHolder extends ClickableViewHolder {
        final TextView title;
        final TextView details;

        ItemViewHolder(View itemView) {
            super(itemView);
            // findViewById gives null when a layout lacks an id, and bind would then fail on
            // setText.
            title = itemView.findViewById(R.id.list_item_profile_info_title);
            details = itemView.findViewById(R.id.list_item_profile_info_details);
        }
    }

    class LogoutViewHolder extends ClickableViewHolder {
        LogoutViewHolder(ViewProfileLogoutBinding binding) {
            // The logout row binds no fields; its click handling comes entirely from
            // ClickableViewHolder.
            super(binding.getRoot());
        }
    }
}
