/*
 * Gives AbsDataStatus its own event table and handles two events itself. Event 2010 is queued on
 * the DataStatusManager and its content file is reported as updating. Event 4002 records the named
 * content as loaded, then has the manager dequeue and run the next asynchronous event. Every other
 * event goes to the base handler. Unlike the other download statuses, its table maps 4001 to 8 and
 * 4002 to Integer.MAX_VALUE.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class DownloadAndFileStatus extends AbsDataStatus {

    private static final String CLASS = "";
    /**
     * Rows pair event ids with values for AbsDataStatus; here 4004 and 4005 map to 3 and 4007 maps
     * to 4, and a 2015 row is present.
     */
    private static final int[][] STATUS_TABLE = {
            { 2001, -2 }
            ,{ 2002, Integer.MAX_VALUE }
            ,{ 2003, Integer.MAX_VALUE }
            ,{ 2004, Integer.MAX_VALUE }
            ,{ 2005, Integer.MAX_VALUE }
            ,{ 2006, Integer.MAX_VALUE }
            ,{ 2007, Integer.MAX_VALUE }
            ,{ 2008, Integer.MAX_VALUE }
            ,{ 2009, Integer.MAX_VALUE }
            ,{ 2010, Integer.MAX_VALUE }
            ,{ 2011, Integer.MAX_VALUE }
            ,{ 4001, 8 }
            ,{ 4002, Integer.MAX_VALUE }
            ,{ 4003, -2 }
            ,{ 4004, 3 }
            ,{ 4005, 3 }
            ,{ 4006, -2 }
            ,{ 4007, 4 }
            ,{ 2013, 0 }
            ,{ 2012, Integer.MAX_VALUE }
            ,{ 2015, Integer.MAX_VALUE }
            ,{ 2016, Integer.MAX_VALUE }
    };

    public DownloadAndFileStatus(Context context, DataStatusManager manager) {
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final String getLogSimpleName() {
        int key = XorStringDecoder.lastIndexOf();
        return XorStringDecoder.lastIndexOf(-5,
                key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(27, ""));
    }

    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    @Override
    public final void onHandleEvent(Intent intent) {
        String contentName = null;
        int eventId = AbsStatusManager.getEventId(intent);
        switch (eventId) {
            case 2010 :
                // コンテンツの更新
                myStatusManager().enqueueEvent(intent);
                // contentName is null when the intent lacks EXTRA_CONTENT_FILENAME.
                contentName = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                myStatusManager().sendUpdatingStatusChanged(contentName, true);
                break;
            case 4002 :
                // コンテントのロードが完了
                contentName = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                // Load completion is recorded for the filename before the next queued event is
                // started; false is the argument passed to the dequeue call.
                myStatusManager().contentLoadComplete(contentName);
                myStatusManager().dequeueAndExecAsyncEvent(false);
                break;
            default:
                super.onHandleEvent(intent);
                break;
        }
    }

}
