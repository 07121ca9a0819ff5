/*
 * Holds one result for the home screen: whether it came from the cache, whether it succeeded, an
 * error message, a list of posts, and a list of per-category posts. Setters swap a null list for
 * an empty one, which together with the initializers keeps both getters non-null.
 */
package ba.klix.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's content, posted on the EventBus by BackgroundWorker. The lists are never null.
 */
public class HomePosts {

    private boolean fromCache;
    private boolean success;
    private String errorMessage;
    private List<Post> dynamicPosts = new ArrayList<>();
    private List<CategoryPosts> otherPosts = new ArrayList<>();

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<Post> getDynamicPosts() {
        return dynamicPosts;
    }

    public void setDynamicPosts(List<Post> dynamicPosts) {
        // A null argument becomes a fresh empty list. A non-null list is stored as given, not
        // copied, so later changes the caller makes to it show here.
        this.dynamicPosts = dynamicPosts == null ? new ArrayList<>() : dynamicPosts;
    }

    public List<CategoryPosts> getOtherPosts() {
        return otherPosts;
    }

    public void setOtherPosts(List<CategoryPosts> otherPosts) {
        this.otherPosts = otherPosts == null ? new ArrayList<>() : otherPosts;
    }

    @Override
    public String toString() {
        // Prints the list sizes rather than the posts, so the text stays one short line however
        // many posts there are.
        return "HomePosts{fromCache=" + fromCache + ", success=" + success + ", errorMessage='" + errorMessage
                + "', dynamicPosts=" + dynamicPosts.size() + ", otherPosts=" + otherPosts.size() + "}";
    }
}
