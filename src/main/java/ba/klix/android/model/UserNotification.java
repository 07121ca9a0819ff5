package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One of the user's notifications (an element of GET obavijesti): someone replied to or rated the
 * user's comment, or started following the user.
 */
public class UserNotification {

    public static final String TYPE_REPLY = "odgovor";
    public static final String TYPE_RATING = "ocjena";
    public static final String TYPE_FOLLOWER = "pratilac";

    @SerializedName("id")
    private int id;
    @SerializedName("tip")
    private String type;
    /**
     * The username of the user who acted.
     */
    @SerializedName("korisnik")
    private String username;
    /**
     * The profile path of the user who acted.
     */
    @SerializedName("korisnikPath")
    private String userPath;
    /**
     * The comment the notification is about; null for a new follower.
     */
    @SerializedName("komentar")
    private String commentId;
    /**
     * The article of that comment; null for a new follower.
     */
    @SerializedName("clanak")
    private Post post;
    @SerializedName("tekst")
    private String text;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("datum")
    private String date;
    @SerializedName("procitano")
    private boolean read;

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPath() {
        return userPath;
    }

    public String getCommentId() {
        return commentId;
    }

    public Post getPost() {
        return post;
    }

    public String getText() {
        return text;
    }

    /**
     * The date, or null when it is missing or not in the server's format.
     */
    public Date getParsedDate() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public boolean isRead() {
        return read;
    }

    @Override
    public String toString() {
        return "UserNotification{id=" + id + ", type='" + type + "', user='" + userPath + "', comment='" + commentId + "'}";
    }
}
