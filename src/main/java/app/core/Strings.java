/*
 * Thin static wrappers over Context.getString and TextUtils.isEmpty, which treats both null and
 * zero-length text as empty.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

public final class Strings {

    public static String get(Context context, int resId) {
        return context.getString(resId);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
