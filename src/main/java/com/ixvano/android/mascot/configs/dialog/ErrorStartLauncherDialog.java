/*
 * Shows a session-ID error dialog with one OK button. Clicking it starts an activity whose data is
 * the app's top-screen launch URI and then finishes the host activity. The dismiss listener comes
 * from the constructor or, after recreation, from DialogModal's host lookup. Each text getter
 * returns null if the resource lookup throws the caught exception type.
 */
package com.ixvano.android.mascot.configs.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

public class ErrorStartLauncherDialog extends DialogModal implements DialogInterface.OnClickListener {
    private static final String CLASS = "ErrorStartLauncherDialog.";
    /**
     * Strips the final dot, giving "ErrorStartLauncherDialog".
     */
    public static final String TAG = CLASS.substring(0, CLASS.length() - 1);
    private static final boolean DEBUG = false;

    private DialogModal.DismissDialogListener mDimissDialogListener;

    public ErrorStartLauncherDialog(DialogModal.DismissDialogListener dimissDialogListener) {
        super();
        mDimissDialogListener = dimissDialogListener;
    }

    /**
     * 画面の再生成時にフレームワークが使うコンストラクタ。閉じるリスナは{@link DialogModal}が画面から取得する。
     */
    public ErrorStartLauncherDialog() {
        super();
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
            return getString(R.string.session_id_error_dialog_message);
        } catch (ErrorStartLauncherDialog$IOException ignored) {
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
            return getString(R.string.voice_dialog_button_ok);
        } catch (ErrorStartLauncherDialog$IOException ignored) {
        }
        return null;
    }

    @Override
    public String getTitle() {
        try {
            return getString(R.string.session_id_error_dialog_title);
        } catch (ErrorStartLauncherDialog$IOException ignored) {
        }
        return null;
    }

    /**
     * トップ画面を起動し、現在の画面を終了する。
     *
     * @param dialogInterface ダイアログインターフェース
     * @param i               選択されたボタンのID
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The Intent's action string and extra key are both results of TimerTextHelper.insert.
        // Each first argument is chosen by a modulo test on a number also taken from
        // TimerTextHelper.insert(). The data URI is built with null arguments and false.
        int actionKey = TimerTextHelper.insert();
        Intent noticeIntent = new Intent(TimerTextHelper.insert(actionKey * 2 % actionKey != 0
                ? TimerTextHelper.insert("", 98) : "", 6),
                AppLaunchUriFactory.createLaunchTopUri(getActivity(), null, null, false));
        int extraKey = TimerTextHelper.insert();
        // The extra, under whatever key that call yields, is set to true.
        noticeIntent.putExtra(TimerTextHelper.insert(extraKey * 5 % extraKey == 0
                ? ""
                : TimerTextHelper.insert("acagac", 80), 156), true);
        // The new activity is started before finish(), so the host closes only after handing off
        // to the top screen.
        startActivity(noticeIntent);
        getActivity().finish();
    }

    /**
     * ダイアログのリスナを返す。
     */
    @Override
    public DialogInterface.OnClickListener getListener() {
        // Returning this makes DialogModal add the positive button and send its click to onClick.
        return this;
    }

    @Override
    public String getTextCancelButton() {
        // Null leaves the dialog without a negative button.
        return null;
    }
}
