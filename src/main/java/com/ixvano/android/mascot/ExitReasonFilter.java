/*
 * Adapts ApplicationExitInfo records to a Predicate, so exit entries can be filtered by one of two
 * ApplicationContext acceptance checks, picked by the mode fixed at construction.
 */
package com.ixvano.android.mascot;

import android.app.ApplicationExitInfo;

import java.util.function.Predicate;

public final class ExitReasonFilter implements Predicate {

    public final int mode;

    public ExitReasonFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object obj) {
        ApplicationExitInfo info = (ApplicationExitInfo) obj;
        // Only mode 0 selects acceptExitInfo; every other value, negative ones included, goes to
        // acceptExitInfoFallback.
        switch (this.mode) {
            case 0:
                return ApplicationContext.acceptExitInfo(info);
            default:
                return ApplicationContext.acceptExitInfoFallback(info);
        }
    }
}
