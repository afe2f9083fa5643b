/*
 * Reads two feature switches from the app preferences; each is true when its key has never been
 * written.
 */
package app.core;

public class Settings {

    public boolean isEnabled() {
        return AppHost.prefs().getBoolean("enabled", true);
    }

    public boolean isClearCacheEnabled() {
        return AppHost.prefs().getBoolean("clear_cache", true);
    }
}
