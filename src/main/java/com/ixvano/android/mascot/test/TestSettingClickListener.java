/*
 * Routes a view click to one of seven static handlers on TestSettingActivity according to the mode
 * set at construction, so one listener class serves several buttons. Modes 0 to 5 select, in
 * order, server change, reset flag 1, PDCA export, reset flag 2, token delete and reset flag 3.
 * Any other mode sends PDCA.
 */
package com.ixvano.android.mascot.test;

import android.view.View;

/**
 * ボタンクリック Listener
 *
 */
public final class TestSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final TestSettingActivity activity;

    /**
     * コンストラクタ
     *
     * @param activity テスト設定画面 Activity インスタンス
     * @param mode     呼び出す処理を識別するモード
     */
    public TestSettingClickListener(final TestSettingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every unmatched mode is taken by default, so a new button needs its own case number.
        // Example: mode 6 calls onSendPdcaClick.
        switch (mode) {
            default:
                TestSettingActivity.onSendPdcaClick(this.activity, view);
                break;
            case 0:
                TestSettingActivity.onChangeConnectServerClick(this.activity, view);
                break;
            case 1:
                TestSettingActivity.onResetFlag1Click(this.activity, view);
                break;
            case 2:
                TestSettingActivity.onExportPdcaClick(this.activity, view);
                break;
            case 3:
                TestSettingActivity.onResetFlag2Click(this.activity, view);
                break;
            case 4:
                TestSettingActivity.onDeleteTokenClick(this.activity, view);
                break;
            case 5:
                TestSettingActivity.onResetFlag3Click(this.activity, view);
                break;
        }
    }
}
