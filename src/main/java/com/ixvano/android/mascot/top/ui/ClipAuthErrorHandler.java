package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/** After the clip error toast (sign-in needed) closes, the sign-in error dialog is shown. */
final class ClipAuthErrorHandler implements ToastDialogUtils.ToastDialogCloseListener {
    private final CardOperationCallback mCallback;

    ClipAuthErrorHandler(CardOperationCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onCloseDialog() {
        mCallback.owner.showAuthenticationErrorDialog();
    }
}
