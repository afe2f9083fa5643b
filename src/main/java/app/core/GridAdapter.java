/*
 * Adapts the category's current rows to a RecyclerView. Each row's type serves both as the view
 * type and as the key of the GridItem that creates and binds its holder. The rows list is read
 * live, so whoever replaces it must notify afterwards, as FeedPresenter does.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Map<Integer, GridItem> items;
    private final SiteCategory category;

    public GridAdapter(Map<Integer, GridItem> items, SiteCategory category) {
        this.items = items;
        this.category = category;
    }

    @Override
    public int getItemViewType(int position) {
        return category.rows.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type with no GridItem in the map yields null here, and the call fails with
        // NullPointerException.
        return items.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteEntry entry = category.rows.get(position);
        items.get(entry.getType()).bind(holder, entry);
    }

    @Override
    public int getItemCount() {
        return category.rows.size();
    }
}
