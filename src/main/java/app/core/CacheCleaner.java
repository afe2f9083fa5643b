/*
 * Empties the given search box and removes its focus.
 */
package app.core;

import android.content.Context;

public final class CacheCleaner {

    public static void reset(Context context, SearchEditText searchBox) {
        searchBox.setText("");
        searchBox.clearFocus();
    }
}
