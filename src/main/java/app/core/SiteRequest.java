package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;

/**
 * Runs the loader off the main thread and hands the rows back on the RecyclerView's thread.
 */
public class SiteRequest {

    private final SiteLoader loader;
    private final RecyclerView view;

    public SiteRequest(SiteLoader loader, RecyclerView view) {
        this.loader = loader;
        this.view = view;
    }

    public void load(Consumer<List<SiteEntry>> done) {
        new Thread(() -> {
            List<SiteEntry> rows = loader.load();
            view.post(() -> done.accept(rows));
        }).start();
    }
}
