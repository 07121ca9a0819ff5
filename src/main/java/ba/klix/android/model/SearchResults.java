package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles an archive search found (GET pretraga?seed=arhiva), one page of them.
 */
public class SearchResults {

    @SerializedName("vijesti")
    private List<Post> posts = new ArrayList<>();

    /**
     * Never null; an empty page means there are no more results.
     */
    public List<Post> getPosts() {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        return posts;
    }
}
