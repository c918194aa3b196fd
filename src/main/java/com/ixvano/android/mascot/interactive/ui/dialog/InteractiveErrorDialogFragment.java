/*
 * Shows an error alert chosen by an integer error code and reports the user's response to a
 * listener fragment. The caller sets the code with setErrorCode before the dialog is shown.
 * onCreateDialog reads that code to pick the title, message, buttons, icon and cancelability, and
 * it also looks up the listener fragment through the FragmentManager. Button presses reach
 * handleButtonClick through the static dispatchErrorButtonClick, while onCancel and onDismiss
 * report a cancel or a close. Each callback passes the stored code, so one listener can serve
 * several errors.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.delegate.DialogClickDispatcher;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class InteractiveErrorDialogFragment extends VoiceAgentDialogFragment{
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    static final String FRAGMENT_TAG = "";
    /**
     * Stays null until onCreateDialog finds a listener fragment by tag. Every callback path checks
     * for null, so with no listener the clicks, cancel and dismiss are simply not reported.
     */
    private InteractiveErrorDialogListener mInteractiveErrorDialogListener = null;
    /**
     * Zero means no error: onCreateDialog then falls to the default case, and onDismiss skips its
     * notification.
     */
    private int mErrorCode = 0;
    /**
     * One listener object serves every button the builder adds; handleButtonClick tells the
     * buttons apart by its which argument.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogClickDispatcher(this, 7);

    /**
     * Static entry point that lets code outside this class reach the private click handler of a
     * given fragment instance.
     */
    public static void dispatchErrorButtonClick(InteractiveErrorDialogFragment fragment, DialogInterface dialog, int which){
        fragment.handleButtonClick(dialog,which);
    }
    /**
     * Maps the standard DialogInterface button constants to the matching listener method and
     * passes mErrorCode along, so the listener knows which error was answered.
     */
    private void handleButtonClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (mInteractiveErrorDialogListener != null) {
                    mInteractiveErrorDialogListener.onClickInteractiveErrorPositive(mErrorCode, dialog);
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                if (mInteractiveErrorDialogListener != null) {
                    mInteractiveErrorDialogListener.onClickInteractiveErrorNegative(mErrorCode, dialog);
                }
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                if (mInteractiveErrorDialogListener != null) {
                    mInteractiveErrorDialogListener.onClickInteractiveErrorNeutral(mErrorCode, dialog);
                }
                break;

            default:
                // DO NOTHING.
                break;
        }
    }

    /**
     * A back press or a touch outside reaches here only while the fragment is cancelable, and
     * onCreateDialog sets bCancelable true only in the roaming case. The framework then also
     * dismisses the dialog, so onDismiss follows and the listener receives both calls.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // キャンセルをリスナーに通知
        if (mInteractiveErrorDialogListener != null) {
            mInteractiveErrorDialogListener.onCancelInteractiveError(mErrorCode, dialog);
        }
    }

    /**
     * 対話エラーのリスナーインターフェース。
     */
    public interface InteractiveErrorDialogListener {
        /**
         * 肯定ボタン
         * @param nErrorCode エラーコード
         * @param dialog ダイアログ
         */
        public void onClickInteractiveErrorPositive(int nErrorCode,
                                                    DialogInterface dialog);

        /**
         * 否定ボタン
         * @param nErrorCode エラーコード
         * @param dialog ダイアログ
         */
        public void onClickInteractiveErrorNegative(int nErrorCode,
                                                    DialogInterface dialog);

        /**
         * 中立ボタン
         * @param nErrorCode エラーコード
         * @param dialog ダイアログ
         */
        public void onClickInteractiveErrorNeutral(int nErrorCode,
                                                   DialogInterface dialog);

        /**
         * ダイアログの終了
         * @param nErrorCode エラーコード
         * @param dialog ダイアログ
         */
        public void onDismissInteractiveError(int nErrorCode,
                                              DialogInterface dialog);

        public void onCancelInteractiveError(int nErrorCode, DialogInterface dialog);

    }

    /**
     * Returns the superclass dialog when the fragment is detached or the code is not listed.
     * Otherwise it fills the resource ids below, where -1 means no button or icon, and builds an
     * AlertDialog through DialogFactory.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity act = getActivity();
        // A detached fragment has no context to build the alert from, so the plain superclass
        // dialog is returned.
        if (act == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        FragmentManager fm = getFragmentManager();
        // リスナーとなるフラグメントのタグを取得
        String tag = "";
        if (Integer.parseInt("") == 0) {
            int key = TimerTextHelper.insert();
            if (key * 5 % key != 0) {
                tag = TimerTextHelper.insert("", 10);
            }
        }
        // The listener is another fragment in the same FragmentManager, found by tag rather than
        // passed in. Because the lookup runs on every creation, the listener is found again after
        // this fragment is recreated, as long as that fragment still has the tag.
        Fragment fg = fm.findFragmentByTag(Integer.parseInt("") == 0 ? TimerTextHelper.insert(tag, 3) : tag);
        // A fragment that exists but does not implement the listener interface is ignored, and the
        // field keeps its previous value.
        if (fg instanceof InteractiveErrorDialogListener) {
            mInteractiveErrorDialogListener = (InteractiveErrorDialogListener)fg;
        }
        int nPositive = R.string.voice_dialog_title_error;
        int nTitleStr;
        if (Integer.parseInt("") != 0) {
            nTitleStr = 1;
        } else {
            nPositive = R.string.voice_dialog_button_ok;
            nTitleStr = R.string.voice_dialog_title_error;
        }
        int nIcon = -1;
        if (Integer.parseInt("") != 0) {
            nIcon = 1;
        }
        // Copies nIcon as it stands before the switch. No case changes nNeutral afterwards, so the
        // icons assigned inside the cases never add a neutral button.
        int nNeutral = nIcon;
        boolean bCancelable = false;
        // Default network-error message, kept by codes 4, 5, 7, 9, 12 and 13, which break without
        // changing anything.
        int nMessage = R.string.startup_dialog_networkerror_message;
        int nNegative = -1;
        // Example: code 2 (roaming) sets the confirmation title and the roaming message, "use" as
        // the positive and "cancel" as the negative button, the alert icon attribute and
        // cancelable true. Code 3 sets the session error title and message with the icon, but the
        // dialog stays non-cancelable.
        switch (mErrorCode) {
            //電波状況エラー処理を行う
            case 1:
                // 電波が圏外の時のメッセージ
                nMessage = R.string.voice_dialog_message_out_of_service;
                break;
            // ローミングエラー
            case 2:
                if (Integer.parseInt("") != 0) {
                    nTitleStr = 1;
                    nMessage = R.string.voice_dialog_title_Confirmation;
                } else {
                    //タイトルメッセージ設定
                    nTitleStr = R.string.voice_dialog_title_Confirmation;
                    // 中断メッセージ.
                    nMessage = R.string.voice_dialog_message_roaming;
                }
                nNegative = R.string.voice_dialog_button_use;
                if (Integer.parseInt("") != 0) {
                    nPositive = 1;
                } else {
                    //"利用する"ボタン
                    nPositive = R.string.voice_dialog_button_use;
                    //"取消"ボタン
                    nNegative = R.string.voice_dialog_button_cancel;
                }
                //アイコンイメージ設定
                nIcon = android.R.attr.alertDialogIcon;
                bCancelable = true;
                break;
            // セッション断エラー
            case 3:
                if (Integer.parseInt("") != 0) {
                    nTitleStr = 1;
                    nMessage = R.string.session_id_error_dialog_title;
                } else {
                    nTitleStr = R.string.session_id_error_dialog_title;
                    nMessage = R.string.session_id_error_dialog_message;
                }
                nIcon = android.R.attr.alertDialogIcon;
                break;
            // 通信エラーのメッセージを表示
            case 4:
            case 5:
            case 7:
            case 9:
            case 12:
            case 13:
                break;
            // 音声重複エラー.
            case 6:
                nMessage = R.string.voice_dialog_message_voice_conflict;
                break;
            // Codes not listed here, 0 included, return the superclass dialog, so none of the
            // buttons below are added.
            default:
                return super.onCreateDialog(savedInstanceState);
        }

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(act, nTitleStr, nMessage);
        if (Integer.parseInt("") != 0) {
            builder = null;
        } else {
            builder.setPositiveButton(nPositive, mOnClickListener);
        }

        // -1 marks an unused slot; only the roaming case assigns nNegative, so only that case adds
        // a negative button.
        if (nNegative != -1) {
            builder.setNegativeButton(nNegative, mOnClickListener);
        }
        if (nNeutral != -1) {
            builder.setNeutralButton(nNeutral, mOnClickListener);
        }
        // setIconAttribute takes a theme attribute such as android.R.attr.alertDialogIcon,
        // resolved against the dialog theme, not a drawable id.
        if (nIcon != -1) {
            builder.setIconAttribute(nIcon);
        }
        // This flag governs the dialog itself, but a DialogFragment reapplies its own cancelable
        // flag to its dialog. The fragment flag is therefore set to the same value; otherwise a
        // back press could still cancel a dialog meant to block.
        builder.setCancelable(bCancelable);
        // フラグメント側のキャンセル可否も合わせる
        DialogFragment target = null;
        boolean bFragmentCancelable = true;
        if (Integer.parseInt("") == 0) {
            target = this;
            bFragmentCancelable = bCancelable;
        }
        target.setCancelable(bFragmentCancelable);

        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Runs after every close, including a button press or a cancel. The listener is told only when
     * a nonzero error code is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mErrorCode != 0) {
            // ダイアログの終了をリスナーに通知
            if (mInteractiveErrorDialogListener != null) {
                mInteractiveErrorDialogListener.onDismissInteractiveError(mErrorCode, dialog);
            }
        }
    }

    /**
     * Shows this fragment through the superclass helper, using a tag string produced by
     * XorStringDecoder.
     */
    @Override
    public void requestShowDialog(Activity activity) {
        int key = XorStringDecoder.lastIndexOf();
        requestShowDialog(activity, this,
                XorStringDecoder.lastIndexOf(23, key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 16)));
    }

    /**
     * setErrorCode
     *
     * @param error_code 表示したいエラー
     */
    public void setErrorCode(int error_code){
        // Must be called before the dialog is shown, because onCreateDialog reads the code to
        // build the dialog. Later changes only affect the code passed to the callbacks.
        try {
            mErrorCode = error_code;
        }catch (InteractiveErrorDialogFragmentException e){
        }
    }
}
