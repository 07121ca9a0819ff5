package ba.klix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the home screen: a category (its header) with its posts.
 */
public class CategoryPosts extends Category {

    @SerializedName("vijesti")
    private List<Post> posts = new ArrayList<>();

    public List<Post> getPosts() {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        return posts;
    }
}
