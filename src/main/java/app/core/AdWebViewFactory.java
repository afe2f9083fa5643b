/*
 * Creates a WebView whose content description is the key, a colon and the content, with JavaScript
 * on or off as asked. It loads nothing itself.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

public final class AdWebViewFactory {

    public static WebView create(Context context, String content, String key, boolean javaScript) {
        WebView view = new WebView(context);
        view.setContentDescription(key + ": " + content);
        view.getSettings().setJavaScriptEnabled(javaScript);
        return view;
    }
}
