package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's own profile, as the server gives it (GET mojprofil, and inside the login
 * answer): the public profile plus what only the user sees.
 */
public class MyProfileDetails extends UserProfileInfo {

    @SerializedName("banovan")
    private boolean banned;
    @SerializedName("verifikovan")
    private boolean verified;
    @SerializedName("urednik")
    private boolean editor;
    /**
     * The publisher-provided id for ad requests.
     */
    @SerializedName("ppid")
    private String ppid;
    /**
     * The ids of the users this user follows.
     */
    @SerializedName("prati")
    private List<String> following;

    public boolean isBanned() {
        return banned;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isEditor() {
        return editor;
    }

    public String getPpid() {
        return ppid;
    }

    public List<String> getFollowing() {
        return following == null ? new ArrayList<String>() : following;
    }

    @Override
    public String toString() {
        return "MyProfileDetails{" + super.toString() + ", banned=" + banned + ", verified=" + verified
                + ", editor=" + editor + ", following=" + following + "}";
    }
}
