/*
 * Static helpers for the tests: starting MainActivity, reaching app-wide objects, driving
 * Robolectric's paused main looper and polling the home grid. cell waits through await, which
 * drains posted main-thread work between polls.
 */
package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.deerbrowser.incognito.fast.R;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the home screen, and waits for work done off the main thread.
 */
final class Screens {

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static HomeFragment home(MainActivity activity) {
        // Throws ClassCastException if content holds some other fragment.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static AppController app() {
        return (AppController) AppHost.getApp();
    }

    static void adConfig(String config) {
        AppRuntime.getInstance().mSdkApp.getAdsModule().getAdsSharedPrefManager().saveAdConfig(config);
    }

    static Intent nextStarted() {
        // Robolectric pops the intent it returns, so calls walk the queue and give null once it is
        // empty.
        return shadowOf(AppHost.getApp()).getNextStartedActivity();
    }

    /** Ends a slide: nothing draws here, so the frame's scroll steps run by hand. */
    static void settle(View view) {
        // Four rounds of 300 ms move the clock 1.2 s, each followed by one computeScroll.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            view.computeScroll();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 polls 10 ms apart, roughly 5 s, draining the main looper after each; on
        // timeout the assert below fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static View cell(android.app.Activity activity, String text) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.x3);
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Only attached children are searched, and if several match, the last one wins.
                if (text(grid.getChildAt(i)).equals(text)) {
                    found[0] = grid.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View cell) {
        View content = ((ViewGroup) cell).getChildAt(0);
        // A cell whose first child is not a TextView matches by that child's class name.
        return content instanceof TextView ? ((TextView) content).getText().toString() : content.getClass().getSimpleName();
    }
}
