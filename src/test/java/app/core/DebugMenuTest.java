/*
 * Walks the debug menu's thirteen rows in order, tapping each through onItemClick and checking its
 * effect. The effects checked are the current value, TrialClock, show-record times, the feature
 * flag, the rate and share fragments, the subscribe launch, bus messages, a row that throws, a
 * token toast, the clipboard user id and clearing the ad config. It ends by checking that window
 * focus and leaving the screen update LifecycleTracker.
 */
package app.core;

import static app.core.Screens.app;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Message;
import android.widget.ListView;

import com.deerbrowser.incognito.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    private DebugMenuActivity menu;

    private void tap(int row) {
        menu.onItemClick(null, null, row, row);
    }

    @Test
    public void listsItsActionsInOrderAndRunsTheTappedOne() {
        AppRuntime.getInstance().setCurrentValue("v0");
        ActivityController<DebugMenuActivity> controller = Robolectric.buildActivity(DebugMenuActivity.class).setup();
        menu = controller.get();
        ListView list = menu.findViewById(R.id.f7);
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("Set value (now: v0)", list.getAdapter().getItem(0));
        List<Integer> seen = new ArrayList<>();
        app().fragments.add(new MvpFragment<AppController>() {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        });
        // Row 0 is tapped before and after typing into searchInput; only the value after the
        // second tap is checked.
        tap(0);
        menu.searchInput.setText("v1");
        tap(0);
        assertEquals("v1", AppRuntime.getInstance().getCurrentValue());
        long clock = TrialClock.getTime();
        tap(1);
        // Row 1 must move TrialClock forward by at least 43,200,000 ms, which is twelve hours.
        assertTrue(TrialClock.getTime() - clock >= 43200000L);
        Prefs prefs = app().getServices().getStorage().getPrefs();
        prefs.putLong("app_outer_ad_show_tm", 10000000L);
        tap(2);
        // Row 2 subtracts 3,600,000 ms, one hour, from the stored show time: 10,000,000 becomes
        // 6,400,000.
        assertEquals(6400000L, prefs.getLong("app_outer_ad_show_tm"));
        FunctionType.FUNCTION_GIFT_NOTIFY.getSlot().getShowRecord().record();
        tap(3);
        // Row 3 must reset the gift-notify show record back to 0.
        assertEquals(0, prefs.getLong("function_gift_notify_show_tm"));
        tap(4);
        assertTrue(app().isFeatureEnabled());
        tap(5);
        tap(6);
        // Screens.idle runs pending work so that the fragments added by rows 5 and 6 can be found
        // by tag.
        Screens.idle();
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("RateFragment"));
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("ShareFragment"));
        tap(7);
        assertEquals("subscribe_success", Screens.nextStarted().getStringExtra("from"));
        tap(8);
        // Row 8 must send R.id.kg and then R.id.kt to registered fragments, in that order and
        // nothing else.
        assertEquals(List.of(R.id.kg, R.id.kt), seen);
        assertThrows(RuntimeException.class, () -> tap(9));
        tap(10);
        Screens.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("InstanceID Token: "));
        tap(11);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ClipboardText.getUserId(app()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.adConfig("roulette_box=https://ads.example.com/r");
        tap(12);
        // Row 12 must leave the stored ad config empty, even though one was set just before.
        assertEquals("", AppRuntime.getInstance().mSdkApp.getAdsModule().getAdsSharedPrefManager().getAdConfig());
        controller.windowFocusChanged(true);
        assertTrue(LifecycleTracker.screenReady);
        int started = LifecycleTracker.started;
        menu.findViewById(R.id.b9).performClick();
        controller.pause().stop();
        // After the close button, pausing and stopping must lower the started count by one, and
        // the activity must be finishing.
        assertEquals(started - 1, LifecycleTracker.started);
        assertTrue(menu.isFinishing());
    }
}
