/*
 * Shows short toasts from either text or a string resource id. Each call builds a new Toast, and
 * it must run on a thread that has a looper.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    public static void showText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
