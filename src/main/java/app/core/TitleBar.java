/*
 * A title text that shows a trailing premium drawable when the app reports premium, and no
 * drawable otherwise. It refreshes on event R.id.lz, and the constructor runs that same event once
 * so the icon is correct from the start.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

import com.deerbrowser.incognito.fast.R;

public class TitleBar extends TextView {

    public TitleBar(Context context) {
        super(context);
        setText(R.string.an);
        onEvent(R.id.lz);
    }

    public void onEvent(int what) {
        if (what == R.id.lz) {
            boolean premium = ((AppController) AppHost.getApp()).isPremium();
            setCompoundDrawablesWithIntrinsicBounds(0, 0, premium ? R.drawable.lz : 0, 0);
        }
    }
}
