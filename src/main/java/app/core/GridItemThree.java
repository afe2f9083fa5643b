/*
 * Shows the ad view of one AdManager container when that container allows it, and otherwise the
 * entry name; subclasses only choose which container. In both cases a click sends the entry's URL
 * with R.id.pz.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.deerbrowser.incognito.fast.R;

public class GridItemThree extends GridItem {

    AdContainer container(AdManager ads) {
        return ads.getVideoSitesAd();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, SiteEntry entry) {
        AdContainer container = container(((AppController) AppHost.getApp()).getAdManager());
        View ad = container != null && container.isShowAd() ? container.getAdView() : null;
        if (ad != null) {
            show(holder, ad);
        } else {
            label(holder, entry.getName());
        }
        holder.itemView.setOnClickListener(v -> send(R.id.pz, entry.getUrl()));
    }
}
