/*
 * Holds the SdkApp built from the application and one string stored in the shared preferences.
 * getInstance reaches it through the AppController singleton, so AppHost.onCreate must have run
 * first.
 */
package app.core;

import android.content.Context;

import com.adnet.sdk.SdkApp;

public class AppRuntime {

    public final SdkApp mSdkApp;

    AppRuntime(Context context) {
        mSdkApp = new SdkApp(context);
    }

    public static AppRuntime getInstance() {
        return ((AppController) AppHost.getApp()).runtime;
    }

    public String getCurrentValue() {
        return AppHost.prefs().getString("current_value", "");
    }

    public void setCurrentValue(String value) {
        AppHost.prefs().edit().putString("current_value", value).apply();
    }
}
