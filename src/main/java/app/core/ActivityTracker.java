package app.core;

import android.content.Context;
import android.util.Log;

public final class ActivityTracker {

    /**
     * Writes the category, action and label, joined by single spaces, to the info log under the
     * ActivityTracker tag.
     */
    public static void log(Context context, String category, String action, String label) {
        Log.i("ActivityTracker", category + " " + action + " " + label);
    }
}
