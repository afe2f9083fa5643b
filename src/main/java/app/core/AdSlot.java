/*
 * Contract for one ad placement: its show record, its load and expiry state, and the view to
 * display.
 */
package app.core;

import android.view.View;

public interface AdSlot {

    boolean isAvailable();

    ShowRecord getShowRecord();

    void reset();

    boolean isLoaded();

    boolean isExpired();

    View getAdView();

    boolean isShown();

    long getShownTime();
}
