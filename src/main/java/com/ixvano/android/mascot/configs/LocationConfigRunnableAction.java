/*
 * RxJava Action whose mode, fixed at construction, picks how LocationConfigFragment's
 * contract-setting disposable is handled when run: 0 clears it and any other value resets it.
 */
package com.ixvano.android.mascot.configs;

import io.reactivex.rxjava3.functions.Action;

public final class LocationConfigRunnableAction implements Action {
    public final LocationConfigFragment fragment;
    public final int                    mode;

    public LocationConfigRunnableAction(LocationConfigFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LocationConfigFragment.clearContractSettingDisposable(fragment);
                break;
            // Every non-zero mode takes the reset path.
            default:
                LocationConfigFragment.resetContractSettingDisposable(fragment);
                break;
        }
    }
}
