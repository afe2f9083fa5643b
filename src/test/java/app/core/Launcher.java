/*
 * Starts whatever activity the manifest marks as the launcher and waits until the home grid shows
 * a "Popular" cell. It then prints the title, the visible drawer entries and each laid-out grid
 * cell's text, and checks nothing beyond that wait.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.deerbrowser.incognito.fast.R;

/**
 * The README's start command: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        AppHost app = AppHost.getApp();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> main = Class.forName(launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the launcher activity is not a BaseActivity;
        // setup() runs it through create, start, resume and visible.
        BaseActivity activity = Robolectric.buildActivity(main.asSubclass(BaseActivity.class), launch).setup().get();
        Screens.cell(activity, "Popular");
        View home = activity.findViewById(R.id.fm);
        RecyclerView grid = home.findViewById(R.id.x3);
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.title)).getText());
        for (int id : new int[]{R.id.o_, R.id.o5, R.id.oa, R.id.o7, R.id.o9, R.id.o8, R.id.o6}) {
            TextView item = home.findViewById(id);
            if (item.getVisibility() == View.VISIBLE) {
                System.out.println("Drawer: " + item.getText());
            }
        }
        // getChildCount counts only the cells the RecyclerView has laid out, so a long list prints
        // just the attached ones.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Grid: " + Screens.text(grid.getChildAt(i)));
        }
    }
}
