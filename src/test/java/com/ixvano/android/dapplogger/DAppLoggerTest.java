/*
 * Checks, under Robolectric, that the logger's upload listener re-enables the save button when an
 * upload fails.
 */
package com.ixvano.android.dapplogger;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DAppLoggerTest {

    @Test
    public void aFailedUploadLetsTheReportBeSentAgain() {
        DAppLogger logger = new DAppLogger(RuntimeEnvironment.getApplication());
        // createUploadListener is reached through reflection rather than a direct call.
        TransferListener upload = ReflectionHelpers.callInstanceMethod(logger, "createUploadListener");
        // Transfer id 1 goes through IN_PROGRESS, then FAILED; after the failure the save button
        // must be enabled so the report can be sent again.
        upload.onStateChanged(1, TransferState.IN_PROGRESS);
        upload.onStateChanged(1, TransferState.FAILED);
        assertTrue(((Button) logger.findViewById(R.id.save_button)).isEnabled());
    }
}
