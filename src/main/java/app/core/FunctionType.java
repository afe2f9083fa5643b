/*
 * Names each ad or feature placement with its show interval and maps it to its AdSlotImpl in the
 * Services function map. The key is the lowercase constant name, used both to ask the ads module
 * for an ad and to look a type back up.
 */
package app.core;

import java.util.Locale;

public enum FunctionType {
    APP_OUTER_AD(1), FUNCTION_GIFT(24), FUNCTION_GIFT_NOTIFY(24), VIDEO_BROWSER_SITES(1), VIDEO_BROWSER_SITES_2(1),
    ROULETTE_BOX(1), MOVIE_BOX(1), UNLOCK_WEBSITE(12), FUNC_OFFER(24), WEB_SITE_PAGE(1);

    /** Hours that must pass between two shows. */
    public final int interval;

    FunctionType(int interval) {
        this.interval = interval;
    }

    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static FunctionType fromKey(String key) {
        for (FunctionType type : values()) {
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        // An unknown or null key returns null instead of throwing.
        return null;
    }

    public AdSlotImpl getSlot() {
        return (AdSlotImpl) ((AppController) AppHost.getApp()).getServices().getFunctions().get(this);
    }

    public boolean load() {
        return getSlot().load();
    }

    // The stand-in ad network takes no options.
    public void request(boolean preload, boolean silent) {
        getSlot().request();
    }

    public void release() {
        getSlot().release();
    }

    public boolean isEnabled() {
        // Asks the ads module again and throws the ad away, so the slot's own ad is left as it
        // was.
        return AppRuntime.getInstance().mSdkApp.getAdsModule().loadAd(getKey()) != null;
    }

    public boolean isReady() {
        return getSlot().isLoaded();
    }

    public void prepare() {
        load();
    }
}
