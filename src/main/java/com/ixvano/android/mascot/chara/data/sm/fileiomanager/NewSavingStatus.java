/*
 * Runs a character data save and handles its result. execSave hands the request intent to
 * FileIoStatusManager.save with a callback that posts event 1. That event carries the status code,
 * the error messages and IO type 2005. onHandleEvent then takes event 1, clears the save
 * parameters, renames the same intent to 4007 and forwards it to the other managers. It asks for a
 * data list refresh only when the status code is 0.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ファイルIO状態を管理するクラス(キャラクタデータ保存状態)
 *
 */
public class NewSavingStatus extends AbsFileIoStatus {
    private static final String CLASS = "NewSavingStatus";

    //@formatter:off

    private static final int[][] STATUS_TABLE = {
            // 状態遷移のイベントテーブル
    };

    //@formatter:on

    public NewSavingStatus(final Context context, final FileIoStatusManager manager) {
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final String getLogSimpleName() {
        // ログ出力用のクラス名を取得する
        final int seed = XorStringDecoder.seed();
        return XorStringDecoder.decode(142,
                seed * 4 % seed != 0 ? TimerTextHelper.decode("", 100) : "");
    }

    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        final int eventId = AbsStatusManager.getEventId(intent);

        switch (eventId) {
            case 1:
                // The save parameters are reset whatever the outcome, before the status code is
                // even read.
                myStatusManager().resetSaveParam();
                // A missing status code reads as -1, so it never counts as success and no list
                // refresh follows.
                final int statusCode = intent.getIntExtra(DataEvent.EXTRA_STATUS_CODE, -1);

                // The incoming intent is reused, so the status code, error messages and IO type
                // set by the callback travel with the 4007 event.
                AbsStatusManager.setEventId(intent, 4007);
                deliverToOtherStatusManager(intent);

                if (0 == statusCode) {
                    myStatusManager().notifyDataListChanged();
                }
                break;
            default:
                super.onHandleEvent(intent);
        }
    }

    @Override
    public final void execSave(final Intent intent) {
        final MascotData.SaveCallback callback = new MascotData.
                SaveCallback() {
            @Override
            public void onSaveResult(final int statusCode, final String[] errorMessage) {
                final Intent intent = new Intent();
                // The callback builds a fresh intent using event id 1, which onHandleEvent's case
                // 1 handles.
                AbsStatusManager.setEventId(intent, 1);

                intent.putExtra(DataEvent.EXTRA_STATUS_CODE, statusCode);
                intent.putExtra(DataEvent.EXTRA_ERROR_MESSAGE, errorMessage);
                intent.putExtra(
                        DataEvent.EXTRA_FILE_IO_TYPE,
                        2005);

                // The result is queued as an event with zero delay rather than handled inside the
                // callback itself.
                sendAsyncEvent(intent, 0L);
            }
        };

        try {
            myStatusManager().save(intent, callback);
        } catch (final ParseException e) {
        }
    }

    public static class ParseException extends RuntimeException {

    }

}
