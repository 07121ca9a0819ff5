package ba.klix.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The studio carousel of the home list (the posts of tag 85116); its items are never null.
 */
public class KlixStudioItemsObject {

    private final List<Post> items;

    public KlixStudioItemsObject(List<Post> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<Post> getItems() {
        return items;
    }
}
