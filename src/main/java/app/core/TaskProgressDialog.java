/*
 * Shows a single text line: the data's string form, and after setStage, the data followed by a
 * newline and a stage label.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.deerbrowser.incognito.fast.R;

public class TaskProgressDialog extends Dialog {

    private final TextView text;
    private Object data;

    public TaskProgressDialog(Context context, int style) {
        super(context, style);
        text = new TextView(context);
        setContentView(text);
    }

    public void setData(Object data) {
        this.data = data;
        text.setText(String.valueOf(data));
    }

    public void setStage(int stage) {
        // Stages 6 and 7 each pick their own string, and any other stage falls back to a third.
        // Null data prints as the text null.
        int label = stage == 6 ? R.string.ew : stage == 7 ? R.string.eb : R.string.dt;
        text.setText(data + "\n" + getContext().getString(label));
    }
}
