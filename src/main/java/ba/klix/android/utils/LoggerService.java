package ba.klix.android.utils;

import android.util.Log;

/**
 * The app's log of what its services decide.
 */
public class LoggerService {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
