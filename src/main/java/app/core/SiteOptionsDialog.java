/*
 * Builds a plain dialog in code: a vertical layout with one text view, then a positive button and
 * a negative button. Callers set the title, text and click listeners after construction. A click
 * does not dismiss the dialog by itself, so a listener must call dismiss if the dialog should
 * close.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SiteOptionsDialog extends Dialog {

    private final TextView content;
    private final Button positive;
    private final Button negative;

    public SiteOptionsDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new TextView(activity);
        root.addView(content);
        // The platform button1 and button2 ids let code find these buttons by the same ids an
        // AlertDialog uses for its positive and negative buttons.
        positive = button(root, android.R.id.button1, android.R.string.ok);
        negative = button(root, android.R.id.button2, android.R.string.cancel);
        setContentView(root);
    }

    private static Button button(LinearLayout root, int id, int text) {
        Button button = new Button(root.getContext());
        button.setId(id);
        button.setText(text);
        root.addView(button);
        return button;
    }

    public void setHeader(CharSequence header) {
        // The header goes to the Dialog's own title, not to a view in the layout.
        setTitle(header);
    }

    public void setContent(CharSequence text) {
        content.setText(text);
    }

    public void setPositiveClick(View.OnClickListener listener) {
        positive.setOnClickListener(listener);
    }

    public void setNegativeClick(View.OnClickListener listener) {
        negative.setOnClickListener(listener);
    }
}
