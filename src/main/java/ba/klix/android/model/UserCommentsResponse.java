package ba.klix.android.model;

import ba.klix.android.service.api.CommentsResponse;

/**
 * A user's comments (GET komentari/{userPath}): a page of comments, each naming its article, and
 * the nextURL of the following page, like an article's comments.
 */
public class UserCommentsResponse extends CommentsResponse {
}
