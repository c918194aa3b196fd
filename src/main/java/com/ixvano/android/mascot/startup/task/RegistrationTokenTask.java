/*
 * Registers a token with the server as a startup step. exec either hands the task to
 * AgreementReceiver, when AgreementReceiver.isProceed() reports true, or starts the request at
 * once. Either way the request goes through executeRegistrationToken to
 * RegistrationTokenController with this task as listener. onShowErrorDialog records any error
 * dialog on the controller, and onComplete clears it and reports 2000 on success or 2802 on
 * failure.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.registration.RegistrationTokenController;
import com.ixvano.android.mascot.startup.BaseStartupTask;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.receiver.AgreementReceiver;

import java.lang.ref.WeakReference;

/**
 * 登録トークン登録のスタートアップタスククラス
 */
public class RegistrationTokenTask extends BaseStartupTask implements RegistrationTokenController.OnRequestListener {
    /** RegistrationTokenTaskクラス名 */
    private static final String CLASS_NAME = "RegistrationTokenTask";

    /** トークン登録のリクエストID */
    private static final int REQUEST_REGISTRATION_TOKEN = 1;

    /**
     * コンストラクタ
     *
     * @param weakActivity 親のアクティビティ
     * @param controller   起動処理の共通情報
     * @param requestCode  要求コード
     * @param taskId       タスクID
     */
    public RegistrationTokenTask(@NonNull final WeakReference<AppCompatActivity> weakActivity, @NonNull final StartupController controller, final int requestCode, final int taskId) {
        super(weakActivity, controller, requestCode, taskId);
    }

    @Override
    public boolean exec() {
        // When isProceed() is true, no request is sent here; the task registers itself with the
        // receiver, and the Javadoc below says the agreement flow then calls
        // executeRegistrationToken.
        if (AgreementReceiver.isProceed()) {
            AgreementReceiver.setTask(this);
        } else {
            executeRegistrationToken();
        }
        // Returns true in both branches; the outcome is reported later through onComplete, not
        // through this value.
        return true;
    }

    /**
     * トークン登録の実行 通常の起動処理からと 規約の同意から呼び出される
     */
    public void executeRegistrationToken() {
        // The activity is held weakly; if it has been collected, no request is made, so neither
        // callback runs and this task reports no completion from here.
        final Activity activity = getActivity().get();
        if (activity != null) {
            // The controller's skip flag is passed through to the registration request.
            final boolean skip = getController().skipToExplanationScreen();
            final int seed = XorStringDecoder.seed();
            RegistrationTokenController.requestRegisterToken(activity, REQUEST_REGISTRATION_TOKEN, this, skip,
                    XorStringDecoder.decode(-32, seed * 2 % seed != 0 ? XorStringDecoder.decode(119, "foktiesli.4;") : ""));
        }
    }

    /**
     * トークン登録の完了通知
     *
     * @param success 成功したか
     */
    @Override
    public void onComplete(final boolean success) {
        // Clears the dialog stored by onShowErrorDialog, so the controller no longer refers to it
        // once the request has finished.
        getController().setCurrentDialog(null);
        if (success) {
            notifyTaskCompleted(2000);
        } else {
            notifyTaskCompleted(2802);
        }
    }

    /**
     * エラー時のダイアログ表示
     *
     * @param dialog エラーダイアログ
     * @param errno  エラーのダイアログ種別
     */
    @Override
    public void onShowErrorDialog(final Dialog dialog, final int errno) {
        // Stores the dialog on the controller so it stays tracked until onComplete sets it back to
        // null.
        getController().setCurrentDialog(dialog);
    }
}
