/*
 * Base for dialog fragments that routes showing and dismissal through the hosting activity, keyed
 * by each subclass's getFragmentTag. requestShow hands the dialog and its tag to an activity
 * implementing UiDialogNotifier rather than showing it itself. onDismiss reports the same tag back
 * once the dialog closes. Showing and dismissing are therefore tied together by the tag, so a
 * subclass's tag must stay the same between the two calls.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;

/**
 * Uiで使用するダイアログのFragmentクラスの抽象化用クラス<br>
 */
public abstract class UiDialogFragment extends AllowingStateLossDialogFragment {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * 当該Fragmentを識別するタグ文字列を取得する。
     *
     * @return タグ文字列
     */
    public abstract String getFragmentTag();

    /**
     * Fragmentを表示、または別の方法でダイアログを表示する時の起点とするメソッド。<br>
     * 引数のActivityが{@link UiDialogNotifier}を実装していない場合は、
     * IllegalArgumentExceptionをスローする。
     *
     * @param activity ダイアログ表示を行う　CompatActivityもしくはActivity
     */
    public final void requestShow(Activity activity) {
        if (activity instanceof UiDialogNotifier) {
            UiDialogNotifier notifier = (UiDialogNotifier) activity;
            // The activity receives the dialog and the tag and decides how to show it; this method
            // adds no fragment itself.
            notifier.onRequestShowUiDialog(this, getFragmentTag());
        } else {
            int key = XorStringDecoder.key();
            // A host that does not implement the notifier is rejected with
            // IllegalArgumentException, so callers must always pass an implementing activity.
            throw new IllegalArgumentException(
                    XorStringDecoder.decode(5, (key * 5 % key == 0 ? "" : XorStringDecoder.decode(76, ""))));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base teardown runs first, and only then is the host told the tag of the dialog that
        // closed.
        super.onDismiss(dialog);

        FragmentActivity activity = getActivity();

        // After detachment getActivity() returns null, and instanceof is false for null, so no
        // notification is sent then.
        if (activity instanceof UiDialogNotifier) {
            UiDialogNotifier notifier = (UiDialogNotifier) activity;
            notifier.onDismissUiDialog(getFragmentTag());
        }
    }

    /**
     * {@link UiDialogFragment}の表示とdismiss時のコールバック処理を通知するインタフェース<br>
     */
    public interface UiDialogNotifier {
        /**
         * 引数のタグにより、{@link UiDialogFragment}を表示する。
         *
         * @param dialog 表示するダイアログ
         * @param tag    ダイアログのタグ
         */
        public void onRequestShowUiDialog(UiDialogFragment dialog, String tag);

        /**
         * 引数のタグに応じたダイアログがdismissしたときのコールバックを通知する。
         *
         * @param tag 　ダイアログのタグ
         */
        public void onDismissUiDialog(String tag);
    }

}
