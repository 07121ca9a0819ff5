package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a user's followers or followed users (GET profil/{userPath}?fetch=...). nextURL is
 * null on the last page.
 */
public class UserFollowResponse {

    @SerializedName("korisnici")
    private List<UserProfileInfo> users;
    @SerializedName("nextURL")
    private String nextUrl;

    public List<UserProfileInfo> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    public String getNextUrl() {
        return nextUrl;
    }
}
