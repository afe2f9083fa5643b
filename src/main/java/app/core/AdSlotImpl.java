/*
 * Backs the ad placement of one FunctionType. It fetches a web ad from the ads module, records the
 * TrialClock time of the load, tracks whether the view was shown, and builds a WebView on demand.
 * request posts the load to the main looper and sends a message only on success; reset clears both
 * the ad and the per-type ShowRecord.
 */
package app.core;

import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebView;

import com.adnet.sdk.AdsModule;
import com.deerbrowser.incognito.fast.R;

public class AdSlotImpl implements AdSlot {

    /**
     * An ad loaded more than one hour ago, by TrialClock, counts as expired.
     */
    static final long LIFETIME = DateUtils.HOUR_IN_MILLIS;

    private final FunctionType type;
    private final ShowRecord showRecord;
    private AdWebNative ad;
    long loadedTime;
    private boolean shown;
    long shownTime;

    public AdSlotImpl(FunctionType type) {
        this.type = type;
        this.showRecord = new ShowRecord(type);
    }

    public boolean load() {
        AdsModule.WebAd webAd = AppRuntime.getInstance().mSdkApp.getAdsModule().loadAd(type.getKey());
        // A failed load still replaces the previous ad with null and resets loadedTime and shown.
        ad = webAd == null ? null : new AdWebNative(webAd.title, webAd.url);
        loadedTime = TrialClock.getTime();
        shown = false;
        return ad != null;
    }

    public void request() {
        AppController app = (AppController) AppHost.getApp();
        // The load runs later on the main looper, and R.id.lz is sent only when load found an ad.
        app.handler.post(() -> {
            if (load()) {
                app.sendEmptyMessage(R.id.lz);
            }
        });
    }

    public void release() {
        ad = null;
        shown = false;
    }

    public AdNative getNativeAd() {
        return ad;
    }

    @Override
    public boolean isAvailable() {
        return showRecord.isAvailable();
    }

    @Override
    public ShowRecord getShowRecord() {
        return showRecord;
    }

    @Override
    public void reset() {
        release();
        showRecord.clear();
    }

    @Override
    public boolean isLoaded() {
        return ad != null;
    }

    @Override
    public boolean isExpired() {
        // The comparison is strictly greater, so an ad loaded exactly LIFETIME ago is not yet
        // expired. A slot with no ad is never expired.
        return ad != null && TrialClock.getTime() - loadedTime > LIFETIME;
    }

    @Override
    public View getAdView() {
        if (ad == null) {
            return null;
        }
        // Each call marks the slot shown and builds a new WebView, so two calls create two
        // separate views.
        shown = true;
        shownTime = System.currentTimeMillis();
        WebView view = AdWebViewFactory.create(AppHost.getApp(), ad.getContent(), type.getKey(), false);
        view.loadUrl(ad.getUrl());
        return view;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public long getShownTime() {
        return shownTime;
    }
}
