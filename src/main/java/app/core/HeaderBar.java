package app.core;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows AppRuntime's current value; event 0 reads it again.
 */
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
