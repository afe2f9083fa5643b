/*
 * Swaps one view for another at the same index in the parent, reusing the old view's layout
 * params. The old view must have a ViewGroup parent, or the cast fails.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinder {

    public static void replace(View old, View replacement) {
        ViewGroup parent = (ViewGroup) old.getParent();
        int index = parent.indexOfChild(old);
        parent.removeViewAt(index);
        parent.addView(replacement, index, old.getLayoutParams());
    }
}
