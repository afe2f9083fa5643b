/*
 * An immutable grid row holding a name, url, numeric type and open mode. It implements both
 * TaskInfo and LoadItem, so the same object can go to TaskRunner for removal and into search
 * results.
 */
package app.core;

/**
 * A row of the home grid; an ad box's url is its FunctionType key.
 */
public class SiteEntry implements TaskInfo, LoadItem {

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
