/*
 * Text cell whose click sends the entry's URL with R.id.m9 and whose long click sends the whole
 * entry with R.id.kz. Returning true consumes the long click.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.deerbrowser.incognito.fast.R;

public class GridItemFour extends GridItem {

    @Override
    public void bind(RecyclerView.ViewHolder holder, SiteEntry entry) {
        label(holder, entry.getName());
        holder.itemView.setOnClickListener(v -> send(R.id.m9, entry.getUrl()));
        holder.itemView.setOnLongClickListener(v -> {
            send(R.id.kz, entry);
            return true;
        });
    }
}
