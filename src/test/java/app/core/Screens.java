package app.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: waits for work done off the main thread, and reads a grid cell's text.
 */
final class Screens {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(View cell) {
        View content = ((ViewGroup) cell).getChildAt(0);
        return content instanceof TextView ? ((TextView) content).getText().toString() : content.getClass().getSimpleName();
    }
}
