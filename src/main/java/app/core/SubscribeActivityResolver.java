package app.core;

import android.app.Activity;

public final class SubscribeActivityResolver {

    public static Class<? extends Activity> getActivityClass() {
        return SubscribeActivity.class;
    }

    public static Class<? extends Activity> getRemoveAdsActivity() {
        return SubscribeActivity.class;
    }

    public static Class<? extends Activity> getSubscribeActivity() {
        return SubscribeActivity.class;
    }

    public static Class<? extends Activity> getClearCacheActivity() {
        return ClearCacheActivity.class;
    }

    public static Class<? extends Activity> getRateActivity() {
        return RateActivity.class;
    }
}
