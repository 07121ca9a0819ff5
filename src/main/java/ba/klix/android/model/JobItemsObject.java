package ba.klix.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs block of the home list; its items are never null.
 */
public class JobItemsObject {

    private final List<JobItem> items;

    public JobItemsObject(List<JobItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<JobItem> getItems() {
        return items;
    }
}
