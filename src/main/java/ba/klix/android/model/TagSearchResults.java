package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags a search found (GET pretraga?seed=tagovi).
 */
public class TagSearchResults {

    @SerializedName("tagovi")
    private List<PostTag> tags = new ArrayList<>();

    /**
     * Never null.
     */
    public List<PostTag> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }
}
