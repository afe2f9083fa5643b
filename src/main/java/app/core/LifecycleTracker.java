/*
 * Counts started activities in static state and clears leavingApp when that count rises from zero.
 */
package app.core;

public final class LifecycleTracker {

    public static int started;
    /** The user left the app on purpose; cleared when the app comes back. */
    public static boolean leavingApp;
    public static boolean screenReady;

    public static void onStarted() {
        // The post-increment tests the old value, so only a start from 0 to 1 resets the flag.
        if (started++ == 0) {
            leavingApp = false;
        }
    }

    public static void onStopped() {
        started--;
    }

    public static void setLeavingApp(boolean leaving) {
        leavingApp = leaving;
    }

    public static void onScreenReady() {
        screenReady = true;
    }
}
