/*
 * Handles file IO requests while no operation is running. It turns events 2004, 2005 and 2006 into
 * calls on FileIoStatusManager. Each of these first sends a 4006 event to the other status
 * managers, carrying the request's event id as EXTRA_FILE_IO_TYPE. The work then starts:
 * execGetList for 2004 and execSave for 2005. For 2006, the update parameters are stored, the
 * target is checked, and the code either saves or reports failure at once. Any other event falls
 * through to AbsFileIoStatus.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ファイルIO状態を管理するクラス(非実行中)
 *
 */
public class IdleStatus extends AbsFileIoStatus {
    private static final String CLASS = "";

    //@formatter:off

    private static final int[][] STATUS_TABLE = {
            // 状態遷移のイベントテーブル
    };

    //@formatter:on

    public IdleStatus(final Context context, final FileIoStatusManager manager) {
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final String getLogSimpleName() {
        // ログ出力用のクラス名を取得する
        final int seed = TimerTextHelper.seed();
        return TimerTextHelper.decode(seed * 5 % seed != 0
                ? XorStringDecoder.decode(63, "") : "",
                -11);
    }

    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        // The event id is read once and reused as the EXTRA_FILE_IO_TYPE value, so receivers of
        // the 4006 event see which request (2004, 2005 or 2006) started it.
        final int eventId = AbsStatusManager.getEventId(intent);

        switch (eventId) {
            case 2004:
                final Intent processingIntent = new Intent();

                AbsStatusManager.setEventId(processingIntent, 4006);
                processingIntent.putExtra(
                        DataEvent.EXTRA_FILE_IO_TYPE,
                        eventId);
                deliverToOtherStatusManager(processingIntent);

                // The 4006 notice has already been handed to deliverToOtherStatusManager before
                // execGetList is called. The same order holds for the save and update cases below.
                myStatusManager().execGetList();
                break;
            case 2005:
                final Intent processingIntentSave = new Intent();

                AbsStatusManager.setEventId(processingIntentSave, 4006);
                processingIntentSave.putExtra(
                        DataEvent.EXTRA_FILE_IO_TYPE,
                        eventId);
                deliverToOtherStatusManager(processingIntentSave);

                myStatusManager().execSave(intent);
                break;
            case 2006:
                // The filename extra is required. If it is missing, the String constructor throws
                // NullPointerException before any manager state is changed.
                final String fileName = new String(intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME));
                final boolean automatic = intent.getBooleanExtra(DataEvent.EXTRA_IS_AUTOMATIC, false);

                // setUpdateParam runs before checkUpdateTarget, which takes no arguments, so the
                // check has only the manager's stored state to go on.
                myStatusManager().setUpdateParam(fileName, automatic);

                final Intent processingIntentUpdate = new Intent();

                AbsStatusManager.setEventId(processingIntentUpdate, 4006);
                processingIntentUpdate.putExtra(
                        DataEvent.EXTRA_FILE_IO_TYPE,
                        eventId);
                deliverToOtherStatusManager(processingIntentUpdate);

                // A null result means no save is attempted. Instead an event 1 is built in the
                // shape of a save result, with status code 970, IO type 2006, and the same
                // filename and automatic flag but no error message. It is sent synchronously.
                if (null == myStatusManager().checkUpdateTarget()) {
                    final Intent processingIntentCheckFailed = new Intent();

                    AbsStatusManager.setEventId(processingIntentCheckFailed, 1);

                    processingIntentCheckFailed.putExtra(
                            DataEvent.EXTRA_CONTENT_FILENAME,
                            fileName);
                    processingIntentCheckFailed.putExtra(
                            DataEvent.EXTRA_IS_AUTOMATIC,
                            automatic);
                    processingIntentCheckFailed.putExtra(
                            DataEvent.EXTRA_STATUS_CODE,
                            970);
                    processingIntentCheckFailed.putExtra(
                            DataEvent.EXTRA_FILE_IO_TYPE,
                            eventId);
                    sendSyncEvent(processingIntentCheckFailed);
                } else {
                    // When a target is found, the original request intent itself is passed on to
                    // execSave.
                    myStatusManager().execSave(intent);
                }
                break;
            default:
                // Any id other than 2004, 2005 or 2006 gets the base class handling.
                super.onHandleEvent(intent);
        }
    }

    public static class ParseException extends RuntimeException {

    }

}
