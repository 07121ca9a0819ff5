/*
 * Picks up to numberToPick widgets at random, preferring ones whose ids are not in the read list
 * kept by WidgetsStorage and preferring entries whose isWidget() is true over the rest.
 * filterWidgets removes read ids but returns the full input list when too few unread ones remain.
 * getNRandomWidgetsPair then shuffles that list, fills slots from the isWidget entries first and
 * then from the others, and shuffles the chosen set again.
 */
package ba.klix.android.widgets;

import android.app.Activity;
import android.util.Log;

import ba.klix.android.model.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickRandomWidgetsService {

    /**
     * Static and mutable, so one value is shared by every instance; it sets both the number of
     * slots and the minimum unread count that filterWidgets needs.
     */
    public static int numberToPick = 6;
    private final List<Widget>   widgets;
    private final Activity activity;

    public PickRandomWidgetsService(List<Widget>   widgets,
                                    Activity                         activity) {
        this.widgets = widgets;
        this.activity = activity;
    }

    public List<Widget>   getNRandomWidgetsPair() {
        // A list with a single widget also gives an empty result.
        if(widgets == null || widgets.size() < 2) {
            return Collections.emptyList();
        }

        // shuffle the entries, then take widgets first and fill the remaining slots with the others
        List<Widget>   widgetsOrdered = filterWidgets();
        // When filterWidgets returns the constructor's list itself, this shuffle reorders the
        // caller's list in place.
        Collections.shuffle(widgetsOrdered);

        List<Widget>   widgetTiles = new ArrayList<>();
        List<Widget>   other = new ArrayList<>();
        for(Widget widget : widgetsOrdered) {
            if(widget.isWidget()) {
                widgetTiles.add(widget);
            } else {
                other.add(widget);
            }
        }
        try {
            List<Widget> chosenWidgets = new ArrayList<>();
            // Example with numberToPick 6, four widget tiles and five others: slots 0 to 3 take
            // the tiles and slots 4 and 5 take other[0] and other[1]; if the two groups hold fewer
            // than six in total, fewer are returned.
            for(int i = 0; i < numberToPick; i++) {
                if(i < widgetTiles.size()) {
                    chosenWidgets.add(widgetTiles.get(i));
                } else if(i - widgetTiles.size() < other.size()) {
                    chosenWidgets.add(other.get(i - widgetTiles.size()));
                }
            }
            Collections.shuffle(chosenWidgets);
            return chosenWidgets;
        } catch (Exception e) {
            // subList gives a view backed by widgetsOrdered, so shuffling it also reorders that
            // list.
            List<Widget> chosenWidgets = widgetsOrdered.subList(0, numberToPick);
            Collections.shuffle(chosenWidgets);
            return chosenWidgets;
        }
    }

    private List<Widget>   filterWidgets() {
        if(widgets == null) {
            return Collections.emptyList();
        }
        // Without an activity nothing counts as read, so every widget passes the filter.
        List<String> alreadyReadWidgets = activity == null
                ? Collections.emptyList()
                : new WidgetsStorage(this.activity).getAllWidgetsAlreadyRead();

        Log.i("PickRandomWidgetsService", "Already opened widgets size: " + alreadyReadWidgets.size());

        Log.i("PickRandomWidgetsService", "Widgets before filtering: " + widgets.size());

        List<Widget> filteredWidgets = new ArrayList<>();
        for (Widget widget : widgets) {
            if(!alreadyReadWidgets.contains(widget.getId())) {
                filteredWidgets.add(widget);
            }
        }

        Log.i("PickRandomWidgetsService", "Widgets after filtering: " + filteredWidgets.size());

        // Example: ten widgets with seven read leaves three, fewer than six, so all ten come back
        // and read widgets can be picked again.
        if(filteredWidgets.size() < numberToPick) {
            return widgets;
        } else {
            return filteredWidgets;
        }
    }
}
