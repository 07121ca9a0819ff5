/*
 * Gson target for a user's public profile: each field takes the JSON key in its annotation, and
 * apart from the colour and gender helpers the getters return the raw values. MyProfileDetails
 * extends this class, and MyProfile copies the three counters out of it.
 */
package ba.klix.android.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

/**
 * A user's public profile (GET profil/{userPath}); also a row of the follower, following and
 * user-search lists.
 */
public class UserProfileInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("username")
    private String username;
    @SerializedName("path")
    private String userPath;
    /**
     * The avatar colour as #RRGGBB.
     */
    @SerializedName("avatar")
    private String avatarColor;
    /**
     * "1" male, "2" female.
     */
    @SerializedName("spol")
    private String gender;
    @SerializedName("registrovan")
    private String registrationDate;
    @SerializedName("komentara")
    private int commentsCount;
    @SerializedName("pratioci")
    private int followersCount;
    @SerializedName("pracenja")
    private int followingCount;
    @SerializedName("popularnost")
    private int popularity;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPath() {
        return userPath;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    /**
     * The avatar colour as an ARGB int; grey when there is none.
     */
    public int getParsedAvatarColor() {
        // parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws on anything else; null also lands
        // in the catch. So "#FF5722" gives that colour, while null or "red-ish" gives Color.GRAY.
        try {
            return Color.parseColor(avatarColor);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    public String getGender() {
        return gender;
    }

    public boolean isMale() {
        // Compared as a string, so only "1" is male; "2", null or any other value is not.
        return "1".equals(gender);
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getPopularity() {
        return popularity;
    }

    @Override
    public String toString() {
        // Leaves out the avatar, gender, registration date and comment count;
        // MyProfileDetails.toString builds on this output.
        return "UserProfileInfo{id=" + id + ", username='" + username + "', path='" + userPath
                + "', followers=" + followersCount + ", following=" + followingCount
                + ", popularity=" + popularity + "}";
    }
}
