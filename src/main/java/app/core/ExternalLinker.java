/*
 * Opens a URL either in the in-app WebActivity, passed as the url extra for a result, or in
 * whichever app handles ACTION_VIEW.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ExternalLinker {

    public static void openInBrowser(Activity activity, String url, int requestCode) {
        activity.startActivityForResult(new Intent(activity, WebActivity.class).putExtra("url", url), requestCode);
    }

    public static void openOutside(String url) {
        // This starts from the application context, which has no task of its own, so the new-task
        // flag is required.
        AppHost.getApp().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
