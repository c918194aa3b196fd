package com.ixvano.android.mascot.auth;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.mascot.R;

/**
 * Tells the user that the account app is disabled; the positive button opens the app's settings
 * screen, where it can be enabled again.
 */
public class DocomoAccountApplicationDisabledDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.auth_account_app_disabled_title)
                .setMessage(R.string.auth_account_app_disabled_message)
                .setPositiveButton(R.string.auth_account_app_disabled_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", DocomoAccountAppValidator.PACKAGE_NAME, null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (RuntimeException e) {
                        // no settings screen: the dialog just closes
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
