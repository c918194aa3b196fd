/*
 * Routes a system back gesture to one of two static back handlers, chosen by an integer kind fixed
 * at construction together with the owning activity. Kind 0 casts the stored activity to
 * TabSettingActivity and calls invokeBackEvent. Every other kind casts it to UiBaseActivity and
 * calls dispatchBackEvent. The activity passed in must therefore be of the type its kind expects,
 * or onBackInvoked throws ClassCastException.
 */
package com.ixvano.android.mascot.top.ui;

import android.window.OnBackInvokedCallback;

import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;

/**
 * OnBackInvokedCallBackのListener
 */
final public class BackInvokedListener implements OnBackInvokedCallback {

    /**
     * TabSettingActivity用
     */
    private static final int TAB_SETTING_ACTIVITY = 0;
    /**
     * リスナーの処理の種類
     */
    public final int kind;
    /**
     * Activity
     */
    final public AppCompatBaseActivity activity;

    /**
     * コンストラクタ
     *
     * @param activity Activity
     * @param kind     リスナーの処理の種類
     */
    public BackInvokedListener(AppCompatBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Callback動作
     */
    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case TAB_SETTING_ACTIVITY:
                // Callback実行
                TabSettingActivity.invokeBackEvent((TabSettingActivity) activity);
                break;
            // Any kind other than 0, including unknown values, lands here.
            default:
                // Callback実行
                UiBaseActivity.dispatchBackEvent((UiBaseActivity) activity);
                break;
        }

    }
}
