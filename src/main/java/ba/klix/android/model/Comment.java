/*
 * Holds one comment from the server, with fields filled by Gson from the server's JSON names and
 * replies nested as Comment objects. flattenList turns the nested tree into the flat display
 * order: each comment followed by its descendants. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Replies are parcelled recursively through CREATOR.
 */
package ba.klix.android.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A reader's comment on an article, with the replies the server sent along.
 */
public class Comment implements Parcelable {

    @SerializedName("id")
    private String remoteId;
    @SerializedName("komentar")
    private String text;
    @SerializedName("korisnik")
    private String username;
    @SerializedName("putanja")
    private String userPath;
    /**
     * The author's avatar colour, "#RRGGBB".
     */
    @SerializedName("avatar")
    private String avatarColor;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("datum")
    private String date;
    @SerializedName("plus")
    private int upVotes;
    @SerializedName("minus")
    private int downVotes;
    @SerializedName("clanak")
    private String postId;
    @SerializedName("naslovClanka")
    private String postTitle;
    /**
     * The id of the comment this one answers; null for a top-level comment.
     */
    @SerializedName("roditelj")
    private String parentId;
    @SerializedName("odgovora")
    private int responsesCount;
    /**
     * Gson overwrites this default with null when the JSON field is null, which is why getReplies
     * checks for null.
     */
    @SerializedName("odgovori")
    private List<Comment> replies = new ArrayList<>();

    public Comment() {
    }

    /**
     * The comments in list order, each followed by its replies (recursively), as one flat list.
     */
    public static ArrayList<Comment> flattenList(List<Comment> comments) {
        // Depth-first and in list order. For A with replies B (which has reply C) and D, the
        // result is A, B, C, D. The argument must not be null, but recursion is fine because
        // getReplies never returns null.
        ArrayList<Comment> flat = new ArrayList<>();
        for (Comment comment : comments) {
            flat.add(comment);
            flat.addAll(flattenList(comment.getReplies()));
        }
        return flat;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getText() {
        return text;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPath() {
        return userPath;
    }

    /**
     * The avatar colour; grey when there is none.
     */
    public int getParsedAvatarColor() {
        try {
            // A null colour or a malformed one such as "#12" makes parseColor throw, and both
            // cases fall back to grey.
            return Color.parseColor(avatarColor);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    public String getDate() {
        return date;
    }

    public int getUpVotes() {
        return upVotes;
    }

    public void setUpVotes(int upVotes) {
        this.upVotes = upVotes;
    }

    public int getDownVotes() {
        return downVotes;
    }

    public void setDownVotes(int downVotes) {
        this.downVotes = downVotes;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isReply() {
        // An empty parent id counts as top-level, just like null.
        return parentId != null && !parentId.isEmpty();
    }

    public int getResponsesCount() {
        return responsesCount;
    }

    /**
     * Never null, and open to additions (a load-more row is appended to it).
     */
    public List<Comment> getReplies() {
        if (replies == null) {
            replies = new ArrayList<>();
        }
        return replies;
    }

    /**
     * Reads back in writeToParcel's exact order. Adding, removing or reordering a field means
     * changing both methods the same way.
     */
    protected Comment(Parcel in) {
        remoteId = in.readString();
        text = in.readString();
        username = in.readString();
        userPath = in.readString();
        avatarColor = in.readString();
        date = in.readString();
        upVotes = in.readInt();
        downVotes = in.readInt();
        postId = in.readString();
        postTitle = in.readString();
        parentId = in.readString();
        responsesCount = in.readInt();
        // Rebuilds the nested replies recursively through CREATOR.
        replies = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteId);
        dest.writeString(text);
        dest.writeString(username);
        dest.writeString(userPath);
        dest.writeString(avatarColor);
        dest.writeString(date);
        dest.writeInt(upVotes);
        dest.writeInt(downVotes);
        dest.writeString(postId);
        dest.writeString(postTitle);
        dest.writeString(parentId);
        dest.writeInt(responsesCount);
        // Written through getReplies so a null list is never parcelled, and the read side always
        // gets a list.
        dest.writeTypedList(getReplies());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Shows only the id, user path and parent, not the comment text.
        return "Comment{id=" + remoteId + ", user=" + userPath + ", parent=" + parentId + "}";
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
