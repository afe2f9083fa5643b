/*
 * Searches the stored sites for a query on a background thread and delivers the matches on the app
 * handler's thread. A site matches when its name or url contains the query as a case-sensitive
 * substring. Matches go first to the optional LoadCallback, with a LoadResult of the query and the
 * count, and then always to the ContentListener with a SuccessEvent.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SuggestionTask {

    private final Context context;
    private final String query;
    private final LoadCallback callback;
    private final ContentListener listener;

    public SuggestionTask(Context context, String query, String engine, LoadCallback callback, ContentListener listener) {
        this.context = context;
        this.query = query;
        this.callback = callback;
        this.listener = listener;
    }

    public void start() {
        AppController app = (AppController) context.getApplicationContext();
        new Thread(() -> {
            List<LoadItem> items = new ArrayList<>();
            for (SiteEntry site : app.getSiteStore().getSites()) {
                if (site.getName().contains(query) || site.getUrl().contains(query)) {
                    items.add(site);
                }
            }
            SuccessEvent event = new SuccessEvent();
            // Status is 0 when anything matched and 2 when nothing did; for example, a query
            // matching no site gives status 2 and an empty item list.
            event.setStatus(items.isEmpty() ? 2 : 0);
            app.handler.post(() -> {
                if (callback != null) {
                    callback.onLoaded(new LoadResult(query, items.size()), items);
                }
                listener.handleResult(event, null, items);
            });
        }).start();
    }
}
