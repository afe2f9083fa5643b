package com.adnet.sdk;

import android.net.Uri;

/**
 * Stand-in for the ad SDK's ads module. The ad config is text, one "key=url" a line.
 */
public class AdsModule {

    private final AdsSharedPrefManager prefManager;

    AdsModule(AdsSharedPrefManager prefManager) {
        this.prefManager = prefManager;
    }

    public AdsSharedPrefManager getAdsSharedPrefManager() {
        return prefManager;
    }

    public WebAd loadAd(String key) {
        for (String line : prefManager.getAdConfig().split("\n")) {
            String[] pair = line.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equals(key)) {
                String url = pair[1].trim();
                return new WebAd(url, Uri.parse(url).getHost());
            }
        }
        return null;
    }

    public static final class WebAd {

        public final String url;
        public final String title;

        WebAd(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }
}
