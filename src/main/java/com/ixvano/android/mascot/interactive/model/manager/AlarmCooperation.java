/*
 * Opens the alarm detail screen for one entry of a preview. invokeViewAlarm gets the preview to
 * use from the manager and requires it to pass isValidPreview with the allowed ID 7. It then takes
 * the AlarmClockEntity at the given index and checks it with isValidPvData. Only for a fixed view
 * does it act on the alarm ID: it either starts AlarmContentsDetailActivity or reports error 8.
 * When the view is not fixed, nothing further happens.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Intent;

import com.ixvano.android.mascot.alarm.AlarmContentsDetailActivity;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アラーム画面連携クラス.<br>
 * 
 */
public class AlarmCooperation {

    private static final String CLASS = "AlarmCooperation";
    // ログ出力フラグ
    private static final boolean DEBUG = false;

    /**
     * コンストラクタ.<br>
     */
    private AlarmCooperation() {
    }
    
    /**
     * アラーム表示.<br>
     * 
     * @param index インスタンス番号
     * @param current プレビュー情報
     * @param manager マネージャー
     */
    public static void invokeViewAlarm(Integer index, PreviewEntity current,
            VoiceAgentManager manager) {

        int seed = XorStringDecoder.getSeed();
        XorStringDecoder.decode(189,
                seed * 5 % seed == 0 ? "3wq6.)&\u0012,#0\t%+9!" : TimerTextHelper.decode("inhumdpm03,15<", 120));
        // 参照プレビュー取得
        PreviewEntity targetPreview = manager.choosePreviewInfo(current);
        // プレビューチェック
        final int[] validPreviewId = {
            7
        };
        if (!manager.isValidPreview(targetPreview, validPreviewId)) {
            // Returns quietly when the preview fails the check; no error is notified here, unlike
            // the case of a missing alarm ID below.
            return;
        }
        // アラームクロック取得
        AlarmClockEntity entity = (AlarmClockEntity) targetPreview.getPreviewData(index);
        // プレビューデータチェック
        if (!manager.isValidPvData(entity)) {
            return;
        }
        // アラームID（保存）が有効かをチェックする
        if (targetPreview.isFixView()) {
            // An ID of 0 or more is passed as an int extra, so the detail screen opens for that
            // alarm; for example, ID 5 goes in as 5. ID -3 takes the next branch, and any other
            // negative value, such as -1 or -2, ends in notifyError(8, null).
            if (entity.getAlarmId() > -1) {
                // アラーム個別詳細画面を表示
                Intent intent = new Intent(manager.getContext(), AlarmContentsDetailActivity.class);
                seed = XorStringDecoder.getSeed();
                intent.putExtra(XorStringDecoder.decode(4,
                        seed * 2 % seed == 0 ? "a}ruiVanuRocqc\u007fL}q"
                                : XorStringDecoder.decode(106, "{{b|yaahf}bm")), entity.getAlarmId());
                manager.startApplication(intent, targetPreview);

            } else if (entity.getAlarmId() == -3) {
                // アラームIDが-3の場合は詳細画面をモード指定で表示
                Intent intent = new Intent(manager.getContext(), AlarmContentsDetailActivity.class);
                seed = XorStringDecoder.getSeed();
                // For ID -3 no alarm ID is sent; the same screen is opened with the value 11 under
                // a different decoded key.
                intent.putExtra(XorStringDecoder.decode(2065,
                        seed * 4 % seed == 0 ? "tjgftI|}`Ezp|lr_hf"
                                : XorStringDecoder.decode(38, "77&:3%>=;!\")")), 11);
                // startApplication receives the preview together with the intent, as in the branch
                // for a saved ID.
                manager.startApplication(intent, targetPreview);

            } else {
                // IDが無い場合は、それ以上処理を進めない
                manager.notifyError(8, null);
            }
        }
    }
}
