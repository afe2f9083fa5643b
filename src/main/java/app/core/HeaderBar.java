/*
 * Text bar that shows AppRuntime's stored current value, read when the bar is built and again on
 * each event 0.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

public class HeaderBar extends TextView {

    public HeaderBar(Context context) {
        super(context);
        onEvent(0);
    }

    public void onEvent(int what) {
        if (what == 0) {
            setText(AppRuntime.getInstance().getCurrentValue());
        }
    }
}
