/*
 * Activity base that forwards messages to its MvpFragment children, refreshes through onUpdate on
 * every resume, and calls onScreenReady once, the first time the window gains focus.
 */
package app.core;

import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseActivity extends AppCompatActivity {

    private boolean screenReady;

    public void handleMessage(Message msg) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MvpFragment) {
                ((MvpFragment<?>) fragment).handleMessage(msg);
            }
        }
    }

    public abstract void onUpdate();

    public void onScreenReady() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onUpdate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag belongs to the instance, so a recreated activity calls onScreenReady again.
        if (hasFocus && !screenReady) {
            screenReady = true;
            onScreenReady();
        }
    }
}
