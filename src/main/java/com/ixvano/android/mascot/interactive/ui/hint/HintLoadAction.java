package com.ixvano.android.mascot.interactive.ui.hint;

import io.reactivex.rxjava3.functions.Action;

/**
 * The type Hint load action.
 */
public final class HintLoadAction implements Action {
    public final HintInfoLoader loader;
    public final int kind;

    /**
     * Instantiates a new Hint load action.
     *
     * @param loader the loader
     * @param kind   the kind
     */
    public HintLoadAction(HintInfoLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Kind 0 clears the loader's disposable, and every other value, not only 1, resets it.
        switch (kind) {
            case 0:
                HintInfoLoader.clearDisposable(loader);
                break;
            default:
                HintInfoLoader.resetDisposable(loader);
                break;
        }
    }
}
