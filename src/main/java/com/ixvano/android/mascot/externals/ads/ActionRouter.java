/*
 * One RxJava Action that dispatches on index when run. With 0 it calls AlloxManager.runAction,
 * with 1 it clears a FelicaController's disposable, and any other value resets a
 * MultipleImageGetter's disposable. In each case target is cast to the matching type, so a target
 * that does not fit its index throws ClassCastException inside run().
 */
package com.ixvano.android.mascot.externals.ads;

import com.ixvano.android.mascot.externals.felica.mfc.FelicaController;
import com.ixvano.android.mascot.utils.network.MultipleImageGetter;

import io.reactivex.rxjava3.functions.Action;

public final class ActionRouter implements Action {
    public final int index;
    public final Object target;

    public ActionRouter(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AlloxManager.runAction((AlloxManager) target);
                break;
            case 1:
                FelicaController.clearDisposable((FelicaController) target);
                break;
            default:
                MultipleImageGetter.resetDisposable((MultipleImageGetter) target);
                break;
        }
    }
}
