package com.adnet.sdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's app object.
 */
public class SdkApp {

    private final AdsModule adsModule;

    public SdkApp(Context context) {
        adsModule = new AdsModule(new AdsSharedPrefManager(context));
    }

    public AdsModule getAdsModule() {
        return adsModule;
    }
}
