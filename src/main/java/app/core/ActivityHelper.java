/*
 * Checks whether an activity runs on API 26 exactly with a theme whose window is translucent or
 * floating, and if so, clears the fixed orientation held in that activity's ActivityInfo by
 * reflection. needsWorkaround only tests; applyWorkaround only changes the orientation.
 */
package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * API 26 refuses a fixed orientation for a translucent or floating window.
 */
public final class ActivityHelper {

    public static boolean needsWorkaround(Activity activity) {
        // Index 0 reads windowIsTranslucent and index 1 reads windowIsFloating, in the order of
        // this attribute array.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean result = Build.VERSION.SDK_INT == Build.VERSION_CODES.O && (a.getBoolean(0, false) || a.getBoolean(1, false));
        // The result is computed before the array is recycled, because the array must not be read
        // after recycle.
        a.recycle();
        return result;
    }

    public static void applyWorkaround(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (ReflectiveOperationException e) {
            // If the field is missing or cannot be read, the error is only printed and the
            // declared orientation stays.
            e.printStackTrace();
        }
    }
}
