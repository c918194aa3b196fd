// Stands in for the app's synthetic lambda class "c" that the first commit places in androidx.biometric (not a
// class of the AndroidX library): a Runnable that runs one of the app's posted calls, chosen by its kind.
// Kind 22: PersistentService forwards a configuration change to its service engine.
package androidx.biometric;

import android.content.res.Configuration;

import com.ixvano.android.mascot.frameworks.service.PersistentService;

public final class c implements Runnable {

    private final Object mTarget;
    private final Object mArgument;
    private final int mKind;

    public c(Object target, Object argument, int kind) {
        mTarget = target;
        mArgument = argument;
        mKind = kind;
    }

    @Override
    public void run() {
        if (mKind == 22) {
            PersistentService.forwardConfigurationChanged((PersistentService) mTarget, (Configuration) mArgument);
        }
    }
}
