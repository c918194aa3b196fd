package com.ixvano.android.mascot.configs.dialog;

import android.content.DialogInterface;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;

public class FinishStartLauncherDialog extends DialogModal implements DialogInterface.OnClickListener {
    private static final String CLASS = "";
    public static final String TAG = "";
    private static final boolean DEBUG = false;

    private DialogModal.DismissDialogListener mDimissDialogListener;
    private int mResultCode;

    public FinishStartLauncherDialog(DialogModal.DismissDialogListener dimissDialogListener, int resultCode) {
        super();
        mDimissDialogListener = dimissDialogListener;
        mResultCode = resultCode;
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
        return this;
    }

    @Override
    public String getTextCancelButton() {
        return null;
    }
}
