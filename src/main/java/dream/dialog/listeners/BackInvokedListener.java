/*
 * Handles an Android back-invoked callback by calling one of two static hooks. The kind code given
 * at construction picks the hook.
 */
package dream.dialog.listeners;

import android.window.OnBackInvokedCallback;

import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.openidconnectsdk.auth.Utils;

public final class BackInvokedListener implements OnBackInvokedCallback {
    // 0 calls DialogFactory.doNothing, any other value Utils.invokeBackDisableLambda
    public final int kind;

    public BackInvokedListener(int kind) {
        this.kind = kind;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        // Only kind 0 falls out of the switch to the call below. The default branch returns first.
        switch (kind) {
            default: {
                Utils.invokeBackDisableLambda();
                return;
            }
            case 0: 
        }
        DialogFactory.doNothing();
    }
}
