/*
 * Serves TabContentsLayout as opt-out listener, device-authentication callback, reconnect click
 * listener and Observable source. The non-subscribe callbacks ignore the index and always reach
 * the same layout handler. subscribe uses the index to choose which stream the emitter feeds: 1
 * for level, 2 for tab list, 3 for character recommend, 4 for result, and any other value for the
 * skipped-startup sequence. Each Observable therefore needs its own instance built with the
 * matching index.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.top.common.LoadingErrorView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class TabContentsLayoutListener implements OptOutRequestExecutor.OnOptOutResultListener, ObservableOnSubscribe, DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks, LoadingErrorView.ReconnectOnClickListener {
    public final int switchIndex;
    public final TabContentsLayout layout;

    public TabContentsLayoutListener(TabContentsLayout layout, int i) {
        this.switchIndex = i;
        this.layout = layout;
    }

    @Override
    public void onClick() {
        // This handler is the same whatever the index.
        TabContentsLayout.reloadAfterLoadingError(this.layout);
    }

    @Override
    public void onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult deviceAuthenticationResult) {
        TabContentsLayout.handleDeviceAuthentication(this.layout, deviceAuthenticationResult);
    }

    @Override
    public void onOptOutResult(OptOutRequestExecutor.OptOutResultCode optOutResultCode) {
        // The result code is forwarded as is; the layout decides what each code means.
        TabContentsLayout.dispatchOptOutResult(this.layout, optOutResultCode);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        switch (this.switchIndex) {
            case 1:
                TabContentsLayout.dispatchLevelEmitter(this.layout, observableEmitter);
                return;
            case 2:
                TabContentsLayout.emitTabList(this.layout, observableEmitter);
                return;
            case 3:
                TabContentsLayout.emitCharRecommend(this.layout, observableEmitter);
                return;
            case 4:
                TabContentsLayout.emitResult(this.layout, observableEmitter);
                return;
            default:
                // Index 0, and any value outside 1 to 4 such as 5 or -1, ends here.
                TabContentsLayout.runSkippedStartupSequence(this.layout, observableEmitter);
                return;
        }
    }
}
