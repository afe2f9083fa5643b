/*
 * A text toggle that shows a minus sign when expanded and a plus sign otherwise. A click expands
 * it and event 3 collapses it.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

public class SideMenuView extends TextView {

    public boolean expanded;

    public SideMenuView(Context context, int mode) {
        super(context);
        setOnClickListener(v -> show(true));
        // Starts collapsed, so expanded is false and the text reads + until the first click.
        show(false);
    }

    public void onEvent(int what) {
        if (what == 3) {
            show(false);
        }
    }

    private void show(boolean expand) {
        expanded = expand;
        setText(expand ? "\u2212" : "+");
    }
}
