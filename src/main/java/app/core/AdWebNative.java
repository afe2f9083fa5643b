/*
 * Immutable pair of an ad's content text and its URL; AdSlotImpl.load fills it from the ads
 * module's title and url.
 */
package app.core;

public class AdWebNative implements AdNative {

    private final String content;
    private final String url;

    public AdWebNative(String content, String url) {
        this.content = content;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
