/*
 * Runs the save for an update of existing character data and handles its result. execSave passes
 * the request to FileIoStatusManager.save with a callback that posts event 1 with IO type 2006. On
 * that event, the save parameters, updating filename and automatic flag are read from the manager
 * before both parameter sets are reset. On status 0 the content status is changed and listeners
 * are told. In every case the intent is then re-sent as 4007 to the other managers. While the
 * update runs, a 2007 event naming the file being updated is dropped.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ファイルIO状態を管理するクラス(キャラクタデータ保存状態)
 *
 */
public class UpdateSavingStatus extends AbsFileIoStatus {
    private static final String CLASS = "";

    //@formatter:off

    private static final int[][] STATUS_TABLE = {
            // 状態遷移のイベントテーブル
    };

    //@formatter:on

    public UpdateSavingStatus(final Context context, final FileIoStatusManager manager) {
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final String getLogSimpleName() {
        // ログ出力用のクラス名を取得する
        final int seed = XorStringDecoder.seed();
        return XorStringDecoder.decode(39,
                seed * 4 % seed != 0 ? TimerTextHelper.decode("", 7)
                : "");
    }

    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        final int eventId = AbsStatusManager.getEventId(intent);

        switch (eventId) {
            case 2007:
                final String updateTargetFileName = intent.
                        getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
                // equals is called on the stored updating filename, so that name must be set while
                // this status handles events. A 2007 for any other filename, including a null one,
                // gets the base handling.
                if (!myStatusManager().
                        getUpdatingFileName().
                        equals(updateTargetFileName)) {
                    super.onHandleEvent(intent);
                }
                break;
            case 1:
                // All values used later are taken from the manager before resetSaveParam and
                // resetUpdateParam run, so they are the values from before the reset.
                // updatingCharaData and oldContentFileName both hold the same updating filename.
                final MascotDataParam callbackParam = new MascotDataParam();
                callbackParam.setDbParam(myStatusManager().getSaveParam());
                // The flag marks this param as coming from an update. It travels with
                // callbackParam into sendCharaUpdated and notifyDataChanged.
                callbackParam.setUpdatingFlag(true);
                final String updatingCharaData = myStatusManager().getUpdatingFileName();
                final boolean automatic = myStatusManager().
                        isAutomatic();
                final String oldContentFileName = myStatusManager().getUpdatingFileName();
                myStatusManager().resetSaveParam();
                myStatusManager().resetUpdateParam();

                // A missing status code gives -1, which skips the success branch but still sends
                // the 4007 event.
                final int result = intent.getIntExtra(DataEvent.EXTRA_STATUS_CODE, -1);

                if (result == 0) {
                    final String updateFileName = callbackParam.
                            getDbParam().
                            getFilename();

                    final MascotDataParam dbParam;
                    // The new content status depends on the content type: pre-installed content
                    // types get the default status, and others are marked new. Only a non-null
                    // result replaces the db param copied from the save parameters.
                    if (MascotDataDb.isUpdatePreInstallContent(
                            callbackParam.getDbParam().
                                    getContentType())) {
                        dbParam = myStatusManager().
                                changeContentStatusToDefault(
                                        updateFileName);
                    } else {
                        dbParam = myStatusManager().
                                changeContentStatusToNew(
                                        updateFileName);
                    }
                    if (null != dbParam) {
                        callbackParam.setDbParam(dbParam.getDbParam());
                    }

                    // 現在の表示状態を変更したキャラクタデータの場合のみ、AOM設定変更を通知する
                    final MascotDataDb db = MascotDataDb.getInstance(getContext());
                    final MascotDataDbParam currentDbParam = db.
                            getRecordOfCurrentContent();
                    // A null current record skips the notice. The match uses the filename from
                    // before the update, not updateFileName.
                    if (null != currentDbParam) {
                        if (updatingCharaData.equals(currentDbParam.getFilename())) {
                            AomSettingUtils.sendCharaUpdated(
                                    getContext(),
                                    callbackParam);
                        }
                    }

                    myStatusManager().notifyDataChanged(
                            updatingCharaData,
                            callbackParam);

                    // The new and old filenames are added only on success, so a 4007 event without
                    // them came from a failed save.
                    intent.putExtra(DataEvent.EXTRA_NEW_CONTENT_FILENAME, updateFileName);
                    intent.putExtra(DataEvent.EXTRA_OLD_CONTENT_FILENAME, oldContentFileName);
                }

                // In both branches the incoming result intent is reused, keeping its status code
                // and error messages alongside the filename and automatic flag added next.
                AbsStatusManager.setEventId(intent, 4007);

                intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, updatingCharaData);
                intent.putExtra(DataEvent.EXTRA_IS_AUTOMATIC, automatic);

                deliverToOtherStatusManager(intent);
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
            public void onSaveResult(final int result, final String[] errorMessage) {
                final Intent intent = new Intent();
                AbsStatusManager.setEventId(intent, 1);

                intent.putExtra(DataEvent.EXTRA_STATUS_CODE, result);
                intent.putExtra(DataEvent.EXTRA_ERROR_MESSAGE, errorMessage);
                // Tagged 2006, which tells receivers this result came from an update save rather
                // than the 2005 of a new save.
                intent.putExtra(
                        DataEvent.EXTRA_FILE_IO_TYPE,
                        2006);

                // The result is queued as an event with zero delay instead of being handled inside
                // the save callback.
                sendAsyncEvent(intent, 0L);
            }
        };

        try {
            myStatusManager().save(intent, callback);
        } catch (final NullPointerException e) {}
    }

    public static class NullPointerException extends RuntimeException {

    }

}
