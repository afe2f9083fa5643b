/*
 * Maps each purchase-related screen to an activity class. Activity, remove-ads and subscribe all
 * resolve to SubscribeActivity, while clear cache and rate each have their own activity.
 */
package app.core;

public final class SubscribeActivityResolver {

    public static Class<?> getActivityClass() {
        return SubscribeActivity.class;
    }

    public static Class<?> getRemoveAdsActivity() {
        return SubscribeActivity.class;
    }

    public static Class<?> getSubscribeActivity() {
        return SubscribeActivity.class;
    }

    public static Class<?> getClearCacheActivity() {
        return ClearCacheActivity.class;
    }

    public static Class<?> getRateActivity() {
        return RateActivity.class;
    }
}
