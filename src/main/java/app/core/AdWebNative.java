package app.core;

/**
 * A web ad: its text and the url of its page.
 */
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
