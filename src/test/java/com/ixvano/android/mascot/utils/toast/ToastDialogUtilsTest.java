/*
 * Checks with Robolectric's toast shadow that ToastDialogUtils cancels an earlier toast when a
 * later call passes the extra true flag. The five-argument call shows the first text, and the
 * six-argument call with true shows the second.
 */
package com.ixvano.android.mascot.utils.toast;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastDialogUtilsTest {

    /** A text shown with the hide-other-toast flag cancels the toast shown before it. */
    @Test
    public void aTextThatHidesOtherToastsCancelsThePreviousOne() {
        Context context = RuntimeEnvironment.getApplication();
        ToastDialogUtils utils = ToastDialogUtils.getInstance();
        utils.showToastOrDialog(context, null, "first", false, null);
        // Taken before the second call, because after it getLatestToast would return the second
        // toast instead.
        Toast first = ShadowToast.getLatestToast();
        utils.showToastOrDialog(context, null, "second", false, true, null);
        // The cancel is read from the shadow of the first toast, so the second toast's own state
        // plays no part.
        assertTrue(Shadows.shadowOf(first).isCancelled());
    }
}
