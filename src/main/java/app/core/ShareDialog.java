/*
 * Shows a dialog holding a Play Store link built from the running package name. The positive
 * button sends that link as plain text through the system share chooser.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.deerbrowser.incognito.fast.R;

public class ShareDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because the link comes from the installed package name, it always points at whatever
        // package the app runs under.
        String link = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        return new AlertDialog.Builder(requireContext()).setMessage(link)
                .setPositiveButton(R.string.ej, (d, which) -> startActivity(Intent.createChooser(send, null)))
                .create();
    }
}
