/*
 * Passes every key event on a dialog to DialogFactory.onIgnoredBackpressKey. Its boolean result
 * tells the dialog whether the key was consumed.
 */
package dream.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return DialogFactory.onIgnoredBackpressKey(dialogInterface, keyCode, keyEvent);
    }

}
