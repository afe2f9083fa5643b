package app.core;

/**
 * Shared preference key strings and a prefix for source keys.
 */
public final class PrefKeys {

    public static final String HOME_CATEGORY = "home";
    public static final String HOME_EXIT = "exit";
    public static final String SOURCE_PREFIX = "source_";
}
