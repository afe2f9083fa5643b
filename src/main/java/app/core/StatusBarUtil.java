/*
 * Static status bar helpers: set the bar colour on the window, push a view down by the status bar
 * height, and report whether the API level is below 23.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

public final class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void addStatusBarPadding(View view) {
        Resources res = view.getResources();
        // The height is looked up by name as a platform dimen. If the lookup returns 0, no padding
        // is added. Existing top padding is increased, not replaced, so two calls shift the view
        // twice.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : res.getDimensionPixelSize(id);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Below API 23 the status bar icons can't be dark, so a light bar needs a darker colour.
     */
    public static boolean needsDarkFallback() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static void setFallbackColor(Activity activity, int color) {
        setColor(activity, color);
    }
}
