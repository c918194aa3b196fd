// Not Firebase: a shrinker-made dispatcher class of the app that the first commit kept under this package name
// (AuthUtils and AppOperationLogTask create it). It hands the subscription to the app method its kind names.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.ixvano.android.mascot.info.util.AuthUtils;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogTask;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class b implements ObservableOnSubscribe {
    private final Object first;
    private final Object second;
    private final boolean flag;
    private final int kind;

    /** Kind 2: the authentication cookies (context, require authentication, access token). */
    public b(Object first, boolean flag, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.kind = kind;
    }

    /** Kind 4: the operation log to send (task, log, -1 screen). */
    public b(Object first, Object second, boolean flag, int kind) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 2:
                AuthUtils.requestAuthCookies((Context) first, flag, (String) second, emitter);
                return;
            case 4:
                AppOperationLogTask.emitSendLog((AppOperationLogTask) first, (AppOperationLog) second, flag, emitter);
                return;
            default:
                emitter.onError(new IllegalArgumentException("kind " + kind));
        }
    }
}
