/*
 * Drives MainActivity's home grid through Robolectric and reads the results from started intents,
 * toasts, dialogs and the site store. It covers item order and span sizes, tap routing with its
 * gap between taps and WEB_SITE_PAGE readiness, deep links, long-press removal and the kd action.
 */
package app.core;

import static app.core.Screens.app;
import static app.core.Screens.cell;
import static app.core.Screens.nextStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deerbrowser.incognito.fast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    @Test
    public void gridShowsTheDataFileInOrderWithSiteCellsOneSpanWide() throws Exception {
        MainActivity activity = Screens.start(null);
        RecyclerView grid = activity.findViewById(R.id.x3);
        cell(activity, "Popular");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(Screens.text(grid.getChildAt(i)));
        }
        assertEquals(List.of("Popular", "Wikipedia", "News", "Weather", "Maps", "Video sites", "More video sites",
                "Lucky roulette", "Movies", "Saved", "Recipes", "Open source"), shown);
        // Positions 0 and 10 (Popular, Saved) take 4 spans each, while a site such as position 1
        // takes 1.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(4, spans.getSpanSize(0));
        assertEquals(4, spans.getSpanSize(10));
    }

    @Test
    public void tapOpensInAppOrOutsideOnceIn2sAndAlternatesWebSitePage() throws Exception {
        // The config is written before the activity starts, and the assert below shows
        // WEB_SITE_PAGE ready from launch.
        Screens.adConfig("web_site_page=https://ads.example.com/w");
        MainActivity activity = Screens.start(null);
        assertTrue(FunctionType.WEB_SITE_PAGE.isReady());
        cell(activity, "Wikipedia").performClick();
        Screens.idle();
        Intent opened = nextStarted();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.wikipedia.org/", opened.getStringExtra("url"));
        assertFalse(FunctionType.WEB_SITE_PAGE.isReady());
        // A second tap right after the first, with no clock advance, starts nothing.
        cell(activity, "Maps").performClick();
        Screens.idle();
        assertNull(nextStarted());
        // Three virtual seconds clear the tap gap, so Maps now leaves the app as ACTION_VIEW with
        // NEW_TASK and readiness returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        cell(activity, "Maps").performClick();
        Screens.idle();
        opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(FunctionType.WEB_SITE_PAGE.isReady());
        // A handler message carrying a URL opens WebActivity directly and leaves readiness set.
        app().handler.dispatchMessage(android.os.Message.obtain(null, R.id.l8, "https://news.example.com/"));
        assertEquals(WebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(FunctionType.WEB_SITE_PAGE.isReady());
    }

    @Test
    public void deepLinksOpenHttpsByAuthorityOnlyAndDropEmptyData() {
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.example.com/x")));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // Only the authority, cats, reaches the url extra.
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("keyword://cats")));
        assertEquals("cats", nextStarted().getStringExtra("url"));
        // An empty Uri is cleared from the activity's own intent.
        assertNull(Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse(""))).getIntent().getData());
    }

    @Test
    public void siteOptionsRefuseDefaultSitesAndRemoveOthersForGood() throws Exception {
        MainActivity activity = Screens.start(null);
        cell(activity, "Wikipedia").performLongClick();
        Screens.idle();
        // button1 is the positive button; for the default Wikipedia site it yields the R.string.b
        // toast.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(activity.getString(R.string.b), ShadowToast.getTextOfLatestToast());
        TextView search = activity.findViewById(R.id.fy);
        // Filtering first shows that removal works from a filtered list and, as checked below,
        // empties the search box.
        search.setText("rec");
        cell(activity, "Recipes").performLongClick();
        Screens.idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Removal finishes off the main thread, so the test polls for the toast instead of idling
        // once.
        Screens.await(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        cell(activity, "Open source");
        // Waiting for Open source shows the unfiltered list is back; 11 is the 12 entries less
        // Recipes.
        Screens.await(() -> ((RecyclerView) activity.findViewById(R.id.x3)).getChildCount() == 11);
        assertEquals("", search.getText().toString());
        assertTrue(app().getSiteStore().getSites().stream().noneMatch(s -> s.getName().equals("Recipes")));
        SiteEntry recipes = new SiteEntry("Recipes", "https://recipes.example.org/", 10, "in");
        // Runs the task directly with a FailureEvent to reach the Failed toast without a dialog;
        // Recipes is rebuilt by hand since the store dropped it.
        app().getTaskRunner().run(Screens.home(activity), new FailureEvent(), recipes);
        Screens.await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void kdRunsSuggestionsAndReportsBack() throws Exception {
        Screens.start(null);
        // The kd action ends in a Done toast once its work finishes.
        app().dispatch(R.id.kd);
        Screens.await(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
    }
}
