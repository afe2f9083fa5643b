package app.core;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.deerbrowser.incognito.fast.R;

/**
 * Starts the manifest's launcher activity under Robolectric and prints what the home screen shows.
 * Run it with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        AppHost app = AppHost.getApp();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> main = Class.forName(launch.getComponent().getClassName());
        BaseActivity activity = Robolectric.buildActivity(main.asSubclass(BaseActivity.class), launch).setup().get();
        Screens.cell(activity, "Popular");
        View home = activity.findViewById(R.id.fm);
        RecyclerView grid = home.findViewById(R.id.x3);
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.title)).getText());
        ViewGroup drawer = home.findViewById(R.id.oc);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View item = drawer.getChildAt(i);
            if (item instanceof TextView && item.getVisibility() == View.VISIBLE) {
                System.out.println("Drawer: " + ((TextView) item).getText());
            }
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Grid: " + Screens.text(grid.getChildAt(i)));
        }
    }
}
