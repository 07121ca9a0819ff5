package ba.klix.android.service;

import android.content.SharedPreferences;
import android.view.View;

/**
 * The "back to home" hint on the article screen: shown on the first article a reader opens, then
 * never again. Whether it was shown is kept in the given preferences.
 */
public class TooltipService {

    private static final String KEY_BACK_HOME_TOOLTIP_SHOWN = "TOOLTIP_BACK_HOME_SHOWN";

    public static void showTooltip(SharedPreferences prefs, View tooltipContainer) {
        if (prefs == null || tooltipContainer == null) {
            return;
        }
        if (prefs.getBoolean(KEY_BACK_HOME_TOOLTIP_SHOWN, false)) {
            tooltipContainer.setVisibility(View.GONE);
            return;
        }
        tooltipContainer.setVisibility(View.VISIBLE);
        prefs.edit().putBoolean(KEY_BACK_HOME_TOOLTIP_SHOWN, true).apply();
    }
}
