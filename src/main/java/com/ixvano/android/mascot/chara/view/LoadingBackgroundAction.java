/*
 * An RxJava Action that clears a LoadingBackgroundView's stored animation-load Disposable when
 * run.
 */
package com.ixvano.android.mascot.chara.view;

import io.reactivex.rxjava3.functions.Action;

public final class LoadingBackgroundAction implements Action
{
    public final int     mode;
    public final LoadingBackgroundView   view;

    public LoadingBackgroundAction(final LoadingBackgroundView view, final int n) {
        super();
        this.mode   = n;
        this.view   = view;
    }

    @Override
    public final void run() {
        // Mode 0 calls the variant that clears the Disposable after disposing it; any other value
        // calls the plain clear.
        switch( this.mode )
        {
            case 0: {
                LoadingBackgroundView.clearAnimationLoadDisposableAfterDispose(this.view);
                break;
            }
            default: {
                LoadingBackgroundView.clearAnimationLoadDisposable(this.view);
                break;
            }
        }
    }
}
