/*
 * An AppCompat edit text that adds nothing beyond a constructor taking only a context.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
    }
}
