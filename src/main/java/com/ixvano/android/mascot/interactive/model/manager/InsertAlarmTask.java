/*
 * Saves an alarm list through AlarmUtils and records the result. The returned ID goes into the
 * shared CommandThread.sAlarmId and into the given AlarmClockEntity. A save-limit result is
 * written into showResultKind[0] for the caller. The current preview, if any, is then marked
 * registered, and the command thread is told the command completed.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;

import com.ixvano.android.mascot.alarm.AlarmUtils;

import java.util.ArrayList;

class InsertAlarmTask implements Runnable {

    /**
     * アラームリスト.<br>
     */
    final ArrayList alarmDataList;
    final AlarmClockEntity pvData;
    final int[] showResultKind;
    final CommandThread outer;

    /**
     * コンストラクタ.<br>
     * 
     * @param list アラームリスト
     * @param showKind 結果表示種別の格納先
     * @param data アラーム情報
     */
    public InsertAlarmTask(final CommandThread outer,
            final ArrayList list, final int[] showKind, final AlarmClockEntity data) {
        this.outer = outer;
        this.alarmDataList = list;
        this.showResultKind = showKind;
        pvData = data;
    }

    @Override
    public void run() {
        // データ登録
        CommandThread.sAlarmId = AlarmUtils.insertAlarmList(outer.mContext, outer.mActivity,
                alarmDataList, 2,
                outer.mManager.getUserKind());
        // 保存可能上限チェック
        if (CommandThread.sAlarmId == -2) {
            // A result of -2 is treated as the save limit being reached; the ID is still copied
            // into pvData afterwards, so pvData ends up holding -2.
            showResultKind[0] = outer.showAlarmSaveLimitError();
        }
        // アラームIDセット
        pvData.setAlarmId(CommandThread.sAlarmId);
        // 保存実行済みに設定
        if (outer.mManager.getPreviewInfo() != null) {
            outer.mManager.getPreviewInfo().setStoreExecuted(
                    PreviewEntity.StoreExecuteStatus.REGISTERD);
        }
        // コマンド正常終了通知
        outer.complete();
    }
}
