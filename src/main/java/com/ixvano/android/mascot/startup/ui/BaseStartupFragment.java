/*
 * Base class for fragments in the startup sequence: it reports each step's result to the hosting
 * activity and to an optional target fragment, and gives subclasses default hooks for back-key
 * handling and layout. On attach it keeps the host as a StartupSequenceListener if the host
 * implements that interface, and it clears that reference on detach, so reports sent outside that
 * window are dropped. notifyFragmentAction first calls the target fragment's onActivityResult,
 * then the listener's sequenceCompleted. OneShotClickObserver turns a button click into such a
 * report, reading the step value from the fragment arguments, and only fires while the fragment is
 * resumed and the shared ClickControlManager allows it.
 */
package com.ixvano.android.mascot.startup.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;
import com.ixvano.android.mascot.startup.StartupSequenceListener;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * 起動シーケンスで利用するフラグメントの基底クラス
 *
 * onAttach(Context)の内部処理はonAttachExecution()に切り出している。
 * また、オーバライドが必須でないものは、実装を行いoverrideを不要としておく。
 */
public abstract class BaseStartupFragment extends Fragment {

    // 引数Key(利用フラグメント共通値)
    protected static final String ARGUMENT_SEQ_KEY = "STARTUP_SEQUENCE";

    // 戻るボタンモード:無視
    public static final int BACK_KEY_MODE_IGNORE = 0;
    // 戻るボタンモード：キャンセル
    public static final int BACK_KEY_MODE_CANCEL = 1;
    // 戻るボタンモード：終了
    public static final int BACK_KEY_MODE_FINISH = 2;
    // 戻るボタンモード:無視(トースト表示)
    public static final int BACK_KEY_MODE_IGNORE_WITH_TOAST = 3;
    // 戻るボタンモード:無視(LiveUXのガイド表示)
    public static final int BACK_KEY_MODE_IGNORE_WITH_TOAST_LIVE_UX_GUID = 4;

    private static final String CLASS_NAME = BaseStartupFragment.class.getSimpleName();

    // シーケンス用リスナ
    private StartupSequenceListener mSequenceListener;

    /**
     * LiveUXの1ペイン表示中かを取得する
     * (アクティビティがStartupLiveUxInterfaceを実装していない場合はfalse)
     */
    public boolean isLiveUxOnePain() {
        // getActivity returns null when the fragment is not attached, and instanceof is false for
        // null, so this also yields false before attach and after detach.
        FragmentActivity activity = getActivity();
        if (activity instanceof StartupLiveUxInterface) {
            return ((StartupLiveUxInterface)activity).isLiveUxOnePain();
        }
        return false;
    }

    /**
     * フラグメントの処理結果をレポートします
     *
     * @param internalStep フラグメント内部のステップ値
     * @param resultCode 処理結果
     */
    public void notifyFragmentAction(final int internalStep, final int resultCode) {

        // 呼び出し元フラグメントへ通知
        try {
            // The two notifications sit in separate try blocks so that a RuntimeException thrown
            // by the target fragment still lets the sequence listener be notified.
            if (getTargetFragment() != null) {
                // Intentデータは渡さない
                getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, null);
            }
        }
        // 実行時例外は無視する
        catch (RuntimeException e) {
            // 何もしない
        }

        // シーケンスリスナがnullでない場合は通知する
        try {
            if (null != mSequenceListener) {
                // The listener gets fixed values around the caller's arguments, e.g.
                // notifyFragmentAction(2, 5) becomes sequenceCompleted(0, 2, 1, 5).
                mSequenceListener.sequenceCompleted(0, internalStep, 1, resultCode);
            }
        }
        // 実行時例外は無視する
        catch (RuntimeException e) {
            // 何もしない
        }
    }

    /**
     * フラグメントの処理が中断したことをレポートします。
     *
     */
    public void notifyFragmentIncompleted() {

        // シーケンスリスナがnullでない場合は通知する
        try {
            if (null != mSequenceListener) {
                // mSequenceListener is null before attach, after onDetachExecution, or when the
                // host does not implement the listener, and in each case the call is silently
                // skipped.
                mSequenceListener.sequenceIncompleted();
            }
        }
        // 実行時例外は無視する
        catch (RuntimeException e) {
            // 何もしない
        }
    }

    /**
     * フラグメントがアクティビティに紐づけられる時に呼び出される。
     *
     * @param activity 紐付くアクティビティ
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        // Listener setup is left to the Context overload so it happens only once, since the
        // AndroidX Fragment's onAttach(Context) itself calls this Activity overload.
        super.onAttach(activity);
        // 内部処理はonAttach(Context)に依存する
    }

    /**
     * フラグメントがアクティビティに紐づけられる時に呼び出される。
     *
     * @param context コンテキスト
     */
    @Override
    @TargetApi(23)
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 内部処理はonAttachExecutionで行う
        onAttachExecution(context);
    }

    /**
     * フラグメントがアクティビティに紐づけられる時に呼び出される。(メイン処理)
     * 処理をoverrideにて処理を行う場合、必ずスーパークラスの処理を呼び出すこと。
     *
     * @param context コンテキスト
     */
    public void onAttachExecution(@NonNull Context context) {
        // A subclass that overrides this without calling super never gets a listener, so its
        // notifyFragmentAction reaches only the target fragment.
        if (context instanceof StartupSequenceListener) {
            mSequenceListener = (StartupSequenceListener) context;
        }
    }

    /**
     * フラグメントが破棄される時に呼び出される。
     */
    @Override
    public void onDetach() {
        try {
            // The listener is cleared before super.onDetach, and an exception from either call is
            // swallowed, which also skips super.onDetach if onDetachExecution throws.
            onDetachExecution();
            super.onDetach();
        } catch (Exception e) {
            // 何もしない
        }
    }

    /**
     * フラグメントが破棄される時に呼び出される。(メイン処理)
     */
    public void onDetachExecution() {
        try {
            // Dropping the host reference means reports sent after detach go nowhere instead of
            // reaching a detached activity.
            mSequenceListener = null;
        } catch (Exception e) {
            // 何もしない
        }
    }

    /**
     * コンテンツ領域中で、画像の時の白マージンを利用するか
     * @return true：利用 false : 利用しない
     */
    public boolean enableContentCropMarginWhite() {
        // Default is no white margin; subclasses that want it return true.
        return false;
    }
    /**
     * タブレット時もCropレイアウトを利用するか
     * @return true：利用 false : 利用しない(フルスクリーン)
     */
    public boolean enableTabletCropLayout(Activity activity) {
        // The activity argument is not used here, but overrides can use it to decide per device.
        return true;
    }


    /**
     * 戻るキー押下時の処理が必要ならオーバライドすること
     *
     * @return true=戻るボタンイベント実施済み false=実施無し(無視)
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 戻るキーのモードを取得する
     *
     * @return モード (BACK_KEY_MODE_X)
     */
    public int getCancelMode() {
        // Subclasses return one of the BACK_KEY_MODE_* constants; the default value 2 means the
        // back key finishes.
        return BACK_KEY_MODE_FINISH;
    }

    /** クリック時の処理を定義するクラス */
    public class OneShotClickObserver implements View.OnClickListener {

        // クリック時の終了値
        private final int mResultCode;

        /**
         * コンストラクタ
         *
         * @param resultCode クリック時に通知する処理結果
         */
        public OneShotClickObserver(final int resultCode) {
            // The result code is fixed when the listener is built, so every accepted click on that
            // view reports the same value.
            mResultCode = resultCode;
        }

        /**
         * ボタン押下時の処理
         *
         * @param v 押下した View
         */
        @Override
        public void onClick(final View v) {

            // フラグメントがレジュームされていないときは、ボタン操作を抑止
            if (!isResumed()) {
                // Clicks that arrive while the fragment is paused or in transition are dropped
                // without touching the shared click state.
                return;
            }

            ClickControlManager ccm = ClickControlManager.getInstance();
            // The app-wide manager is checked before this click is recorded, so a click arriving
            // while it reports deterrence is neither recorded nor reported.
            if(ccm.isDeterrence()) {
                return;
            }
            ccm.notifyClick();

            // 引数からステップ値を取得する
            BaseBundle args = getArguments();
            // Bundle.getInt returns 0 when the key is absent, so a fragment created without this
            // argument reports step 0.
            int internalCnt = args.getInt(XorStringDecoder.lastIndexOf(3, ""));

            // 処理結果を通知する
            notifyFragmentAction(internalCnt, mResultCode);

        }
    }

}
