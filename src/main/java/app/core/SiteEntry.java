package app.core;

/**
 * A row of the home grid: a site, a section title or an ad box (whose url is its FunctionType key).
 */
public class SiteEntry implements TaskInfo, LoadItem {

    /** A site cell; such sites can't be removed. */
    public static final int TYPE_DEFAULT = 2;

    private final String name;
    private final String url;
    private final int type;
    private final String openMode;

    public SiteEntry(String name, String url, int type, String openMode) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.openMode = openMode;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getOpenMode() {
        return openMode;
    }
}
