package app.core;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events; there is no analytics server, so they go to the log.
 */
public final class ActivityTracker {

    public static void log(Context context, String category, String action, String label) {
        Log.i("ActivityTracker", category + " " + action + " " + label);
    }
}
