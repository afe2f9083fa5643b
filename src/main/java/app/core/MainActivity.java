/*
 * Hosts the home fragment in the content frame and lets the current fragment consume back presses
 * before the default handling runs.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(fragment instanceof MvpFragment) || !((MvpFragment<?>) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onUpdate() {
    }
}
