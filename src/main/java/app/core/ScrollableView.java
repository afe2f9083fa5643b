/*
 * Nested scroll view that jumps back to the top on event R.id.kq and ignores every other event.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.deerbrowser.incognito.fast.R;

public class ScrollableView extends NestedScrollView {

    public ScrollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onEvent(int what) {
        if (what == R.id.kq) {
            scrollTo(0, 0);
        }
    }
}
