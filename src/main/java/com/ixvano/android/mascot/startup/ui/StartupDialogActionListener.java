package com.ixvano.android.mascot.startup.ui;

import androidx.fragment.app.DialogFragment;

/**
 * Told of the button the user chose in a start-up dialog.
 */
public interface StartupDialogActionListener {
    void onDialogActionPerformed(int requestId, int result, DialogFragment dialog);
}
