/*
 * Shows a list of users in a RecyclerView, each with a follow or unfollow button, plus a loading
 * footer row when more pages remain. Binding the footer asks the LoadMoreListener for the next
 * page once; mLoading then blocks repeat requests until setFollowers, addFollowers,
 * notifyDataSetUpdated or removeLoadingView clears it. The caller must call setHasMore for the
 * footer slot to exist at all. Follow state for each row is read from the following set in
 * MyProfile, and button taps and row taps are handed back through FollowerActionsListener and
 * OnItemClickListener.
 */
package ba.klix.android.ui.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.R;
import ba.klix.android.model.MyProfile;
import ba.klix.android.model.UserProfileInfo;
import ba.klix.android.utils.Compatibility;

import java.util.ArrayList;
import java.util.List;

public class FollowersRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 10;
    private static final int TYPE_LOADING_MORE = 20;

    public interface LoadMoreListener { void onLoadMore(); }

    public interface OnItemClickListener { void onItemClick(UserProfileInfo userProfileInfo, int x, int y); void onItemClick(UserProfileInfo userProfileInfo); }
    public interface FollowerActionsListener { void toggleFollowing(int position, int userId, String userPath); }

    private LoadMoreListener mLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private FollowerActionsListener followerActionsListener;

    private LayoutInflater layoutInflater;

    private String myUsername;
    private Context context;


    private List<UserProfileInfo> userProfileInfoList = new ArrayList<>();

    /**
     * True from the moment the footer is bound and onLoadMore fires until new data arrives, so
     * scrolling the footer in and out does not request the same page twice.
     */
    private boolean mLoading;
    /**
     * Adds one slot after the users for the footer. setHasMore changes it without notifying the
     * adapter, so the change only appears at the next notify call.
     */
    private boolean mHasMore;


    public FollowersRecyclerAdapter(Context context, FollowerActionsListener followerActionsListener) {
        layoutInflater = LayoutInflater.from(context);
        this.followerActionsListener = followerActionsListener;
        this.context = context;
        MyProfile myProfile = MyProfile.getInstance(context);
        // Read once here; any row whose username equals it is treated as the signed-in user and
        // gets no follow button.
        myUsername = myProfile.getUsername();
    }

    @Override
    public int getItemViewType(int position) {
        // While more pages remain, the last position is bound as the loading footer. getItemCount
        // adds a slot for it.
        if (mHasMore && position == getItemCount() - 1) return TYPE_LOADING_MORE;
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM)
            return new ItemViewHolder(layoutInflater.inflate(R.layout.list_item_follower, parent, false));
        return new LoadMoreViewHolder(layoutInflater.inflate(R.layout.view_list_footer, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LoadMoreViewHolder) {
            if (!mLoading && mLoadMoreListener != null) {
                mLoading = true;
                mLoadMoreListener.onLoadMore();
            }
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The following set is compared as strings, so an id of 42 is matched against the
            // entry "42".
            boolean isFollowing = MyProfile.getInstance(context).getFollowing().contains("" + userProfileInfoList.get(position).getId());

            itemHolder.title.setText(userProfileInfoList.get(position).getUsername());
            // Holders are recycled, so the own-user row must strip the text, background, icon,
            // click listener and avatar tint that a previous follow row may have left.
            if (userProfileInfoList.get(position).getUsername().equals(myUsername)) {
                itemHolder.details.setText("");
                itemHolder.details.setBackgroundDrawable(null);
                itemHolder.details.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                itemHolder.details.setOnClickListener(null);
                itemHolder.avatar.getDrawable().mutate().clearColorFilter();
            } else {
                itemHolder.details.setText(isFollowing ? "Pratiš" : "Prati ");
                // Icon, background and text color all switch on the same isFollowing flag, so each
                // row's button looks either wholly followed or wholly not.
                itemHolder.details.setCompoundDrawablesWithIntrinsicBounds(isFollowing ? R.drawable.ic_check_white_12dp : R.drawable.ic_add_grey_12dp, 0, 0, 0);
                itemHolder.details.setBackgroundResource(isFollowing ? R.drawable.followed_button : R.drawable.follow_button);
                itemHolder.details.setTextColor(isFollowing ? Color.WHITE : context.getResources().getColor(R.color.grey_text));
                itemHolder.details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured at bind time together with the user's id
                        // and path, so the listener can identify the row to refresh after
                        // toggling.
                        followerActionsListener.toggleFollowing(position, userProfileInfoList.get(position).getId(), userProfileInfoList.get(position).getUserPath());
                    }
                });
                // The avatar is tinted by multiplying with the user's color. mutate() gives this
                // row its own drawable state, so the tint does not spread to other rows that share
                // the same resource.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(userProfileInfoList.get(position).getParsedAvatarColor(), PorterDuff.Mode.MULTIPLY);
                itemHolder.avatar.getDrawable().mutate().setColorFilter(colorFilter);
            }

            // On API 21 and later a touch listener is used so that the screen point of the release
            // can be passed on; older versions use a plain click that carries no coordinates.
            if (Compatibility.isCompatible(21)) {
                itemHolder.root.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Consuming ACTION_DOWN is what lets this view receive the
                                // ACTION_UP of the same gesture.
                                return true;
                            case MotionEvent.ACTION_UP:
                                int x = (int) event.getX();
                                int y = (int) event.getY();
                                int[] origin = new int[2];
                                // getX and getY are relative to the row, so the row's screen
                                // origin is added. For example, a row at (0, 300) touched at (120,
                                // 40) reports (120, 340).
                                v.getLocationOnScreen(origin);
                                if(mOnItemClickListener != null)
                                    mOnItemClickListener.onItemClick(userProfileInfoList.get(position), origin[0] + x, origin[1] + y);

                                return true;
                        }
                        // Moves, cancels and other actions are not consumed.
                        return false;
                    }
                });
            } else {
                itemHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(userProfileInfoList.get(position));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, with 20 users and more pages to come this returns 21, and position 20 is
        // the footer.
        return userProfileInfoList.size() + (mHasMore ? 1 : 0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only the users are dropped; mHasMore stays as it was, so the footer can remain as the sole
     * row.
     */
    public void clear() {
        userProfileInfoList.clear();
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void notifyDataSetUpdated() {
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Both flags are cleared first, so the footer's slot, after the last user, is no longer
     * counted.
     */
    public void removeLoadingView() {
        mLoading = false;
        mHasMore = false;
        // Once both flags are cleared, getItemCount equals the number of users, which is the
        // footer's old index. With 20 users, position 20 is reported as removed.
        notifyItemRemoved(getItemCount());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView title;
        public TextView details;
        public ImageView avatar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            avatar = itemView.findViewById(R.id.list_item_follower_avatar);
            title = itemView.findViewById(R.id.list_item_follower_title);
            details = itemView.findViewById(R.id.list_item_follower_details);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    public void setFollowers(List<UserProfileInfo> userProfileInfoList) {
        // Keeps the given list object itself, so later addFollowers calls append into the caller's
        // list.
        this.userProfileInfoList = userProfileInfoList;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addFollowers(List<UserProfileInfo> userProfileInfoList) {
        this.userProfileInfoList.addAll(userProfileInfoList);
        mLoading = false;
        notifyDataSetChanged();
    }
}
