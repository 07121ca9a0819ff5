/*
 * Keeps an ordered, capped list of read widget ids as one Gson JSON string under WIDGETS_LIST_KEY
 * in the activity's default SharedPreferences. markWidgetAsRead loads the current list through
 * getAllWidgetsAlreadyRead, drops the oldest id when the cap is reached, appends the new id and
 * writes the list back. A null activity turns writes into no-ops and reads into empty lists.
 */
package ba.klix.android.widgets;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class WidgetsStorage {
    private final Activity activity;
    private static final String WIDGETS_LIST_KEY = "widgets_list_key";
    /**
     * With 50 ids stored, marking another one removes the id at index 0 first, so the list stays
     * at 50.
     */
    private static final int MAX_SAVED_WIDGETS = 50;

    public WidgetsStorage(Activity activity) {
        this.activity = activity;
    }

    public void markWidgetAsRead(String widgetId) {
        if(activity == null || widgetId == null) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = preferences.edit();

        // Retrieve the ids of already read widgets from SharedPreferences
        Gson gson = new Gson();
        List<String>      readWidgetIds = getAllWidgetsAlreadyRead();

        Log.i("WidgetsStorage", "alreadyReadWidgets length: " + readWidgetIds.size());

        // Marking an id that is already stored still appends it, for example [a, b] is saved as
        // [a, b, a]; the next load removes the duplicate as [a, b], so a repeated id keeps its
        // older position.
        if(readWidgetIds.size() >= MAX_SAVED_WIDGETS) {
            readWidgetIds.remove(0);
        }
        readWidgetIds.add(widgetId);

        Log.i("WidgetsStorage", "After add/remove alreadyReadWidgets length: " + readWidgetIds.size());

        // Save the updated list back to SharedPreferences
        editor.putString(WIDGETS_LIST_KEY, gson.toJson(readWidgetIds));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following read already sees the new list.
        editor.apply();
    }

    public List<String>      getAllWidgetsAlreadyRead() {
        if(activity == null) {
            return new ArrayList<>();
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();

        // Retrieve the ids of already read widgets from SharedPreferences
        String json = preferences.getString(WIDGETS_LIST_KEY, null);

        if(json == null) {
            return new ArrayList<>();
        }

        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, which Gson
        // needs to build a list of strings.
        Type type = new TypeToken<ArrayList<String>>(){}.getType();

        if(type == null) {
            return new ArrayList<>();
        }

        List<String> storedWidgetIds = gson.fromJson(json, type);
        if(storedWidgetIds == null) {
            return new ArrayList<>();
        }

        // The LinkedHashSet removes duplicate ids and keeps the stored order, oldest first. The
        // result is a fresh mutable list, which markWidgetAsRead modifies.
        return new ArrayList<>(new LinkedHashSet<>(storedWidgetIds));
    }
}
