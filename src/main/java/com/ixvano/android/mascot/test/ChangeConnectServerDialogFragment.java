/*
 * Builds a modal alert dialog whose OK button calls notifyUserChange(3) on the application
 * context, deletes all stored authentication info and then kills the app's own process. A cancel
 * button that only dismisses is added just in the staging environment. Without a usable context it
 * falls back to the default DialogFragment dialog.
 */
package com.ixvano.android.mascot.test;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

/**
 * WebAPI衛接続先変更完了时のダイアログ
 */
public class ChangeConnectServerDialogFragment extends DialogFragment {

    private static final String CLASS = "ChangeConnectServerDialogFragment";

    private static final boolean DEBUG = false;

    public static final String FRAGMENT_TAG = CLASS + "Tag";

    @Override
    @NonNull
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        // A detached fragment or a missing application context yields the base dialog, which
        // carries none of the title, message or buttons set below.
        final Context thisContext = ChangeConnectServerDialogFragment.this.getContext();
        if ((thisContext == null) || (thisContext.getApplicationContext() == null)) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            // The cast requires the app's application object to be an ApplicationContext; any
            // other type throws ClassCastException here.
            final ApplicationContext applicationContext = (ApplicationContext) thisContext.getApplicationContext();

            final AlertDialog.Builder builder = new AlertDialog.Builder(thisContext);

            builder.setTitle(R.string.test_dialog_title)
                    .setMessage(R.string.test_dialog_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.test_dialog_ok, (dialog1, which) -> {
                        // Notification and credential deletion must come before killProcess, since
                        // nothing after it runs in this process.
                        applicationContext.notifyUserChange(3);
                        new SettingAuthentication().deleteAllAuthenticationInfo(thisContext);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    });

            // ステージング環境以外の時はキャンセルボタンはDialog上に追加しない
            if (NetworkEnvironment.isStagingEnvironment()) {
                // A null listener means cancel just dismisses the dialog with no further action.
                builder.setNegativeButton(R.string.test_dialog_cancel, null);
            }
            // The fragment's own flag is set as well as the builder's, because DialogFragment
            // applies its setting to the shown dialog; with both, back presses cannot close it.
            setCancelable(false);

            return builder.create();
        }
    }
}
