/*
 * Treats a second click on the same view within the window, measured in elapsed-realtime
 * milliseconds, as a double click. Its state is static and shared by all views.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

public final class ClickThrottle {

    private static int lastView;
    private static long lastTime;

    public static boolean isDoubleClick(View view, long window) {
        long now = SystemClock.elapsedRealtime();
        int id = System.identityHashCode(view);
        // With a window of 500, clicks at 1000 and 1400 give false then true. The second click
        // does not move lastTime, so a third click at 1600 gives false.
        if (id == lastView && now - lastTime < window) {
            return true;
        }
        lastView = id;
        lastTime = now;
        return false;
    }
}
