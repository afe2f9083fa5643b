package com.adnet.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's ad config store.
 */
public class AdsSharedPrefManager {

    private final Context context;

    AdsSharedPrefManager(Context context) {
        this.context = context;
    }

    public void saveAdConfig(String config) {
        prefs().edit().putString("ad_config", config).apply();
    }

    public String getAdConfig() {
        return prefs().getString("ad_config", "");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }
}
