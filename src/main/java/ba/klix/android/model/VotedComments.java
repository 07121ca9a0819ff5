/*
 * A singleton over a private preferences file: each key is a comment id and each value is "up" or
 * "down", and a missing key means no vote. Both set methods overwrite the earlier value, so a
 * comment holds at most one direction, and removeVote clears it.
 */
package ba.klix.android.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The votes this device has cast on comments (comment id -> up or down), kept in their own
 * SharedPreferences file across starts.
 */
public class VotedComments {

    private static final String PREFS_NAME = "voted_comments";
    private static final String UP = "up";
    private static final String DOWN = "down";

    private static VotedComments instance;

    private final SharedPreferences prefs;

    private VotedComments(Context context) {
        // The application context, so the singleton holds no Activity; the context of later
        // getInstance calls is ignored.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized VotedComments getInstance(Context context) {
        if (instance == null) {
            instance = new VotedComments(context);
        }
        return instance;
    }

    public boolean isUpVoted(String commentId) {
        return UP.equals(prefs.getString(commentId, null));
    }

    public boolean isDownVoted(String commentId) {
        return DOWN.equals(prefs.getString(commentId, null));
    }

    public void setUpVoted(String commentId) {
        // apply() writes to disk in the background, but reads through prefs see the new value at
        // once.
        prefs.edit().putString(commentId, UP).apply();
    }

    public void setDownVoted(String commentId) {
        prefs.edit().putString(commentId, DOWN).apply();
    }

    public void removeVote(String commentId) {
        prefs.edit().remove(commentId).apply();
    }
}
