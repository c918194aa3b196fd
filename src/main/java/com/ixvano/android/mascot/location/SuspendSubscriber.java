/*
 * Performs one suspend notification inside an RxJava emission. It requests authentication, and
 * when the callback returns through AuthCallbackDispatcher it asks the service to send the
 * request. Depending on the result, it schedules a retry, re-authenticates once, or emits the
 * result and completes.
 */
package com.ixvano.android.mascot.location;

import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

class SuspendSubscriber implements ObservableOnSubscribe<Integer> {

    final SuspendNotifyService service;
    /**
     * Created on first use and reused for the re-authentication pass.
     */
    AuthenticationManager mAuthenticationManager = null;

    public SuspendSubscriber(SuspendNotifyService service) {
        this.service = service;
    }

    public static void dispatchAuthResult(
            SuspendSubscriber subscriber,
            ObservableEmitter emitter,
            boolean isReAuth,
            int responseCode,
            ArrayList holders,
            boolean track) {
        subscriber.handleAuthResult(emitter, isReAuth, responseCode, holders, track);
    }

    @Override
    public void subscribe(final ObservableEmitter<Integer> emitter) {
        final int base = XorStringDecoder.nonZeroValue();
        final String pd = XorStringDecoder.decode(171,
                base * 3 % base == 0 ? "" : XorStringDecoder.decode(16, ""));
        subscribeExecution(emitter, false, pd);
    }

    private void subscribeExecution(final ObservableEmitter<Integer> emitter, boolean isReAuth, final String function) {
        if (mAuthenticationManager == null) {
            mAuthenticationManager = new AuthenticationManager(service.getApplicationContext());

        }

        // kind 1 makes the dispatcher route the result back to dispatchAuthResult on this
        // instance, with isReAuth carried through.
        final AuthCallbackDispatcher authCallback = new AuthCallbackDispatcher(this, emitter, isReAuth, 1);
        final int requestFailed =
                mAuthenticationManager.getAuthentication(
                        service.getApplicationContext(),
                        2,
                        isReAuth,
                        authCallback,
                        function);

        // A nonzero return means the request could not be started. The error then ends the run
        // through the observer without a retry, and it is skipped once the emitter is disposed.
        if (requestFailed != 0
                && !emitter.isDisposed()) {
            int b = XorStringDecoder.nonZeroValue();
            emitter.onError(new Throwable(XorStringDecoder.decode(825,
                    b * 5 % b != 0 ? XorStringDecoder.decode(73, "") : "")));
        }
    }

    private void handleAuthResult(
            final ObservableEmitter emitter,
            boolean isReAuth,
            int responseCode,
            final ArrayList holders,
            final boolean track) {

        int result = -1;
        // The result stays -1 if the emitter was disposed or no first holder was returned, so
        // those cases go to retry.
        if (!emitter.isDisposed() && holders != null && holders.get(0) != null) {
            result = service.requestToNotifySuspended(isReAuth);
        }
        if (result == -1) {  // リトライを検討する.
            // The retry disposes this chain, so nothing more is emitted here.
            service.retryToNotifySuspended();
        } else if (result == -2) {  // 再認証要求.
            final int base = TimerTextHelper.nonZeroValue();
            final String function = TimerTextHelper.decode(
                    base * 2 % base != 0 ? TimerTextHelper.decode("", 79) : "", 5);
            // Authentication is repeated with isReAuth true, so a second 499 yields -3 and ends
            // the loop.
            subscribeExecution(emitter, true, function);
        } else {
            // Any other code, including the server's response code or -3, is emitted and the
            // stream completes.
            emitter.onNext(result);
            emitter.onComplete();
        }

    }
}
