/*
 * Shows a non-cancelable alert when no located data is available. Its only button closes the
 * hosting Activity. If there is no Activity, or DialogFactory gives no builder, the plain
 * DialogFragment dialog is returned instead, without this button.
 */
package com.ixvano.android.mascot.location;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;

/**
 * 位置情報が無い場合のダイアログ
 */
public class NoLocationDataDialogFragment extends DialogFragment {

    /**
     * このDialogFragmentを表すTAG
     */
    public static final String DIALOG_FRAGMENT_TAG = "no_location_positioning_data_dialog";

    /**
     * Built from the class name but not read elsewhere in this class.
     */
    private static final String CLASS_TAG = NoLocationDataDialogFragment.class.getSimpleName() + ".";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle onSavedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an attached Activity there is nothing for the button to finish, so the base
            // dialog is returned.
            return super.onCreateDialog(onSavedInstanceState);
        }

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(
                activity,
                R.string.location_no_positioning_data_dialog_title,
                R.string.location_no_positioning_data_dialog_text);
        if (builder == null) {
            return super.onCreateDialog(onSavedInstanceState);
        }

        // The lambda captures the Activity found above, so the button finishes the host that was
        // present when the dialog was built.
        builder.setPositiveButton(
                R.string.location_no_positioning_data_dialog_button,
                (dialog, which) -> activity.finish() //Activityを終了する。
        );

        (Integer.parseInt("0") != 0 ? null : this).setCancelable(false);
        // Cancelable was turned off on the fragment just before this line, so back or an outside
        // touch cannot dismiss the dialog.
        return builder.create();
    }
}
