/*
 * Loads the site list on a new background thread and passes it to the callback on the main thread
 * by posting through the RecyclerView.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

public class SiteRequest {

    private final SiteLoader loader;
    private final RecyclerView view;

    public SiteRequest(SiteLoader loader, RecyclerView view) {
        this.loader = loader;
        this.view = view;
    }

    public void load(Consumer<List<SiteEntry>> done) {
        // Each call starts its own thread with no cancellation, so overlapping calls can deliver
        // their results in any order.
        new Thread(() -> {
            List<SiteEntry> rows = loader.load();
            view.post(() -> done.accept(rows));
        }).start();
    }
}
