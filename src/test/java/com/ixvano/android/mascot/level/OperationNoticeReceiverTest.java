package com.ixvano.android.mascot.level;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DataLifecycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Level notices: OperationNoticeReceiver takes the data-lifecycle broadcasts (to reset its table) and the
 * notice request (to fetch a notice). It reads a hidden value with Integer.parseInt("") first thing in
 * onReceive, and stops there before it asks OperationNoticeService for anything. The service's notice (its worker
 * thread's job) first opens the table, whose database name is hidden (blank): the database path of "" stops it
 * before the server is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationNoticeReceiverTest {

    @Test
    public void aDataClearBroadcastStopsAtTheHiddenValueInOnReceive() {
        Context context = RuntimeEnvironment.getApplication();
        Intent clear = new Intent(DataLifecycleManager.ACTION);
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new OperationNoticeReceiver().onReceive(context, clear));
        assertTrue(hasFrame(stop, OperationNoticeReceiver.class.getName(), "onReceive"));
    }

    @Test
    public void aNoticeStopsOpeningItsTableUnderTheHiddenDatabaseName() {
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> OperationNoticeService.noticeOperation(RuntimeEnvironment.getApplication(),
                        OperationNoticeService.OperationType.CARDTAP.getValue()));
        assertTrue(hasFrame(stop, OperationNoticeDatabaseManager.class.getName(), "openDatabase"));
    }
}
