/*
 * On creation, clears the WebView cache including disk files, removes all cookies and deletes all
 * web storage. It then shows a single text view with a fixed message.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;

import com.deerbrowser.incognito.fast.R;

public class ClearCacheActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WebView(this).clearCache(true);
        // With a null callback, nothing is told when the removal finishes.
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        TextView text = new TextView(this);
        text.setText(R.string.ex);
        setContentView(text);
    }
}
