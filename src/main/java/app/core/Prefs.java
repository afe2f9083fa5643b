package app.core;

/**
 * Reads and writes longs in the shared preferences, returning 0 for a missing key.
 */
public class Prefs {

    public long getLong(String key) {
        return AppHost.prefs().getLong(key, 0);
    }

    public void putLong(String key, long value) {
        AppHost.prefs().edit().putLong(key, value).apply();
    }
}
