/*
 * Implements the toast dialog close callback so that, once a toast dialog is dismissed, the
 * authentication error dialog is shown on the fragment reached through the stored callback's own
 * owner field.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatusStringDecoder;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/**
 * トーストダイアログのクローズ待ちListener
 */
class NativeContentsFragmentCloseListener implements ToastDialogUtils.ToastDialogCloseListener {

    /**
     * Callback whose owner field leads to the fragment that shows the error dialog; it is set once
     * in the constructor.
     */
    final private NativeContentsFragmentCallback owner;

    public NativeContentsFragmentCloseListener(final NativeContentsFragmentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCloseDialog() {
        int key;
        int divisor;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            id = 1;
        } else {
            key = WaitingDestroyStatusStringDecoder.lastIndexOf();
            id = 12;
            divisor = key;
        }
        WaitingDestroyStatusStringDecoder.lastIndexOf(id,
                key * 4 % divisor == 0 ? "" : WaitingDestroyStatusStringDecoder.lastIndexOf(86, ""));
        // Runs on each close callback, and both owner and owner.owner must be non-null here or
        // this call throws NullPointerException.
        owner.owner.showAuthenticationErrorDialog();
    }
}
