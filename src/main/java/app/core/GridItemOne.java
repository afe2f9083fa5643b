/*
 * Cell that shows the entry name in bold and sets no click handlers.
 */
package app.core;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemOne extends GridItem {

    @Override
    public void bind(RecyclerView.ViewHolder holder, SiteEntry entry) {
        label(holder, entry.getName()).setTypeface(Typeface.DEFAULT_BOLD);
    }
}
