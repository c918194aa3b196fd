/*
 * Routes a compound button's checked change to one of three static handlers on
 * TestSettingActivity, picked by the mode given at construction. Mode 0 goes to the roaming switch
 * handler, 1 to the session switch handler, and any other value to the server change switch
 * handler. The activity and the new checked state are passed through as received.
 */
package com.ixvano.android.mascot.test;

import android.widget.CompoundButton;

/**
 * チェックボックス変更 Listener
 *
 */
public final class TestSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TestSettingActivity activity;

    /**
     * コンストラクタ
     *
     * @param activity テスト設定画面 Activity インスタンス
     * @param mode     呼び出す処理を識別するモード
     */
    public TestSettingCheckListener(final TestSettingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // Example: mode 2 or -1 falls to default and calls onChangeServerSwitchChanged.
        switch (mode) {
            default:
                TestSettingActivity.onChangeServerSwitchChanged(this.activity, compoundButton, flag);
                break;
            case 0:
                TestSettingActivity.onRoamingSwitchChanged(this.activity, compoundButton, flag);
                break;
            case 1:
                TestSettingActivity.onSessionSwitchChanged(this.activity, compoundButton, flag);
                break;
        }
    }
}
