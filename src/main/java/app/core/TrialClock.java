package app.core;

/**
 * The app's clock: the current time plus a stored offset that setTime moves.
 */
public final class TrialClock {

    public static long getTime() {
        return System.currentTimeMillis() + AppHost.prefs().getLong("clock_offset", 0);
    }

    public static void setTime(long time) {
        AppHost.prefs().edit().putLong("clock_offset", time - System.currentTimeMillis()).apply();
    }
}
