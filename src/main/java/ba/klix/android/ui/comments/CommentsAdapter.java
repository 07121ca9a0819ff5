/*
 * Keeps one mixed list of rows, items, where each entry's runtime type picks its row type: a
 * String header, the AD sentinel, CommentLoadMore rows and comments. A parent comment is followed
 * directly by its replies and its load-more row, and every mutation method keeps that grouping and
 * sends matching notify calls. Binding the last row asks the LoadMoreListener for the next page;
 * loadingMore then blocks further requests until addMoreComments or clear resets it. Every click
 * on a comment row is forwarded to the CommentActionsListener.
 */
package ba.klix.android.ui.comments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ba.klix.android.R;
import ba.klix.android.ads.BannerProvider;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.databinding.ListHeaderOwnCommentsBinding;
import ba.klix.android.databinding.ListItemCommentBinding;
import ba.klix.android.databinding.ListItemCommentLoadMoreBinding;
import ba.klix.android.databinding.ViewCommentsAdBinding;
import ba.klix.android.model.Comment;
import ba.klix.android.model.CommentLoadMore;
import ba.klix.android.model.Post;
import ba.klix.android.model.VotedComments;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of a comments list: comments and replies (a reply indented under its parent), "load
 * more replies" rows, one ad row, and, for a user's comments, a title row on top. Asks its
 * LoadMoreListener for the next page when the last row is shown and the server has more.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType maps items to these values; anything it does not recognise is treated as
     * TYPE_COMMENT.
     */
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_LOAD_MORE = 1;
    private static final int TYPE_AD = 2;
    private static final int TYPE_HEADER = 3;

    /**
     * The list entry of the ad row.
     */
    private static final Object AD = new Object();

    private final Context context;
    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Read only to show the device's own votes in bold.
     */
    private final VotedComments votedComments;
    private final CommentActionsListener listener;
    /**
     * May stay null; paging is then never triggered.
     */
    private LoadMoreListener loadMoreListener;

    /**
     * Comments (and CommentLoadMore rows), AD, and the header title (a String, always first).
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Set only by showOwnCommentsHeader and never reset, not even by clear().
     */
    private boolean mShowingOwnComments;
    /**
     * Taken from the last addMoreComments call, and reset by clear().
     */
    private boolean hasMore;
    /**
     * Set when a page is requested from onBindViewHolder, so onLoadMore fires once per page;
     * addMoreComments and clear() reset it.
     */
    private boolean loadingMore;

    public interface CommentActionsListener {
        void voteComment(String vote, Comment comment);

        void replyComment(String commentId);

        void onCommentClicked(String commentId);

        void reportComment(String commentId);

        void shareComment(String commentId, String commentAuthor);

        void showAllReplies(String commentId);

        void fetchReplies(String commentId, List<Comment> commentChildren);

        void showUser(String userPath);

        void onCommentLongClicked(String commentId, String userPath);

        void showPost(String postId);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public CommentsAdapter(Context context, Activity activity, VotedComments votedComments, CommentActionsListener listener) {
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.votedComments = votedComments;
        this.listener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Lists a user's comments: a title row on top, and each comment names its article.
     */
    public void showOwnCommentsHeader(String title) {
        mShowingOwnComments = true;
        // An existing title is replaced in place, so there is never more than one title row.
        if (!items.isEmpty() && items.get(0) instanceof String) {
            items.set(0, title);
            notifyItemChanged(0);
        } else {
            items.add(0, title);
            notifyItemInserted(0);
        }
    }

    public boolean isShowingOwnComments() {
        return mShowingOwnComments;
    }

    /**
     * Appends a page; hasMore tells whether the server has a page after it.
     */
    public void addMoreComments(ArrayList<Comment> comments, boolean hasMore) {
        // The new rows start at the old size: with 10 rows and 5 comments, rows 10 to 14 are
        // reported as inserted.
        int start = items.size();
        items.addAll(comments);
        // If the server has more, binding the new last row requests the next page.
        this.hasMore = hasMore;
        loadingMore = false;
        // An empty page notifies an empty range but still updates hasMore and clears loadingMore.
        notifyItemRangeInserted(start, comments.size());
    }

    /**
     * Puts the ad row at the position, if the list reaches that far; past the replies found there,
     * so that it does not split a comment from its replies.
     */
    public void insertAd(int position) {
        // A position equal to the size is accepted and appends the ad at the end.
        if (position > items.size()) {
            return;
        }
        // Skips rows that are Comments and either replies or CommentLoadMore rows. For example,
        // with [C1, R1a, R1b, C2] and position 1, it steps past R1a and R1b, and the ad lands at
        // 3, just before C2.
        while (position < items.size() && items.get(position) instanceof Comment
                && (((Comment) items.get(position)).isReply() || items.get(position) instanceof CommentLoadMore)) {
            position++;
        }
        items.add(position, AD);
        notifyItemInserted(position);
    }

    /**
     * A new comment goes first, below the title row if there is one.
     */
    public void addCommentToTop(Comment comment) {
        // hasHeader() keeps the title row on top.
        int position = hasHeader() ? 1 : 0;
        items.add(position, comment);
        notifyItemInserted(position);
    }

    /**
     * A new reply goes after the replies of its parent already shown (before a load-more row).
     */
    public void insertCommentAfter(String parentId, Comment comment) {
        // If the parent is not in the list, the reply is dropped.
        int parent = indexOf(parentId);
        if (parent < 0) {
            return;
        }
        int position = parent + 1;
        // Walks past the rows directly after the parent whose parent id matches: with [P, R1, R2,
        // C2] the new reply goes in at 3.
        while (position < items.size() && isReplyOf(items.get(position), parentId)) {
            position++;
        }
        items.add(position, comment);
        notifyItemInserted(position);
    }

    /**
     * Replaces the replies shown under the parent, and its load-more row, with the given replies.
     */
    public void insertCommentsAfter(String parentId, List<Comment> comments) {
        int parent = indexOf(parentId);
        if (parent < 0) {
            return;
        }
        // The old replies and the parent's load-more row are removed first, so the fresh list
        // fully replaces them.
        int removed = removeChildrenOf(parent, parentId);
        List<Comment> replies = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        // Duplicate remote ids in the input are dropped and the first is kept: ids a, b, a give a,
        // b.
        for (Comment reply : comments) {
            if (ids.add(reply.getRemoteId())) {
                replies.add(reply);
            }
        }
        items.addAll(parent + 1, replies);
        // The removal is reported before the insertion, both at parent + 1, in the same order the
        // list was changed.
        notifyItemRangeRemoved(parent + 1, removed);
        notifyItemRangeInserted(parent + 1, replies.size());
    }

    /**
     * Removes the comment with its replies and load-more row.
     */
    public void removeCommentById(String commentId) {
        // An unknown id changes nothing.
        int position = indexOf(commentId);
        if (position < 0) {
            return;
        }
        // Children are removed while position still points at the comment. A comment with two
        // replies and a load-more row gives removed = 3, and 4 rows are reported.
        int removed = removeChildrenOf(position, commentId);
        items.remove(position);
        notifyItemRangeRemoved(position, removed + 1);
    }

    public void notifyCommentChanged(Comment comment) {
        // List.indexOf matches by Comment's equals; if nothing matches, nothing is notified.
        int position = items.indexOf(comment);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Empties the list but keeps the title row.
     */
    public void clearExceptHeader() {
        // The header is saved before clear() empties the list and resets the paging flags.
        Object header = hasHeader() ? items.get(0) : null;
        clear();
        if (header != null) {
            items.add(header);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        // Resetting the flags keeps a stale loadingMore from blocking the next page request.
        hasMore = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order matters: the identity test for AD first, then the String header, then
        // CommentLoadMore, and the default is a comment.
        Object item = items.get(position);
        if (item == AD) {
            return TYPE_AD;
        } else if (item instanceof String) {
            return TYPE_HEADER;
        } else if (item instanceof CommentLoadMore) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_AD:
                // Each newly created ad holder builds and loads its own BannerProvider; binding
                // never touches ad rows again.
                ViewCommentsAdBinding ad = ViewCommentsAdBinding.inflate(inflater, parent, false);
                // Hidden until an ad arrives; the provider shows it then.
                ad.commentsAdWrapper.setVisibility(View.GONE);
                new BannerProvider(activity, ad.commentViewInTextAd.viewInTextAd, ad.commentsAdWrapper,
                        AdsZone.BANNER_IN_TEXT, AdsContentUrl.getNullableAdsContentUrl()).load();
                return new SimpleHolder(ad.getRoot());
            case TYPE_HEADER:
                return new HeaderHolder(ListHeaderOwnCommentsBinding.inflate(inflater, parent, false));
            case TYPE_LOAD_MORE:
                return new LoadMoreHolder(ListItemCommentLoadMoreBinding.inflate(inflater, parent, false));
            default:
                return new CommentHolder(ListItemCommentBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The dispatch goes by holder class; a SimpleHolder (the ad row) has nothing to bind.
        if (holder instanceof CommentHolder) {
            bindComment(((CommentHolder) holder).binding, (Comment) item);
        } else if (holder instanceof LoadMoreHolder) {
            final CommentLoadMore loadMore = (CommentLoadMore) item;
            ListItemCommentLoadMoreBinding binding = ((LoadMoreHolder) holder).binding;
            binding.listItemCommentLoadMoreTitle.setText(
                    context.getString(R.string.comments_load_more_replies, loadMore.getRemainingCount()));
            // The click passes the parent's id and the replies already loaded under it.
            binding.getRoot().setOnClickListener(v ->
                    listener.fetchReplies(loadMore.getParentRemoteId(), loadMore.getLoadedReplies()));
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.listHeaderOwnCommentsTitle.setText((String) item);
        }

        // For example, with 20 rows and hasMore true, binding position 19 sets loadingMore and
        // calls onLoadMore once. Binding 19 again does nothing until addMoreComments or clear()
        // runs.
        if (hasMore && !loadingMore && position == items.size() - 1 && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    private void bindComment(ListItemCommentBinding binding, final Comment comment) {
        final String id = comment.getRemoteId();

        // A new oval is built on every bind and filled with the comment's parsed colour.
        GradientDrawable avatar = new GradientDrawable();
        avatar.setShape(GradientDrawable.OVAL);
        avatar.setColor(comment.getParsedAvatarColor());
        binding.listItemCommentAvatar.setBackground(avatar);
        binding.listItemCommentUsername.setText(comment.getUsername());
        binding.listItemCommentDate.setText(Post.getSinceTime(comment.getDate()));
        binding.listItemCommentText.setText(comment.getText());

        binding.listItemCommentRateUp.setText(String.valueOf(comment.getUpVotes()));
        binding.listItemCommentRateDown.setText(String.valueOf(comment.getDownVotes()));
        // The score is up votes minus down votes: 7 up and 3 down show "4".
        binding.listItemCommentScore.setText(String.valueOf(comment.getUpVotes() - comment.getDownVotes()));
        // The device's own vote shows in bold.
        binding.listItemCommentRateUp.setTypeface(null, votedComments.isUpVoted(id) ? Typeface.BOLD : Typeface.NORMAL);
        binding.listItemCommentRateDown.setTypeface(null, votedComments.isDownVoted(id) ? Typeface.BOLD : Typeface.NORMAL);

        // Holders are recycled, so each visibility is set on every bind; the hidden message and
        // follow views are always hidden here.
        binding.listItemCommentReplyIndicator.setVisibility(comment.isReply() ? View.VISIBLE : View.GONE);
        binding.listItemCommentHiddenMessage.setVisibility(View.GONE);
        binding.listItemCommentFollow.setVisibility(View.GONE);

        // In a user's list the article title is shown and links to its post; otherwise it is
        // hidden, so a recycled row cannot keep a stale title.
        if (mShowingOwnComments) {
            binding.listItemCommentPostTitle.setVisibility(View.VISIBLE);
            binding.listItemCommentPostTitle.setText(comment.getPostTitle());
            binding.listItemCommentPostTitle.setOnClickListener(v -> listener.showPost(comment.getPostId()));
        } else {
            binding.listItemCommentPostTitle.setVisibility(View.GONE);
        }

        View.OnClickListener showUser = v -> listener.showUser(comment.getUserPath());
        binding.listItemCommentUsername.setOnClickListener(showUser);
        binding.listItemCommentAvatar.setOnClickListener(showUser);

        // The vote strings "upvote" and "downvote" are passed to the listener unchanged.
        binding.listItemCommentRateUp.setOnClickListener(v -> listener.voteComment("upvote", comment));
        binding.listItemCommentRateDown.setOnClickListener(v -> listener.voteComment("downvote", comment));
        // Replies hang under a top-level comment, so a reply to a reply goes to that comment.
        binding.listItemCommentReply.setOnClickListener(v ->
                listener.replyComment(comment.isReply() ? comment.getParentId() : id));
        binding.listItemCommentShare.setOnClickListener(v -> listener.shareComment(id, comment.getUsername()));
        binding.listItemCommentReport.setOnClickListener(v -> listener.reportComment(id));

        binding.listItemCommentContent.setOnClickListener(v -> listener.onCommentClicked(id));
        // Returning true consumes the long press.
        binding.listItemCommentContent.setOnLongClickListener(v -> {
            listener.onCommentLongClicked(id, comment.getUserPath());
            return true;
        });
    }

    private boolean hasHeader() {
        // A String at index 0 counts as the header; only showOwnCommentsHeader puts Strings into
        // the list.
        return !items.isEmpty() && items.get(0) instanceof String;
    }

    /**
     * A linear scan returns the first Comment with an equal remote id, or -1 when there is none;
     * commentId must not be null.
     */
    private int indexOf(String commentId) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof Comment && commentId.equals(((Comment) item).getRemoteId())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isReplyOf(Object item, String parentId) {
        // Non-Comment rows (the ad and the header) never match.
        return item instanceof Comment && parentId.equals(((Comment) item).getParentId());
    }

    /**
     * Removes the rows right after the parent that are its replies or its load-more row, and
     * tells how many.
     */
    private int removeChildrenOf(int parent, String parentId) {
        // Only the rows directly after the parent are checked, and the loop stops at the first
        // unrelated row: [P, R1, L(P), C2] loses R1 and L, returns 2 and leaves [P, C2].
        int removed = 0;
        while (parent + 1 < items.size()) {
            Object next = items.get(parent + 1);
            boolean loadMore = next instanceof CommentLoadMore
                    && parentId.equals(((CommentLoadMore) next).getParentRemoteId());
            if (!loadMore && !isReplyOf(next, parentId)) {
                break;
            }
            items.remove(parent + 1);
            removed++;
        }
        return removed;
    }

    /**
     * Used for the ad row, which needs no binding kept.
     */
    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View view) {
            super(view);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ListHeaderOwnCommentsBinding binding;

        HeaderHolder(ListHeaderOwnCommentsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class LoadMoreHolder extends RecyclerView.ViewHolder {
        final ListItemCommentLoadMoreBinding binding;

        LoadMoreHolder(ListItemCommentLoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Each holder keeps its view binding, so a rebind reaches the views without looking them up
     * again.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final ListItemCommentBinding binding;

        CommentHolder(ListItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
