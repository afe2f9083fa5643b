/*
 * Checks the drawer entries, the subscribe prompt and the task progress dialog on the home screen.
 * Drawer items are clicked by id, and the next started intent, fragment tags or view visibility
 * show where each click led. The subscribe and progress dialogs are driven by dispatching bus ids
 * and reading the dialog on screen. content reads the first child of a window's content frame, so
 * it only works when that child is a TextView.
 */
package app.core;

import static app.core.Screens.app;
import static app.core.Screens.nextStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.deerbrowser.incognito.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private static String content(android.view.Window window) {
        return ((TextView) ((android.view.ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = Screens.start(null);
        DrawerLayout drawer = activity.findViewById(R.id.fm);
        drawer.openDrawer(Gravity.START, false);
        activity.findViewById(R.id.o5).performClick();
        Screens.settle(drawer);
        // Choosing a drawer item must also close the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(SubscribeActivity.class.getName(), started());
        activity.findViewById(R.id.oa).performClick();
        // Both R.id.o5 and R.id.oa lead to SubscribeActivity, matching what
        // SubscribeActivityResolver returns.
        assertEquals(SubscribeActivity.class.getName(), started());
        activity.findViewById(R.id.o6).performClick();
        assertEquals(ClearCacheActivity.class.getName(), started());
        activity.findViewById(R.id.o8).performClick();
        Screens.idle();
        assertNotNull(Screens.home(activity).getChildFragmentManager().findFragmentByTag("tag_rate_fragment"));
        assertEquals(View.GONE, activity.findViewById(R.id.o9).getVisibility());
        // With checkActivities(true), starting an intent no activity can handle fails, and the
        // click must leave leavingApp false. With checking off, the ACTION_SENDTO intent is
        // recorded and leavingApp becomes true.
        shadowOf(AppHost.getApp()).checkActivities(true);
        activity.findViewById(R.id.o7).performClick();
        assertFalse(LifecycleTracker.leavingApp);
        shadowOf(AppHost.getApp()).checkActivities(false);
        activity.findViewById(R.id.o7).performClick();
        assertEquals(Intent.ACTION_SENDTO, nextStarted().getAction());
        assertTrue(LifecycleTracker.leavingApp);
        AppHost.prefs().edit().putBoolean("clear_cache", false).apply();
        // With clear_cache false, Settings reports the feature disabled, and a freshly started
        // home screen hides that drawer item.
        assertEquals(View.GONE, Screens.start(null).findViewById(R.id.o6).getVisibility());
        ClearCacheActivity clear = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        assertEquals(clear.getString(R.string.ex), content(clear.getWindow()));
    }

    @Test
    public void subscribeDialogShowsOnceThenOnDemandAndSuccessOpensActiveScreen() {
        Screens.start(null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        Screens.start(null);
        // A second start must not show a new dialog, because the subscribe prompt appears
        // automatically only once.
        assertSame(first, ShadowDialog.getLatestDialog());
        // R.id.m8 shows the prompt on demand; R.id.m5 then dismisses it and launches the subscribe
        // screen with from set to subscribe_success.
        app().dispatch(R.id.m8);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        app().dispatch(R.id.m5);
        assertFalse(second.isShowing());
        Intent success = nextStarted();
        assertEquals("subscribe_success", success.getStringExtra("from"));
        // That intent starts SubscribeActivity with the R.string.ea status. A buy tap while
        // billing fails switches the status to R.string.dt, and premium stays off.
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, success).setup().get();
        TextView status = screen.findViewById(R.id.o_);
        assertEquals(screen.getString(R.string.ea), status.getText().toString());
        screen.findViewById(R.id.o5).performClick();
        assertEquals(screen.getString(R.string.dt), status.getText().toString());
        assertFalse(app().isPremium());
    }

    @Test
    public void rulesAndOneProgressDialogThroughItsStages() {
        MainActivity activity = Screens.start(null);
        app().dispatch(R.id.m6);
        Screens.idle();
        assertNotNull(Screens.home(activity).getChildFragmentManager().findFragmentByTag("RouletteRulesFragment"));
        // R.id.m7 carries the task name as obj and opens the home fragment's single progress
        // dialog with that name.
        app().handler.dispatchMessage(android.os.Message.obtain(null, R.id.m7, "task 1"));
        TaskProgressDialog dialog = Screens.home(activity).progressDialog;
        assertTrue(dialog.isShowing());
        app().dispatch(R.id.k_);
        // After R.id.k_ the dialog reads the name plus Working…, and after R.id.ka it reads the
        // name plus Done.
        assertEquals("task 1\nWorking…", content(dialog.getWindow()));
        app().dispatch(R.id.ka);
        assertEquals("task 1\nDone", content(dialog.getWindow()));
        dialog.dismiss();
        // Once the dialog is dismissed, R.id.k_ must leave the text unchanged, yet R.id.kb still
        // updates it to Failed.
        app().dispatch(R.id.k_);
        assertEquals("task 1\nDone", content(dialog.getWindow()));
        app().dispatch(R.id.kb);
        assertEquals("task 1\nFailed", content(dialog.getWindow()));
    }
}
