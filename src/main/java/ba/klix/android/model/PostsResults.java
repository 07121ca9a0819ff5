/*
 * Gson target for posts under the key "vijesti". getPosts swaps a JSON null for an empty list.
 */
package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostsResults {

    @SerializedName("vijesti")
    private List<Post> posts = new ArrayList<>();

    public List<Post> getPosts() {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        return posts;
    }
}
