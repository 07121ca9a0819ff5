package ba.klix.android.model;

/**
 * The server's answer to a vote on a comment (POST rate/{id}).
 */
public class VoteCommentResponse {
}
