package ba.klix.android.service;

import android.content.SharedPreferences;
import android.view.View;

/**
 * The "back to home" tooltip on the article toolbar: shown on the first few articles a reader
 * opens, then never again. The count is kept in the given preferences.
 */
public class TooltipService {

    private static final String KEY_BACK_HOME_TOOLTIP_SHOWN = "TOOLTIP_BACK_HOME_SHOWN_COUNT";
    private static final int MAX_TIMES_SHOWN = 3;

    public static void showTooltip(SharedPreferences prefs, View tooltipContainer) {
        if (prefs == null || tooltipContainer == null) {
            return;
        }
        int timesShown = prefs.getInt(KEY_BACK_HOME_TOOLTIP_SHOWN, 0);
        if (timesShown >= MAX_TIMES_SHOWN) {
            tooltipContainer.setVisibility(View.GONE);
            return;
        }
        tooltipContainer.setVisibility(View.VISIBLE);
        prefs.edit().putInt(KEY_BACK_HOME_TOOLTIP_SHOWN, timesShown + 1).apply();
    }
}
