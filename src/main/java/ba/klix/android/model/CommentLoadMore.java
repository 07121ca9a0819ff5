package ba.klix.android.model;

import java.util.List;

/**
 * The "load more replies" row after a top comment whose replies were not all sent.
 */
public class CommentLoadMore extends Comment {

    private final String parentRemoteId;
    private final List<Comment> loadedReplies;
    private final int remainingCount;

    public CommentLoadMore(String parentRemoteId, List<Comment> loadedReplies, int remainingCount) {
        this.parentRemoteId = parentRemoteId;
        this.loadedReplies = loadedReplies;
        this.remainingCount = remainingCount;
    }

    public String getParentRemoteId() {
        return parentRemoteId;
    }

    public List<Comment> getLoadedReplies() {
        return loadedReplies;
    }

    public int getRemainingCount() {
        return remainingCount;
    }
}
