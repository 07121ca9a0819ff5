/*
 * Turns a paged list of user notifications into RecyclerView rows. addNotifications appends each
 * page to the full list and rebuilds a flat row list, putting a header string before every run of
 * notifications that share the same read state. While more pages exist, a footer row follows the
 * rows. Binding the footer calls the load-more listener once, and the next list change allows it
 * again. Taps on a row become calls on the actions listener, with the touched screen point when
 * there was one.
 */
package ba.klix.android.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.R;
import ba.klix.android.databinding.ListItemNotificationBinding;
import ba.klix.android.databinding.ListItemNotificationHeaderBinding;
import ba.klix.android.model.Post;
import ba.klix.android.model.UserNotification;
import ba.klix.android.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's notifications, under a header for the new (unread) ones and one for the earlier
 * ones, with a loading footer that asks for the next page when it is bound.
 */
public class NotificationsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_LOADING_MORE = 3;

    /**
     * The user is named by the path of the profile. point is the screen point {x, y} of the touch.
     */
    public interface NotificationsActionsListener {
        void showUser(String userPath);

        void showComment(String commentId, Post post);

        void showUser(String userPath, int[] point);

        void showComment(String commentId, Post post, int[] point);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final NotificationsActionsListener actionsListener;
    private LoadMoreListener loadMoreListener;

    /**
     * Every notification received so far, across all pages; rows is rebuilt from this list on each
     * add.
     */
    private final ArrayList<UserNotification> notifications = new ArrayList<>();
    /**
     * What is shown: header titles (String) and notifications, in order.
     */
    private final List<Object> rows = new ArrayList<>();

    /**
     * Set when the footer has asked for a page; cleared by notifyDataSetUpdated, so a later footer
     * bind may ask again.
     */
    private boolean mLoading;
    /**
     * Whether the footer row follows the last row; it is changed only through setHasMore.
     */
    private boolean mHasMore;

    public NotificationsRecyclerAdapter(Context context, NotificationsActionsListener actionsListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.actionsListener = actionsListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setNotifications(ArrayList<UserNotification> notifications) {
        this.notifications.clear();
        addNotifications(notifications);
    }

    public void addNotifications(ArrayList<UserNotification> notifications) {
        this.notifications.addAll(notifications);
        rows.clear();
        // Example: read states false, false, true, false give the rows new-header, n1, n2,
        // earlier-header, n3, new-header, n4. A header starts at every change of read state, not
        // just the first one.
        Boolean lastRead = null;
        for (UserNotification notification : this.notifications) {
            // The null check gives the first notification its header.
            if (lastRead == null || lastRead != notification.isRead()) {
                lastRead = notification.isRead();
                rows.add(context.getString(lastRead ? R.string.notifications_earlier : R.string.notifications_new));
            }
            rows.add(notification);
        }
        notifyDataSetUpdated();
    }

    /**
     * Redraws the list and lets the footer ask for the next page again.
     */
    public void notifyDataSetUpdated() {
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Whether the footer is shown, which asks for the next page.
     */
    public void setHasMore(boolean hasMore) {
        if (mHasMore != hasMore) {
            mHasMore = hasMore;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The footer is one extra position just past the rows, counted only while mHasMore is set.
        return rows.size() + (mHasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // This is reachable only while the footer is counted, because otherwise getItemCount stops
        // at rows.size().
        if (position == rows.size()) {
            return TYPE_LOADING_MORE;
        }
        return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(ListItemNotificationHeaderBinding.inflate(layoutInflater, parent, false));
            case TYPE_ITEM:
                return new ItemViewHolder(ListItemNotificationBinding.inflate(layoutInflater, parent, false));
            default:
                // The footer binds no views, so a bare anonymous holder is enough; the bind step
                // recognizes it by its being neither a header holder nor an item holder.
                return new RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.view_list_footer, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.listItemNotificationHeaderText.setText((String) rows.get(position));
        } else if (holder instanceof ItemViewHolder) {
            UserNotification notification = (UserNotification) rows.get(position);
            ListItemNotificationBinding binding = ((ItemViewHolder) holder).binding;
            binding.listItemNotificationIcon.setImageResource(iconOf(notification));
            binding.listItemNotificationText.setText(notification.getText());
            Date date = notification.getParsedDate();
            // A null date clears the time text, so a recycled row keeps no old value.
            binding.listItemNotificationTime.setText(date == null ? "" : Utils.getTimeSpan(date));
        } else if (!mLoading && loadMoreListener != null) {
            // The footer starts at most one load at a time, until the list changes again.
            mLoading = true;
            loadMoreListener.onLoadMore();
        }
    }

    private static int iconOf(UserNotification notification) {
        // Follower and rating types get their own icons; every other type, including a null type,
        // falls back to the reply icon.
        if (UserNotification.TYPE_FOLLOWER.equals(notification.getType())) {
            return R.drawable.ic_follow;
        }
        if (UserNotification.TYPE_RATING.equals(notification.getType())) {
            return R.drawable.ic_rate_up;
        }
        return R.drawable.ic_reply;
    }

    /**
     * A tap on the icon opens the user; on the rest of the row, the comment (or the user, when the
     * notification is about no comment).
     */
    private void onClick(ItemViewHolder holder, boolean onUser, int[] touch) {
        // The holder's position may be NO_POSITION while the list is changing, and a header may
        // now sit at that position, so both cases are dropped rather than cast.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(rows.get(position) instanceof UserNotification)) {
            return;
        }
        UserNotification notification = (UserNotification) rows.get(position);
        // With no comment id or no post, there is nothing to open but the user.
        if (onUser || notification.getCommentId() == null || notification.getPost() == null) {
            // A null point means the click came without a touch, so the listener method without a
            // point is used.
            if (touch == null) {
                actionsListener.showUser(notification.getUserPath());
            } else {
                actionsListener.showUser(notification.getUserPath(), touch);
            }
        } else if (touch == null) {
            actionsListener.showComment(notification.getCommentId(), notification.getPost());
        } else {
            actionsListener.showComment(notification.getCommentId(), notification.getPost(), touch);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ListItemNotificationHeaderBinding binding;

        HeaderViewHolder(ListItemNotificationHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The touch listeners only remember where the row was touched; the clicks report it, so a
     * click without a touch (keyboard, accessibility) is reported without a point.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        final ListItemNotificationBinding binding;
        /**
         * The screen point of the last touch event on the row or its icon, used up by the next
         * click.
         */
        private int[] touch;

        @SuppressLint("ClickableViewAccessibility")
        ItemViewHolder(ListItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both the row and its icon record touches, since either one may be the view that gets
            // the click.
            itemView.setOnTouchListener(this);
            binding.listItemNotificationIcon.setOnTouchListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationsRecyclerAdapter.this.onClick(ItemViewHolder.this, false, takeTouch());
                }
            });
            binding.listItemNotificationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationsRecyclerAdapter.this.onClick(ItemViewHolder.this, true, takeTouch());
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touch = new int[]{(int) event.getRawX(), (int) event.getRawY()};
            // Returning false leaves the event to the view's own handling, so the click still
            // fires.
            return false;
        }

        private int[] takeTouch() {
            // Reading clears the point, so a later click without a touch is not given this one.
            int[] point = touch;
            touch = null;
            return point;
        }
    }
}
