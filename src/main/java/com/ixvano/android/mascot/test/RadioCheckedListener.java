/*
 * Routes a radio group's check change to a static handler on the owning settings screen, chosen by
 * the mode fixed at construction. Mode 0 casts the activity to CommercialTestSettingActivity; any
 * other mode casts it to TestSettingActivity. The activity passed in must therefore match the
 * mode, or the cast throws ClassCastException.
 */
package com.ixvano.android.mascot.test;

import android.widget.RadioGroup;

import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;

/**
 * ラジオボタンチェック変更 Listener
 *
 */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Held as the base type; the concrete type is only checked by the cast in onCheckedChanged.
     */
    public final AppCompatBaseActivity activity;
    public final int mode;

    /**
     * コンストラクタ
     *
     * @param activity テスト設定画面 Activity インスタンス
     * @param mode     呼び出す処理を識別するモード(0:商用テスト画面のラジオボタン,その他:テスト設定画面のラジオボタン)
     */
    public RadioCheckedListener(AppCompatBaseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Example: mode 0 reaches the commercial handler, while mode 1 or -1 falls to default and
        // reaches onFrontSelected.
        switch (mode) {
            default:
                TestSettingActivity.onFrontSelected((TestSettingActivity) this.activity, radioGroup, id);
                break;
            case 0:
                CommercialTestSettingActivity.onRadioChecked((CommercialTestSettingActivity) this.activity, radioGroup, id);
                break;
        }
    }
}
