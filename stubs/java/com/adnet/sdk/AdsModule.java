package com.adnet.sdk;

import android.net.Uri;

/**
 * Stand-in for the ad SDK's ads module: a slot key that the saved ad config names gets a web ad
 * on that config's url. The config is text, one "key=url" a line.
 */
public class AdsModule {

    private final AdsSharedPrefManager prefManager;

    AdsModule(AdsSharedPrefManager prefManager) {
        this.prefManager = prefManager;
    }

    public AdsSharedPrefManager getAdsSharedPrefManager() {
        return prefManager;
    }

    /**
     * The web ad for the key, or null when the config doesn't name it.
     */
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
