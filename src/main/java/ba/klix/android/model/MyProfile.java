/*
 * Keeps the user's state in memory. getInstance restores it once from JSON in the default
 * SharedPreferences, and save() writes it back. login, logout and the two set…Details methods
 * change only the in-memory object; nothing is persisted until save() is called. Login state comes
 * from the token alone, and the profile fields come from a MyProfileDetails, whose public counters
 * are copied first.
 */
package ba.klix.android.model;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import ba.klix.android.service.api.LoginResponse;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * The logged-in user, kept on the device (in the default SharedPreferences) across starts. There
 * is one instance in the app, which App.myProfile also holds.
 */
public class MyProfile {

    private static final String PREFS_KEY = "MY_PROFILE";
    private static MyProfile instance;

    /**
     * transient, so Gson leaves the Context out when save() serializes this object, and fromJson
     * leaves it null; getInstance sets it after parsing.
     */
    private transient Context context;

    private int id;
    private String token;
    private String username;
    private String userPath;
    private String avatarColor;
    private String gender;
    private String ppid;
    private boolean editor;
    private int commentsCount;
    private int followersCount;
    private int followingCount;
    private int popularity;
    private String registrationDate;
    private boolean banned;
    private boolean verified;
    /**
     * The ids, as strings, of the users this user follows.
     */
    private Set<String> following = new HashSet<>();

    public static synchronized MyProfile getInstance(Context context) {
        if (instance == null) {
            // Only the first call reads storage; with nothing stored, a blank profile is made,
            // which is logged out because its token is null.
            String json = PreferenceManager.getDefaultSharedPreferences(context).getString(PREFS_KEY, null);
            instance = json == null ? new MyProfile() : new Gson().fromJson(json, MyProfile.class);
            // Set here because the field is transient. The application context is kept so that
            // save() can reach preferences later; the context of later calls is ignored.
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public MyProfile save() {
        // apply() writes in the background. Every non-transient field is stored, including the
        // following set.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PREFS_KEY, new Gson().toJson(this))
                .apply();
        return this;
    }

    /**
     * Forgets the user; save() keeps the logged-out state.
     */
    public MyProfile logout() {
        id = 0;
        token = null;
        username = null;
        userPath = null;
        avatarColor = null;
        gender = null;
        ppid = null;
        editor = false;
        commentsCount = 0;
        followersCount = 0;
        followingCount = 0;
        popularity = 0;
        registrationDate = null;
        banned = false;
        verified = false;
        // A new set rather than clear(), so a set handed out earlier by getFollowing() keeps its
        // contents.
        following = new HashSet<>();
        return this;
    }

    /**
     * Takes the user and the access token from a successful login; save() keeps them.
     */
    public MyProfile login(LoginResponse loginResponse) {
        // Call only with a successful response. setMyProfileDetails does not check for null, so a
        // null user throws after the token is already set in memory.
        token = loginResponse.getToken();
        setMyProfileDetails(loginResponse.getUser());
        return this;
    }

    /**
     * Copies the user's own profile (from the login answer or GET mojprofil).
     */
    public void setMyProfileDetails(MyProfileDetails details) {
        // Counters first; the null check inside that method returns early but does not guard the
        // lines below, which need non-null details.
        setUserProfileInfoDetails(details);
        id = details.getId();
        username = details.getUsername();
        userPath = details.getUserPath();
        avatarColor = details.getAvatarColor();
        gender = details.getGender();
        registrationDate = details.getRegistrationDate();
        commentsCount = details.getCommentsCount();
        ppid = details.getPpid();
        editor = details.isEditor();
        banned = details.isBanned();
        verified = details.isVerified();
        // Copied into a new set, so duplicate ids in the server's list collapse.
        // details.getFollowing() never returns null, so this cannot throw on a missing list.
        following = new HashSet<>(details.getFollowing());
    }

    /**
     * Copies the public counters of the user's profile (GET profil/{userPath}).
     */
    public void setUserProfileInfoDetails(UserProfileInfo info) {
        if (info == null) {
            return;
        }
        followersCount = info.getFollowersCount();
        followingCount = info.getFollowingCount();
        popularity = info.getPopularity();
    }

    public boolean isLoggedIn() {
        // An empty token counts as logged out, the same as null.
        return token != null && !token.isEmpty();
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPath() {
        return userPath;
    }

    /**
     * The avatar colour (#RRGGBB); grey when there is none.
     */
    public int getParsedAvatarColor() {
        try {
            // parseColor throws on unknown text and on null, and both are RuntimeExceptions:
            // "#1E88E5" parses, while null or "abc" gives Color.GRAY.
            return Color.parseColor(avatarColor);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    public String getGender() {
        return gender;
    }

    public boolean isMale() {
        // A string comparison, so only "1" is male; null or any other value is not.
        return "1".equals(gender);
    }

    public String getPpid() {
        return ppid;
    }

    public boolean isEditor() {
        return editor;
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

    public String getRegistrationDate() {
        return registrationDate;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isVerified() {
        return verified;
    }

    public Set<String> getFollowing() {
        // Guards against a set restored as null from JSON. The live set is returned, so adding to
        // it changes this profile and is kept at the next save().
        if (following == null) {
            following = new HashSet<>();
        }
        return following;
    }
}
