package app.core;

import android.content.Context;

public final class Strings {

    public static String get(Context context, int resId) {
        return context.getString(resId);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
