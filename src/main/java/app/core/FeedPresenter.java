/*
 * Loads the category's rows through the SiteRequest. When the callback delivers them, it replaces
 * the rows and refreshes the whole grid. Every change notification reloads, whatever its message
 * id.
 */
package app.core;

public class FeedPresenter {

    private final GridAdapter adapter;
    private final SiteRequest request;
    private final SiteCategory category;

    public FeedPresenter(GridAdapter adapter, SiteRequest request, SiteCategory category) {
        this.adapter = adapter;
        this.request = request;
        this.category = category;
    }

    public void start() {
        request.load(rows -> {
            category.rows = rows;
            adapter.notifyDataSetChanged();
        });
    }

    public void notifyChanged(int what) {
        start();
    }

    public void onSiteOpened() {
        adapter.notifyDataSetChanged();
    }
}
