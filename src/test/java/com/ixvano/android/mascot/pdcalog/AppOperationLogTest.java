/*
 * Each test makes new AppOperationLog objects on the application's files directory, so they share
 * one log file by name, and the @After delete keeps lines from passing between tests. The round
 * trip is outputOperationLog appending a line, then getSendLog returning the unread lines as JSON
 * array text, or null when none are unread. A send ends with deleteSendLog or
 * resetReadLineCounter, and the boolean argument selects which log is used.
 */
package com.ixvano.android.mascot.pdcalog;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * The operation log's lines: written, read for sending once, dropped after the send, unsent again after a
 * failed send. AppOperationLogData's accessors stop at a hidden string (Integer.parseInt("") at
 * AppOperationLogData.java:19/53), so the lines here carry no param/value pairs, and the last test checks
 * that a line with a pair stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOperationLogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        new AppOperationLog(context).deleteLogFile();
    }

    @Test
    public void loggedOperationsAreSentOnceAndDroppedAfterTheSend() throws Exception {
        AppOperationLog log = new AppOperationLog(context);
        log.outputOperationLog("tap1", new ArrayList<>());
        log.outputOperationLog("tap2", null);

        JSONArray sent = new JSONArray(log.getSendLog(false));
        assertEquals(2, sent.length());
        assertEquals("tap1", sent.getJSONObject(0).getString(AppOperationLog.KEY_KIND));
        // An empty list and null both produce a line, and the empty list comes back as an empty
        // data array.
        assertEquals(0, sent.getJSONObject(0).getJSONArray(AppOperationLog.KEY_DATA).length());
        // read lines are not read again until the send ends
        assertNull(log.getSendLog(false));

        log.outputOperationLog("tap3", null);
        // deleteSendLog drops only the two lines already read, so tap3, written after the read, is
        // the one line left.
        log.deleteSendLog(false);
        JSONArray rest = new JSONArray(log.getSendLog(false));
        assertEquals(1, rest.length());
        assertEquals("tap3", rest.getJSONObject(0).getString(AppOperationLog.KEY_KIND));
    }

    @Test
    public void aFailedSendMakesTheLinesUnsentAgain() throws Exception {
        AppOperationLog log = new AppOperationLog(context);
        log.outputOperationLog("show", null, true);
        new JSONArray(log.getSendLog(true));
        // Resetting the counter after reading the one line makes the next read return it again,
        // with length 1.
        log.resetReadLineCounter(true);
        assertEquals(1, new JSONArray(log.getSendLog(true)).length());
        // the -1 screen log is apart from the normal one
        assertNull(log.getSendLog(false));
    }

    @Test
    public void aLineWithAParamValuePairStopsAtTheHiddenParamKey() {
        AppOperationLog log = new AppOperationLog(context);
        ArrayList<AppOperationLogData> data = new ArrayList<>();
        data.add(new AppOperationLogData());

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> log.outputOperationLog("card_tap", data));
        assertTrue(hasFrame(stop, AppOperationLogData.class.getName(), "getParam"));
        assertTrue(hasFrame(stop, AppOperationLog.class.getName(), "createLine"));
        // The line with the pair was never written, so there is nothing to send.
        assertNull(log.getSendLog(false));
    }

    @Test
    public void aMalformedLineDoesNotStopTheSending() throws Exception {
        AppOperationLog log = new AppOperationLog(context);
        log.outputOperationLog("tap1", null);
        // Appends a line of cut-off JSON between two good lines, through the same file name the
        // log uses.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), AppOperationLog.LOG_FILE), true)) {
            writer.write("{\"kind\":\"ta\n");
        }
        log.outputOperationLog("tap2", null);

        JSONArray sent = new JSONArray(log.getSendLog(false));
        // Two lines come back, not three: the broken line is passed over, and tap2 sits at index
        // 1.
        assertEquals(2, sent.length());
        assertEquals("tap2", sent.getJSONObject(1).getString(AppOperationLog.KEY_KIND));
        log.deleteSendLog(false);
        // After the delete nothing is left, so the broken line is not kept to be read again.
        assertNull(log.getSendLog(false));
    }
}
