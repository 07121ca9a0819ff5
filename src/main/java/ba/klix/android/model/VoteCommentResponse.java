package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a vote on a comment (POST rate/{id}): a success flag, or an error code
 * and message (e.g. for a vote on one's own comment).
 */
public class VoteCommentResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
