package com.ixvano.android.mascot.applogger;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The log upload to S3 starts from the app logger screen (its report dialog, DAppLogger, hands the logs to
 * S3Uploader). The screen's onCreate opens with Integer.parseInt("") (hidden, AppLoggerDialogActivity.java:19),
 * before it shows the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoggerDialogActivityTest {

    @Test
    public void openingTheLogReportStopsAtTheHiddenValue() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(AppLoggerDialogActivity.class).create());
        assertTrue(hasFrame(stop, AppLoggerDialogActivity.class.getName(), "onCreate"));
    }
}
