/*
 * Stores and checks, for each FunctionType, when that function was last shown, in the shared Prefs
 * under the type key plus a fixed suffix.
 */
package app.core;

import android.text.format.DateUtils;

/**
 * When a function was last shown, by TrialClock; 0 is never.
 */
public class ShowRecord {

    private final FunctionType type;

    public ShowRecord(FunctionType type) {
        this.type = type;
    }

    private Prefs prefs() {
        return ((AppController) AppHost.getApp()).getServices().getStorage().getPrefs();
    }

    private String key() {
        return type.getKey() + "_show_tm";
    }

    public void record() {
        prefs().putLong(key(), TrialClock.getTime());
    }

    void clear() {
        prefs().putLong(key(), 0);
    }

    public boolean isAvailable() {
        long shown = prefs().getLong(key());
        // Available only when the type is enabled and either it was never shown or more than
        // interval hours have passed. For example, with interval 24 and a show at time T, it
        // becomes available once TrialClock passes T + 86,400,000 ms.
        return type.isEnabled() && (shown == 0 || TrialClock.getTime() - shown > type.interval * DateUtils.HOUR_IN_MILLIS);
    }
}
