/*
 * Dialog with one message and a single positive button, which starts RateActivity; there is no
 * negative button.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.deerbrowser.incognito.fast.R;

public class RateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.lk)
                .setPositiveButton(R.string.ll, (d, which) -> startActivity(new Intent(getContext(), RateActivity.class)))
                .create();
    }
}
