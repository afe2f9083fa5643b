package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.deerbrowser.incognito.fast.R;

/**
 * Dialog showing the fixed rules text with a single OK button, which only dismisses it.
 */
public class RouletteRulesFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage(R.string.eu).setPositiveButton(android.R.string.ok, null).create();
    }
}
