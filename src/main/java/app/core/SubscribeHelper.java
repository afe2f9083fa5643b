/*
 * Shows a prompt whose positive button opens the subscribe screen, and keeps that dialog so close
 * can dismiss it later.
 */
package app.core;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.deerbrowser.incognito.fast.R;

public class SubscribeHelper {

    private AlertDialog dialog;

    public void showOn(FragmentActivity activity) {
        // Each showOn overwrites the field, so close can only dismiss the most recent dialog;
        // close does nothing before the first show.
        dialog = new AlertDialog.Builder(activity).setMessage(R.string.lm)
                .setPositiveButton(R.string.lh, (d, which) -> activity.startActivity(new Intent(activity, SubscribeActivityResolver.getSubscribeActivity())))
                .show();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
