package ba.klix.android.service.api;

import ba.klix.android.model.Comment;
import ba.klix.android.model.CommentLoadMore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentsResponse {

    @SerializedName("komentari")
    private List<Comment> comments;

    @SerializedName("top")
    private List<Comment> topComments;

    /**
     * Returns a new list of the top comments followed by the regular comments. A top comment
     * with more than two responses but only two loaded replies gets a CommentLoadMore entry after
     * those replies.
     */
    public List<Comment> getAllComments() {
        if (topComments == null) {
            topComments = new ArrayList<>();
        }
        List<Comment> allComments = new ArrayList<>(topComments);
        allComments.addAll(getComments());
        for (Comment topComment : allComments) {
            if (topComment.getResponsesCount() > 2) {
                // Only exactly two replies qualify, so a list that already ends with the load-more
                // entry (size 3) is not extended again.
                if (topComment.getReplies().size() == 2) {
                    // The copy is taken before the entry is added, so it holds only the two real
                    // replies.
                    List<Comment> repliesToLoad = new ArrayList<>(topComment.getReplies());
                    // Example: 5 responses with 2 loaded gives a load-more entry for the remaining
                    // 3.
                    CommentLoadMore commentLoadMore = new CommentLoadMore(topComment.getRemoteId(), repliesToLoad, topComment.getResponsesCount() - 2);
                    topComment.getReplies().add(commentLoadMore);
                }
            }
        }
        return allComments;
    }

    @SerializedName("nextURL")
    private String nextUrl;

    public List<Comment> getComments() {
        // Returns an empty list when the response had no "komentari" key.
        if (comments == null) {
            return new ArrayList<>();
        }
        return comments;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
