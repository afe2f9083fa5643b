/*
 * Robolectric tests for ad placement and timing. Each test sets an ad config through Screens,
 * starts the home screen and drives the app bus with dispatch and handler messages. It then checks
 * slots, ad views, show records and the effects of TrialClock. consumed sends an R.id.pz message
 * carrying a key and reads back arg1, which the tests expect to be R.id.lf for a placed box ad and
 * 0 for a key with no ad.
 */
package app.core;

import static app.core.Screens.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.deerbrowser.incognito.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static int consumed(String key) {
        // dispatchMessage runs synchronously on the calling thread, so arg1 already holds the
        // handler's answer when it returns.
        Message msg = Message.obtain(null, R.id.pz, key);
        app().handler.dispatchMessage(msg);
        return msg.arg1;
    }

    @Test
    public void boxAdArrivesAndShowsInTheGrid() throws Exception {
        Screens.adConfig("roulette_box=https://ads.example.com/r");
        MainActivity activity = Screens.start(null);
        Screens.cell(activity, "WebView");
        WebView ad = (WebView) app().getAdManager().getRouletteAd().getAdView();
        assertEquals("https://ads.example.com/r", shadowOf(ad).getLastLoadedUrl());
        assertEquals(R.id.lf, consumed("roulette_box"));
        assertEquals(0, consumed("news"));
    }

    @Test
    public void secondVideoSitesAdLandsInTheOnePlaceholder() {
        Screens.adConfig("video_browser_sites_2=https://ads.example.com/v");
        Screens.start(null);
        app().dispatch(R.id.l6);
        AdContainer container = app().getAdManager().getVideoSites2Ad();
        app().dispatch(R.id.l6);
        // Dispatching R.id.l6 a second time must reuse the same container, not create another one.
        assertSame(container, app().getAdManager().getVideoSites2Ad());
        app().dispatch(R.id.lu);
        consumed("video_browser_sites_2");
        assertTrue(container.getAdView() instanceof WebView);
    }

    @Test
    public void videoSitesAdShownOver3sReloadsAfter2sAndExpiredReloadsAtOnce() {
        Screens.adConfig("video_browser_sites=https://ads.example.com/v");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdSlotImpl slot = FunctionType.VIDEO_BROWSER_SITES.getSlot();
        slot.getAdView();
        // Moving shownTime back 4,000 ms makes the ad look shown for more than 3 s. The R.id.mk
        // dispatch then unloads it and reloads it 2 s later.
        slot.shownTime -= 4000;
        app().dispatch(R.id.mk);
        assertFalse(slot.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(slot.isLoaded());
        // Advancing TrialClock by two hours (7,200,000 ms) makes the slot expired, and the next
        // R.id.mk reloads it immediately.
        TrialClock.setTime(TrialClock.getTime() + 2 * 3600000L);
        assertTrue(slot.isExpired());
        app().dispatch(R.id.mk);
        assertFalse(slot.isExpired());
        app().sendEmptyMessageDelayed(R.id.lc, 2000);
        // Destroying the activity must drop the pending R.id.lc message, unload the slot and clear
        // the manager's video sites ad.
        controller.pause().stop().destroy();
        assertFalse(app().handler.hasMessages(R.id.lc));
        assertFalse(slot.isLoaded());
        assertNull(app().getAdManager().getVideoSitesAd());
    }

    @Test
    public void functionOfferOpensRemoveAdsAndRecordsTheShow() {
        Screens.adConfig("func_offer=https://ads.example.com/o");
        Screens.start(null);
        assertEquals(SubscribeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The key is the type key plus the suffix that ShowRecord appends.
        assertNotEquals(0, app().getServices().getStorage().getPrefs().getLong("func_offer_show_tm"));
    }

    @Test
    public void availabilityFollowsTheShowRecordAndTrialClock() {
        ShowRecord record = FunctionType.FUNC_OFFER.getSlot().getShowRecord();
        // Before any config entry exists the type is not enabled, so the record is unavailable
        // even though it was never shown.
        assertFalse(record.isAvailable());
        Screens.adConfig("func_offer=https://ads.example.com/o");
        assertTrue(record.isAvailable());
        record.record();
        assertFalse(record.isAvailable());
        // Once 25 hours have passed after the recorded show, the interval has elapsed and the
        // record is available again.
        TrialClock.setTime(TrialClock.getTime() + 25 * 3600000L);
        assertTrue(record.isAvailable());
    }
}
