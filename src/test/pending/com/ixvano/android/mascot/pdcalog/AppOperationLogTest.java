package com.ixvano.android.mascot.pdcalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppOperationLogTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        new AppOperationLog(context).deleteLogFile();
    }

    private static ArrayList<AppOperationLogData> data(String param, String value) {
        AppOperationLogData item = new AppOperationLogData();
        item.setParam(param);
        item.setValue(value);
        ArrayList<AppOperationLogData> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Test
    public void loggedOperationsAreSentOnceAndDroppedAfterTheSend() throws Exception {
        AppOperationLog log = new AppOperationLog(context);
        log.outputOperationLog("card_tap", data("card", "1"));
        log.outputOperationLog("card_tap", data("card", "2"));

        JSONArray sent = new JSONArray(log.getSendLog(false));
        assertEquals(2, sent.length());
        assertEquals("card_tap", sent.getJSONObject(0).getString(AppOperationLog.KEY_KIND));
        // read lines are not read again until the send ends
        assertNull(log.getSendLog(false));

        log.outputOperationLog("card_tap", data("card", "3"));
        log.deleteSendLog(false);
        JSONArray rest = new JSONArray(log.getSendLog(false));
        assertEquals(1, rest.length());
        assertTrue(rest.getJSONObject(0).toString().contains("\"3\""));
    }

    @Test
    public void aFailedSendMakesTheLinesUnsentAgain() throws Exception {
        AppOperationLog log = new AppOperationLog(context);
        log.outputOperationLog("show", data("screen", "top"), true);
        new JSONArray(log.getSendLog(true));
        log.resetReadLineCounter(true);
        assertEquals(1, new JSONArray(log.getSendLog(true)).length());
        // the -1 screen log is apart from the normal one
        assertNull(log.getSendLog(false));
    }
}
