/*
 * An AdSlotImpl whose destroy releases the slot and does not use the given activity.
 */
package app.core;

import android.app.Activity;

public class UnlockAd extends AdSlotImpl {

    public UnlockAd(FunctionType type) {
        super(type);
    }

    public void destroy(Activity activity) {
        release();
    }
}
