/*
 * An adjustable clock that returns wall time plus an offset stored in preferences. At wall time
 * 1000, setTime(5000) stores 4000, so getTime then returns 5000 plus the time elapsed since.
 */
package app.core;

public final class TrialClock {

    public static long getTime() {
        return System.currentTimeMillis() + AppHost.prefs().getLong("clock_offset", 0);
    }

    public static void setTime(long time) {
        AppHost.prefs().edit().putLong("clock_offset", time - System.currentTimeMillis()).apply();
    }
}
