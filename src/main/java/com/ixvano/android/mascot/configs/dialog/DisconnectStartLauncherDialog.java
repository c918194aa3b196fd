/*
 * Shows an authentication-error dialog with one positive button and no cancel button, and reports
 * a positive click to a DisconnectStartLauncherDialogListener. Both listeners come from the
 * two-argument constructor. After recreation through the no-arg constructor, onAttach takes the
 * click listener from the attached Context, and the dismiss listener falls back to DialogModal's
 * host lookup. Text comes from string resources, and each getter returns null if the lookup throws
 * the caught exception type.
 */
package com.ixvano.android.mascot.configs.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.ixvano.android.mascot.R;

public class DisconnectStartLauncherDialog extends DialogModal implements DialogInterface.OnClickListener {
    private static final String CLASS = "DisconnectStartLauncherDialog.";
    /**
     * Drops the trailing dot, so "DisconnectStartLauncherDialog." becomes
     * "DisconnectStartLauncherDialog".
     */
    public static final String TAG = CLASS.substring(0, CLASS.length() - 1);
    private static final boolean DEBUG = false;

    private DisconnectStartLauncherDialogListener mDisconnectStartLauncherDialog;
    private DialogModal.DismissDialogListener mDimissDialogListener;

    public interface DisconnectStartLauncherDialogListener {
        public void disConnectStartLauncherClick();
    }

    public DisconnectStartLauncherDialog(DisconnectStartLauncherDialogListener listener, DialogModal.DismissDialogListener dimissDialogListener) {
        super();
        mDisconnectStartLauncherDialog = listener;
        mDimissDialogListener = dimissDialogListener;
    }

    /**
     * 画面の再生成時にフレームワークが使うコンストラクタ。クリックのリスナは{@link #onAttach(Context)}で、閉じるリスナは{@link DialogModal}が画面から取得する。
     */
    public DisconnectStartLauncherDialog() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps a listener passed to the constructor from being replaced by the
        // Context.
        if (mDisconnectStartLauncherDialog == null && context instanceof DisconnectStartLauncherDialogListener) {
            mDisconnectStartLauncherDialog = (DisconnectStartLauncherDialogListener) context;
        }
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
        try {
            return getString(R.string.startup_commonid_errorAuth);
        } catch (DisconnectStartLauncherDialog$IOException ignored) {
        }
        return null;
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
        } catch (DisconnectStartLauncherDialog$IOException ignored) {
        }
        return null;
    }

    @Override
    public String getTitle() {
        try {
            return getString(R.string.startup_dialog_autherror_title);
        } catch (DisconnectStartLauncherDialog$IOException ignored) {
        }
        return null;
    }

    /**
     * リスナへクリックを通知する。
     *
     * @param dialogInterface ダイアログインターフェース
     * @param i               選択されたボタンのID
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Covers the case where neither the constructor nor onAttach supplied a listener, and then
        // the click only closes the dialog.
        if (mDisconnectStartLauncherDialog != null) {
            mDisconnectStartLauncherDialog.disConnectStartLauncherClick();
        }
    }

    /**
     * ダイアログのリスナを返す。
     */
    @Override
    public DialogInterface.OnClickListener getListener() {
        // Returning this is what makes DialogModal add the positive button and route its click to
        // onClick.
        return this;
    }

    @Override
    public String getTextCancelButton() {

        // Null here means DialogModal adds no negative button.
        return null;
    }
}
