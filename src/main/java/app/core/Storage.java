/*
 * Owns one Prefs instance, created along with the Storage and returned on every call.
 */
package app.core;

public class Storage {

    private final Prefs prefs = new Prefs();

    public Prefs getPrefs() {
        return prefs;
    }
}
