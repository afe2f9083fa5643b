package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinder {

    /**
     * Puts replacement in old's place in its parent, at the same index with the same layout params.
     */
    public static void replace(View old, View replacement) {
        ViewGroup parent = (ViewGroup) old.getParent();
        int index = parent.indexOfChild(old);
        parent.removeViewAt(index);
        parent.addView(replacement, index, old.getLayoutParams());
    }
}
