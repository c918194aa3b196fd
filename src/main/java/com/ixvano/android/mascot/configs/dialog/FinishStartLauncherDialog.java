/*
 * Shows an authentication dialog whose message depends on a result code, and whose single positive
 * button calls ApplicationContext.removeAllActivityStack. The result code is passed to the
 * constructor and carried across recreation in the saved-instance Bundle. The dismiss listener
 * comes from the constructor or, after recreation, from DialogModal's host lookup.
 */
package com.ixvano.android.mascot.configs.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;

public class FinishStartLauncherDialog extends DialogModal implements DialogInterface.OnClickListener {
    private static final String CLASS = "";
    public static final String TAG = "";
    private static final boolean DEBUG = false;

    private DialogModal.DismissDialogListener mDimissDialogListener;
    /**
     * Read by getMsg, and only the value -12 changes the message.
     */
    private int mResultCode;
    /** 再生成時に結果コードを引き継ぐキー */
    private static final String KEY_RESULT_CODE = "resultCode";

    public FinishStartLauncherDialog(DialogModal.DismissDialogListener dimissDialogListener, int resultCode) {
        super();
        mDimissDialogListener = dimissDialogListener;
        mResultCode = resultCode;
    }

    /**
     * 画面の再生成時にフレームワークが使うコンストラクタ。閉じるリスナは{@link DialogModal}が画面から、結果コードは保存状態から取得する。
     */
    public FinishStartLauncherDialog() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the default, so a Bundle without the key leaves it
            // unchanged, which is 0 on a freshly recreated instance.
            mResultCode = savedInstanceState.getInt(KEY_RESULT_CODE, mResultCode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the code after the framework recreates the dialog
        // through the no-arg constructor.
        outState.putInt(KEY_RESULT_CODE, mResultCode);
    }

    @Override
    public DialogModal.DismissDialogListener dimiss() {
        return mDimissDialogListener;
    }

    /**
     * メッセージ文字列を取得する。
     *
     * @return メッセージ文字列
     */
    @Override
    public String getMsg() {
        // Only -12 selects the no-ID message, and every other code, 0 included, gets the
        // start-auth message.
        if (mResultCode == -12) {
            return getString(R.string.startup_commonid_end_noid);
        }

        return getString(R.string.startup_commonid_startAuth_getid);
    }

    /**
     * 肯定ボタン文面を取得する。
     *
     * @return 肯定ボタンの文面
     */
    @Override
    public String getTextOkButton() {
        try {
            return getString(R.string.startup_dialog_autherror_positive);
        } catch (FinishStartLauncherDialog$Exception ignored) {
        }
        return null;
    }

    @Override
    public String getTitle() {
        try {
            return getString(R.string.startup_dialog_autherror_title);
        } catch (FinishStartLauncherDialog$Exception ignored) {
        }
        return null;
    }

    /**
     * 現在のアプリを終了する。
     *
     * @param dialogInterface ダイアログインターフェース
     * @param i               選択されたボタンのID
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ApplicationContext.removeAllActivityStack();
    }

    /**
     * ダイアログのリスナを返す。
     */
    @Override
    public DialogInterface.OnClickListener getListener() {
        // Returning this makes DialogModal add the positive button, whose click ends the activity
        // stack.
        return this;
    }

    @Override
    public String getTextCancelButton() {
        // Null leaves the dialog with no negative button, so the positive button is the only one
        // shown.
        return null;
    }
}
