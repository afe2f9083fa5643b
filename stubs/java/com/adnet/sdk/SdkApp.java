package com.adnet.sdk;

import android.content.Context;

/**
 * Stand-in for the ad network SDK's app object; the ad network can't be reached here.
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
