/*
 * Gives default-type rows one span and every other row type the full span count. With span 3,
 * default entries sit three to a row and every other row takes a whole row.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private final int span;
    private final GridAdapter adapter;

    public GridSpanLookup(int span, GridAdapter adapter) {
        this.span = span;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == SiteEntry.TYPE_DEFAULT ? 1 : span;
    }
}
