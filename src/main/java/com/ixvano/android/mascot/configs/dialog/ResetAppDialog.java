/*
 * Shows a confirmation dialog on top of DialogModal whose title, body and OK label come from
 * string resources; it supplies no cancel label and registers itself as the click listener. Any
 * button press logs an analytics event, deletes the stored authentication through
 * SettingAuthentication and then starts the intent built by IntentUtils to restart the app. The
 * dismiss listener is set only by the one-argument constructor.
 */
package com.ixvano.android.mascot.configs.dialog;

import android.content.DialogInterface;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.top.util.IntentUtils;

/**
 * 認証情報を削除してアプリを再起動するダイアログのクラス
 */
public class ResetAppDialog extends DialogModal implements DialogInterface.OnClickListener {

    private static final boolean DEBUG = false;

    private final static String CLASS = ResetAppDialog.class.getSimpleName() + ".";

    /** 自身のtag */
    public static final String TAG = ResetAppDialog.class.getSimpleName();

    /**
     * Returned by dimiss(); stays null when the no-argument constructor is used.
     */
    private DismissDialogListener mDimissDialogListener = null;

    public ResetAppDialog(DismissDialogListener dimissDialogListener) {

        mDimissDialogListener = dimissDialogListener;
    }

    /**
     * 画面の再生成時にフレームワークが使うコンストラクタ。閉じるリスナは{@link DialogModal}が画面から取得する。
     */
    public ResetAppDialog() {
        super();
    }

    @Override
    public String getTextOkButton() {

        try {
            // If ResetAppDialogException is thrown, null is returned instead of a label.
            return getString(R.string.other_config_reauthorization_dialog_button_text);
        } catch (ResetAppDialogException e) {
            return null;
        }
    }

    @Override
    public String getTextCancelButton() {

        // Returns null, so no cancel label is supplied.
        return null;
    }

    @Override
    public String getTitle() {

        try {
            return getString(R.string.other_config_reauthorization_dialog_title);
        } catch (ResetAppDialogException e) {
            return null;
        }
    }

    @Override
    public String getMsg() {

        try {
            return getString(R.string.other_config_reauthorization_dialog_body);
        } catch (ResetAppDialogException e) {
            return null;
        }
    }

    @Override
    public DialogInterface.OnClickListener getListener() {

        return this;
    }

    @Override
    public DismissDialogListener dimiss() {

        return mDimissDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

		// The event is logged first, then authentication is deleted, and only after that is the
		// restart started.
		StatisticsLog.getInstance(getActivity()).logEvent(AnalyticsEnum.Event.DAPP_RESTART_BUTTON_TAP, null);


        // 認証情報を削除する。
        new SettingAuthentication().deleteAuth(getActivity());

        // アプリを再起動する
        startActivity(IntentUtils.createRestartAppIntent(getActivity()));
    }

}
