/*
 * Returns the current site list from the application-wide SiteStore, with removed urls filtered
 * out. The application context must be an AppController.
 */
package app.core;

import android.content.Context;

import java.util.List;

public class SiteLoader {

    private final Context context;

    public SiteLoader(Context context) {
        this.context = context;
    }

    public List<SiteEntry> load() {
        return ((AppController) context.getApplicationContext()).getSiteStore().getSites();
    }
}
