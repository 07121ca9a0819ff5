package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The users a search found (GET pretraga?seed=korisnici), one page of them.
 */
public class UsersSearchResults {

    @SerializedName("korisnici")
    private List<UserProfileInfo> users = new ArrayList<>();
    /**
     * The address of the next page, whose "offset" query parameter is the next offset; null on
     * the last page.
     */
    @SerializedName("nextURL")
    private String nextUrl;

    public String getNextUrl() {
        return nextUrl;
    }

    /**
     * Never null, and the list can be added to (the users list appends later pages to it).
     */
    public List<UserProfileInfo> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }
}
