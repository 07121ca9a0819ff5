package ba.klix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.Date;

public class Utils {

    private static final boolean DEBUG = true;

    /**
     * How long ago the date was, short: "upravo", "prije 5 min", "prije 3 h", "prije 2 d".
     */
    public static String getTimeSpan(Date date) {
        long minutes = minutesSince(date);
        if (minutes < 1) {
            return "upravo";
        }
        if (minutes < 60) {
            return "prije " + minutes + " min";
        }
        if (minutes < 24 * 60) {
            return "prije " + minutes / 60 + " h";
        }
        return "prije " + minutes / (24 * 60) + " d";
    }

    /**
     * How long ago the date was, in words: "prije 5 minuta", "prije 3 sata", "prije 2 dana".
     */
    public static String getTimeSpanVerbose(Date date) {
        long minutes = minutesSince(date);
        if (minutes < 1) {
            return "upravo";
        }
        if (minutes < 60) {
            return "prije " + minutes + " " + plural(minutes, "minutu", "minute", "minuta");
        }
        if (minutes < 24 * 60) {
            long hours = minutes / 60;
            return "prije " + hours + " " + plural(hours, "sat", "sata", "sati");
        }
        long days = minutes / (24 * 60);
        return "prije " + days + " " + plural(days, "dan", "dana", "dana");
    }

    private static long minutesSince(Date date) {
        return Math.max(0, (System.currentTimeMillis() - date.getTime()) / DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * The Bosnian form for a count: one (1, 21, ...), few (2-4, 22-24, ...) or many.
     */
    private static String plural(long n, String one, String few, String many) {
        long lastTwo = n % 100;
        long last = n % 10;
        if (last == 1 && lastTwo != 11) {
            return one;
        }
        if (last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14)) {
            return few;
        }
        return many;
    }

    /**
     * A debug log, kept out of release logs.
     */
    public static void logDebug(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }

    /**
     * Whether the device has Google Play services installed.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
