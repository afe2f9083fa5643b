/*
 * Returns a random UUID string stored under user_id. The first call creates and saves it, and
 * later calls return the same value.
 */
package app.core;

import android.content.Context;

import java.util.UUID;

public final class ClipboardText {

    public static String getUserId(Context context) {
        String id = AppHost.prefs().getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            AppHost.prefs().edit().putString("user_id", id).apply();
        }
        return id;
    }
}
