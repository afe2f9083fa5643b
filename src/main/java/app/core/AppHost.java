/*
 * Application base that stores itself as a static singleton in onCreate and tracks the most
 * recently resumed activity through its own lifecycle callbacks. The static accessors return null
 * before onCreate runs, and prefs then throws NullPointerException.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

public class AppHost extends Application implements Application.ActivityLifecycleCallbacks {

    private static AppHost instance;
    /**
     * This is set on resume and never cleared, so it can still point to an activity that has since
     * been destroyed.
     */
    private Activity topActivity;

    public static AppHost getApp() {
        return instance;
    }

    public static AppHost getInstance() {
        return instance;
    }

    public static SharedPreferences prefs() {
        // Every caller shares one private preferences file named app.
        return instance.getSharedPreferences("app", MODE_PRIVATE);
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
