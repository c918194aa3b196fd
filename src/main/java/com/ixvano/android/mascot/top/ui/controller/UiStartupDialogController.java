/*
 * Queues startup dialogs as bits in one int and shows them one at a time through a
 * FragmentManager, in fixed priority order: service-order delay, contract change, service
 * promotion, then mascot level-up. Callers set bits with addPendingDialogFlags, optionally with an
 * extra object kept in a SparseArray under the flag value, and then call showNextDialog. Each show
 * method clears its own bit before showing, so repeated calls walk down the queue. When no bit is
 * left, showNextDialog tells the listener that the startup dialogs are done. Disabling display or
 * dismissing drops every pending bit except level-up, and close nulls the FragmentManager so the
 * methods that need it return early.
 */
package com.ixvano.android.mascot.top.ui.controller;

import android.util.SparseArray;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSequenceFactory;
import com.ixvano.android.mascot.startup.ui.ServicePromotionDialogFragment;
import com.ixvano.android.mascot.top.ui.dialog.LevelUpDialogFragment;

/**
 * ダイアログ表示に関する処理を提供するコントローラ.<br>
 * <p>
 * {@link #addPendingDialogFlags(int, Object)}を使用して、表示したいダイアログのフラグを追加後に
 * {@link #showNextDialog(boolean)}を呼び出すことで内部の優先順位に従い適切なダイアログを順次表示する.<br>
 */
public class UiStartupDialogController {
    /** ログ用クラス名. */
    private static final String CLASS = "";
    /** ログ出力切り替えフラグ. */
    private static final boolean DEBUG = false;
    /** UiStartupDialogFragment取得用タグ. */
    private static final String UI_STARTUP_DIALOG_FRAGMENT_TAG = "";

    /** ステータスフラグ：ダイアログ表示不要. */
    private static final int DIALOG_FLAG_NONE = 0;
    /** ステータスフラグ：目安箱契約伝搬遅延によるサービス申込注文反映中ダイアログ表示要 */
    public static final int DIALOG_FLAG_CF_CONTRACT_SERVICE_ORDER_DELAY = 1;
    /** ステータスフラグ：目安箱契約変更ダイアログ表示要 */
    public static final int DIALOG_FLAG_CF_CONTRACT_CHANGE = 1 << 1;
    /** ステータスフラグ：サービス促進ダイアログ表示要 */
    public static final int DIALOG_FLAG_SERVICE_PROMOTION = 1 << 2;
    /** ステータスフラグ：マスコットレベルアップダイアログ表示要 */
    public static final int DIALOG_FLAG_MASCOT_LEVEL_UP = 1 << 3;


    /** ダイアログ表示用フラグ */
    private int mPendingDialogFlag = DIALOG_FLAG_NONE;

    /** ダイアログの表示に使用するFragmentManager. */
    private FragmentManager mFragmentManager = null;
    /** ダイアログ状態遷移を通知するリスナー. */
    private UiStartupDialogListener mUiStartupDialogListener = null;
    /** 画面表示状態によるダイアログ表示可不可の状態管理用フラグ. */
    private boolean mIsShowDialogEnable = true;

    /** ダイアログ表示に使用する追加情報を持つSparseArray. */
    private SparseArray<Object> mDialogOptions = new SparseArray<>();

    /** UiStartupDialog制御のリスナ. */
    public interface UiStartupDialogListener {

        /**
         * 指定したダイアログフラグが表示可能なタイミングかを確認する.<br>
         *
         * @param dialogStatus {@link UiStartupDialogController #DIALOG_FLAG_CF_CONTRACT_SERVICE_ORDER_DELAY}
         *                     {@link UiStartupDialogController #DIALOG_FLAG_CF_CONTRACT_CHANGE}
         * @return true:ダイアログ表示可 false:ダイアログ表示不可
         */
        boolean isShowableDialog(final int dialogStatus);

        /**
         * UI関連の全てのスタートアップ処理（ダイアログ）が完了したことを通知する.<br>
         */
        void onCompleteUiStartupDialog();
    }

    /**
     * コンストラクタ.<br>
     * パラメータとして渡されたFragmentManagerをダイアログの表示に使用する.<br>
     *
     * @param fragmentManager ダイアログを表示するFragmentActivityが持つFragmentManager.
     */
    public UiStartupDialogController(final FragmentManager fragmentManager) {
        // Held until close(); every show, lookup and dismiss goes through this manager.
        mFragmentManager = fragmentManager;
    }


    /**
     * 内部のリファレンスのクリアを行う.<br>
     * この処理を呼出すとフラグ制御やリスナなどは全てクリア状態となる.<br>
     */
    public synchronized void close() {
        mUiStartupDialogListener = null;
        mFragmentManager = null;
        // mDialogOptions and mIsShowDialogEnable are left unchanged; with mFragmentManager null,
        // showNextDialog returns false before it can reach the listener.
        mPendingDialogFlag = DIALOG_FLAG_NONE;
    }

    /**
     * リスナの設定を行う.<br>
     *
     * @param listener     ダイアログ表示のリスナ
     */
    public synchronized void setUiStartupDialogListener(final UiStartupDialogListener listener) {
        mUiStartupDialogListener = listener;
    }

    /**
     * ダイアログの表示・非表示を設定する.<br>
     *
     * @param showEnabled true:ダイアログ表示可　false:ダイアログ表示不可
     */
    public synchronized void setDialogShowEnabled(final boolean showEnabled) {
        // While a FragmentManager is held, turning display off also dismisses the current dialog
        // and discards pending flags other than level-up, so those dialogs do not come back when
        // display is turned on again.
        mIsShowDialogEnable = showEnabled;
        if (!mIsShowDialogEnable) {
            dismissDialog();
        }
    }

    /**
     * 任意のルールに従って次に表示すべきダイアログを表示する.<br>
     * <p>
     * パラメータ{@link #showNextDialog(boolean isForce)}でfalseを設定すると現在ダイアログが表示済みかの確認後に
     * ダイアログの表示を行う.<br>
     * trueを設定した場合は表示済みの確認を行わずにダイアログを表示する.<br>
     *
     * @param isForce true:ダイアログ表示済中でも新しいダイアログを表示する
     *                false:ダイアログ表示済み・未を確認後にダイアログの表示を行う
     * @return 表示するダイアログがあった場合true,表示するダイアログが無い場合もしくはダイアログが表示可能な状況で無い場合false
     */
    public synchronized boolean showNextDialog(final boolean isForce) {

        // 表示可能なダイアログが存在しない、もしくは画面上の状態的にダイアログが表示できない場合は現状を返す
        if (mFragmentManager == null) {
            return false;
        }
        if (!mIsShowDialogEnable) {
            return false;
        }

        // Without force, a dialog already reported as showing by isShowAnyDialog blocks the next
        // one; with force the new dialog is shown on top of it.
        if (!isForce) {
            if (isShowAnyDialog()) {
                return false;
            }
        }

        // The result is captured before any show method runs, so it is true even when the listener
        // refuses the level-up dialog and nothing appears; that bit then stays set for a later
        // call.
        boolean pendingDialogExists = false;
        if (mPendingDialogFlag != DIALOG_FLAG_NONE) {
            pendingDialogExists = true;
        }

        // ダイアログの優先順位に従い、表示が必要なダイアログを表示する
        if ((mPendingDialogFlag & DIALOG_FLAG_CF_CONTRACT_SERVICE_ORDER_DELAY) != 0) {  // サービス申込注文反映中ダイアログ
            showCFContractServiceOrderDelayDialog();
        } else if ((mPendingDialogFlag & DIALOG_FLAG_CF_CONTRACT_CHANGE) != 0) {    // 契約変更ダイアログ
            showCFContractChangeDialog();
        } else if ((mPendingDialogFlag & DIALOG_FLAG_SERVICE_PROMOTION) != 0) {     // サービス促進ダイアログ
            showServicePromotionDialog();
        } else if ((mPendingDialogFlag & DIALOG_FLAG_MASCOT_LEVEL_UP) != 0) {       // マスコットレベルアップダイアログ
            showMascotLevelUpDialog();
        } else {
            // 連続して出力するダイアログが存在しない場合は全ダイアログ表示完了を報告する
            if (mUiStartupDialogListener != null) {
                // Reached only when no bit is set. A caller that calls showNextDialog again after
                // each dialog closes therefore gets this callback once the queue is empty, and
                // again on any further call.
                mUiStartupDialogListener.onCompleteUiStartupDialog();
            }
        }

        return pendingDialogExists;
    }

    /**
     * 指定したダイアログフラグを表示ダイアログ表示用フラグに追加する.<br>
     * ダイアログの表示を行うには本メソッドで表示したいダイアログフラグをセットしたあとに、
     * {@link #showNextDialog(boolean)}を呼び出す.<br>
     *
     * @param dialogFlag ダイアログの表示フラグ 各種DialogFlag
     */
    public synchronized void addPendingDialogFlags(final int dialogFlag, final Object dialogOption) {
        // Flags accumulate with OR, so adding a flag that is already pending changes nothing. The
        // option is keyed by the exact value passed, so several bits passed together are stored
        // under their combined value. A null option or a zero flag stores nothing, and a second
        // option for the same flag replaces the first.
        mPendingDialogFlag |= dialogFlag;
        if (dialogOption != null && dialogFlag != DIALOG_FLAG_NONE) {
            mDialogOptions.put(dialogFlag, dialogOption);
        }
    }

    /**
     * 指定したダイアログフラグを表示ダイアログ表示用フラグから削除する.<br>
     *
     * @param dialogFlag ダイアログの表示フラグ 各種DialogFlag
     */
    public void clearPendingDialogFlags(final int dialogFlag) {
        // Clears only the given bits and deletes the option stored under that exact value; other
        // flags and their options remain.
        mPendingDialogFlag = mPendingDialogFlag & ~dialogFlag;
        if (mDialogOptions.indexOfKey(dialogFlag) >= 0) {
            mDialogOptions.delete(dialogFlag);
        }
    }

    /**
     * ダイアログを非表示にする.<br>
     * マスコットレベルアップダイアログの表示フラグがある場合は、再度{@link #showNextDialog(boolean)}で
     * ダイアログの表示が可能な状態で内部のダイアログ表示用フラグを保持する.<br>
     */
    public synchronized void dismissDialog() {
        if (mFragmentManager == null) {
            return;
        }

        // The lookup tag is produced by the helper calls. A fragment found under it is cast to
        // DialogFragment and dismissed allowing state loss, so this also works after the activity
        // has saved its state.
        final int seed = TimerTextHelper.insert();
        final Fragment fragment = mFragmentManager.findFragmentByTag(TimerTextHelper.insert(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(116, "")
                : "", 133));
        if (fragment != null) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
        // Everything pending is dropped except level-up, which is re-added with its stored option.
        // Example: flags 0b1101 become 0b1000. When the level-up bit is absent,
        // addPendingDialogFlags receives 0 and a null option, so nothing is added.
        final int cachedFlags = mPendingDialogFlag;
        mPendingDialogFlag = DIALOG_FLAG_NONE;  // 一旦消す

        addPendingDialogFlags(cachedFlags & DIALOG_FLAG_MASCOT_LEVEL_UP,
                mDialogOptions.indexOfKey(DIALOG_FLAG_MASCOT_LEVEL_UP) >= 0 ? mDialogOptions.get(DIALOG_FLAG_MASCOT_LEVEL_UP) : null);
    }

    /**
     * ダイアログが表示されているかを取得する.<br>
     *
     * @return true:表示中 false:ダイアログが非表示。リソースがNullの場合もfalse.
     */
    public synchronized boolean isShowAnyDialog() {
        if (mFragmentManager == null) {
            return false;
        }

        final int seed = TimerTextHelper.insert();
        final String encodedTag = seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(90, "")
                : "";
        // The fragment counts as showing only if it exists, has created its Dialog, and that
        // Dialog reports isShowing; a fragment whose dialog is gone gives false.
        final DialogFragment uiStartupDialog = (DialogFragment) mFragmentManager.findFragmentByTag(TimerTextHelper.insert(encodedTag, 559));
        if (uiStartupDialog != null && uiStartupDialog.getDialog() != null) {
            return uiStartupDialog.getDialog().isShowing();
        }
        return false;
    }


    /**
     * サービス申込注文が反映されていない場合のダイアログを表示する.<br>
     */
    private void showCFContractServiceOrderDelayDialog() {
        // The bit is cleared before showing, so the next showNextDialog call moves on to the next
        // priority.
        clearPendingDialogFlags(DIALOG_FLAG_CF_CONTRACT_SERVICE_ORDER_DELAY);
        final StartupSequenceFactory factory = new StartupSequenceFactory();
        final DialogFragment fragment = factory.createDialogFragment(null, 0, 15);
        final int seed = XorStringDecoder.lastIndexOf();
        fragment.show(mFragmentManager, XorStringDecoder.lastIndexOf(41, seed * 4 % seed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(59, "")));
    }

    /**
     * 契約変更ダイアログを表示する.<br>
     */
    private void showCFContractChangeDialog() {
        // Follows the same order as the service-order delay dialog: clear the bit, build through
        // StartupSequenceFactory, then show under a helper-built tag.
        clearPendingDialogFlags(DIALOG_FLAG_CF_CONTRACT_CHANGE);
        final StartupSequenceFactory factory = new StartupSequenceFactory();
        final DialogFragment fragment = factory.createDialogFragment(null, 0, 14);
        final int seed = TimerTextHelper.insert();
        fragment.show(mFragmentManager, TimerTextHelper.insert(seed * 3 % seed == 0
                ? ""
                : TimerTextHelper.insert("", 66), -46));

    }

    /**
     * マスコットレベルアップダイアログを表示する.<br>
     */
    private void showMascotLevelUpDialog() {
        // With no listener, or a listener that refuses, the method returns without clearing the
        // bit. The level-up stays pending, and showNextDialog keeps returning true until a later
        // call can show it.
        if (mUiStartupDialogListener == null
                || !mUiStartupDialogListener.isShowableDialog(DIALOG_FLAG_MASCOT_LEVEL_UP)) {
            return;
        }

        // The option must be read before clearPendingDialogFlags, because that call deletes it
        // from mDialogOptions; it is null if none was stored.
        final Object option = mDialogOptions.get(DIALOG_FLAG_MASCOT_LEVEL_UP);
        clearPendingDialogFlags(DIALOG_FLAG_MASCOT_LEVEL_UP);

        final AllowingStateLossDialogFragment fragment = LevelUpDialogFragment.newInstance(option);
        final int seed = TimerTextHelper.insert();
        fragment.show(mFragmentManager, TimerTextHelper.insert(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(9, "")
                : "", 114));
    }

    /**
     * サービス促進ダイアログを表示する.<br>
     */
    private void showServicePromotionDialog() {
        // The bit is cleared first, as in the other show methods; unlike the level-up dialog, this
        // one takes no stored option and is built directly.
        clearPendingDialogFlags(DIALOG_FLAG_SERVICE_PROMOTION);
        final AllowingStateLossDialogFragment fragment = new ServicePromotionDialogFragment();
        final int seed = XorStringDecoder.lastIndexOf();
        fragment.show(mFragmentManager, XorStringDecoder.lastIndexOf(1457, seed * 2 % seed == 0
                ? ""
                : TimerTextHelper.insert("", 87)));
    }

}
