/*
 * Passes a Disposable it receives to one of two static setters, chosen by mode: 0 stores it on a
 * LoadingBackgroundView, and any other value stores it on an AppOperationLogTask.
 */
package com.ixvano.android.mascot.chara.view;

import com.ixvano.android.mascot.pdcalog.AppOperationLogTask;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class DisposableConsumerAdapter implements Consumer
{
    public final int mode;
    public final Object      target;

    public DisposableConsumerAdapter(final Object target, final int n) {
        super();
        this.mode   = n;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        // The target must match the class the mode selects, or the cast throws ClassCastException.
        switch( this.mode )
        {
            case 0: {
                LoadingBackgroundView.setAnimationLoadDisposable((LoadingBackgroundView)this.target, (Disposable)o);
                break;
            }
            default: {
                AppOperationLogTask.setSendLogDisposable((AppOperationLogTask)this.target, (Disposable)o);
                break;
            }
        }
    }
}
