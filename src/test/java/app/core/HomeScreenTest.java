/*
 * Exercises the home screen: the app message bus and its fragment registry, opening and closing
 * the drawer, the premium icon, the header, the search hint and side menu, and lifecycle effects
 * on focus, scroll position and exit logging. Most checks send bus ids through app().dispatch or
 * the handler, settle the drawer or idle the looper, and then read views found by id.
 */
package app.core;

import static app.core.Screens.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.deerbrowser.incognito.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void busDeliversOnTheMainLooperUntilConsumedAndOnlyToRegisteredFragments() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DrawerLayout drawer = controller.get().findViewById(R.id.fm);
        List<Integer> seen = new ArrayList<>();
        app().fragments.add(new MvpFragment<AppController>() {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what);
            }
        });
        app().sendEmptyMessageDelayed(R.id.m3, 1000);
        // A removed delayed message must never arrive, so after idling two seconds the drawer is
        // still closed.
        app().removeMessages(R.id.m3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Sending R.id.m3 immediately opens the drawer once it settles.
        app().sendEmptyMessage(R.id.m3);
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        app().dispatch(R.id.lz);
        // The registered fragment saw R.id.m3 but not R.id.lz, so R.id.lz must be consumed before
        // it reaches fragments.
        assertEquals(List.of(R.id.m3), seen);
        controller.pause().stop().destroy();
        // Destroying the activity unregisters its own entries, leaving only the listener the test
        // added.
        assertEquals(1, app().fragments.size());
    }

    @Test
    public void drawerOpensFromTheButtonAndClosesOnPanelTapAndBack() {
        MainActivity activity = Screens.start(null);
        DrawerLayout drawer = activity.findViewById(R.id.fm);
        activity.findViewById(R.id.jh).performClick();
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.findViewById(R.id.oc).performClick();
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        drawer.openDrawer(Gravity.START, false);
        // The first back press closes the open drawer without finishing; only the second back
        // press finishes the activity.
        activity.onBackPressed();
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumIconFollowsBillingOnOpenAndOnMg() {
        MainActivity activity = Screens.start(null);
        ImageView icon = activity.findViewById(R.id.x0);
        // An unpaid user sees R.drawable.m0. After billing turns paid, R.id.mg swaps the icon to
        // R.drawable.lz.
        assertEquals(R.drawable.m0, shadowOf(icon.getDrawable()).getCreatedFromResId());
        app().billing.setPaidForTest(true);
        app().dispatch(R.id.mg);
        assertEquals(R.drawable.lz, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void headerSearchBoxAndSideMenuShowAndReact() {
        AppRuntime.getInstance().setCurrentValue("v1");
        // The header stays hidden until the module switch is enabled, and then it shows the
        // current value, here v1.
        assertEquals(View.GONE, Screens.start(null).findViewById(R.id.tt).getVisibility());
        new ModuleSwitch("deerll_mod").setEnabled(true);
        MainActivity activity = Screens.start(null);
        TextView header = activity.findViewById(R.id.tt);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("v1", header.getText().toString());
        assertEquals(activity.getString(R.string.ld), ((TextView) activity.findViewById(R.id.fy)).getHint().toString());
        SideMenuView menu = Screens.home(activity).sideMenu;
        menu.performClick();
        assertTrue(menu.expanded);
        // Dispatching R.id.jz must collapse the expanded side menu.
        app().dispatch(R.id.jz);
        assertFalse(menu.expanded);
        menu.performClick();
        // An R.id.ms message with a string id in arg1 also collapses the menu and toasts that
        // string, which reads Done here.
        app().handler.dispatchMessage(Message.obtain(null, R.id.ms, R.string.eb, 0));
        assertFalse(menu.expanded);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseDropsFocusResumeAfterKaScrollsToTopAndDestroyLogsTheExit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ScrollableView scroll = controller.get().findViewById(R.id.qj);
        // After scrolling to 50 and dispatching R.id.ka, the next resume must scroll back to 0.
        scroll.scrollTo(0, 50);
        app().dispatch(R.id.ka);
        View search = controller.get().findViewById(R.id.fy);
        search.requestFocus();
        // Pausing must clear focus from the search box that was just focused.
        controller.pause();
        assertFalse(search.hasFocus());
        controller.resume();
        assertEquals(0, scroll.getScrollY());
        controller.pause().stop().destroy();
        // Destroying the activity must write the exit line as the first ActivityTracker log entry.
        assertEquals("home exit source_0", ShadowLog.getLogsForTag("ActivityTracker").get(0).msg);
    }
}
