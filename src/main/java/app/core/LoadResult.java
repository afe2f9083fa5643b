package app.core;

/**
 * Immutable pair of a query string and a result count.
 */
public class LoadResult {

    public final String query;
    public final int count;

    public LoadResult(String query, int count) {
        this.query = query;
        this.count = count;
    }
}
