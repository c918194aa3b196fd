/*
 * Drives the startup sequence on the activity's main looper. Messages posted to this Handler go to
 * the subclass's execMessage, or, while paused, are copied into a static pending queue that resume
 * re-sends. Stage progress is reported to the activity through
 * StartupSequenceListener.sequenceCompleted by the two nextStage overloads, tagged with this
 * controller's id. mIsUiHolding is set when a fragment or dialog is shown and cleared when a stage
 * completes or a task starts, and mIsLoading tracks the TinyLoading view that setLoading must
 * supply before startLoading, stopLoading, pause or resume use it. Sequence, UI hold, id, crop
 * flags and the battery-optimize flag round-trip through a Bundle, and the inner TabletUiCropping
 * applies tablet crop widths when a fragment is placed or state is restored.
 */
package com.ixvano.android.mascot.startup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.BaseStartupFragment;
import com.ixvano.android.mascot.startup.ui.ViewUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 起動シーケンスのメッセージを処理するHandler。<br />
 * 一時停止中に受け取ったメッセージは保留し、再開時に送り直します。<br />
 */
public abstract class Controller extends Handler {

    private static final String CLASS_NAME = "";

    public static final String TAG_DIALOG = "";
    public static final String TAG_DIALOG_BIND_ERROR = "";
    static final String TAG_MAIN_FRAGMENT = "";

    private static final String SAVED_CURRENT_SEQUENCE = "";
    private static final String SAVED_UI_HOLDING = "";
    private static final String SAVED_DIALOG_CONTROLLER_ID = "";
    private static final String SAVED_BATTERY_OPTIMIZE_DIALOG = "";

    /**
     * 起動シーケンスステージ(前)。
     */
    public static final int STAGE_PRE = 0;
    /**
     * 起動シーケンスステージ(メイン)。
     */
    public static final int STAGE_MAIN = 1;
    /**
     * 起動シーケンスステージ(後)。
     */
    public static final int STAGE_POST = 2;
    /**
     * 起動シーケンスステージ(次)。
     */
    public static final int STAGE_NEXT = 3;

    /**
     * Static, so one queue is shared by every Controller instance in the process. handleMessage
     * fills it while paused, resume drains it and initialize empties it. As a concurrent queue,
     * add and poll need no extra locking.
     */
    private static final ConcurrentLinkedQueue<Message> PENDING_QUEUE = new ConcurrentLinkedQueue<>();

    /**
     * Held weakly so a pending Handler message does not keep a finished activity alive. Most
     * callers re-read it and check for null and isFinishing before touching fragments.
     */
    private final WeakReference<AppCompatActivity> mActivity;
    private StartupSequenceFactory mStartupSequenceFactory;
    /**
     * Starts as the construction time in milliseconds and is replaced by the saved value in
     * onRestoreInstanceState, so a recreated controller reports the same id to sequenceCompleted
     * as before.
     */
    private long mControllerId;

    /**
     * Progress value of the sequence. Values 0, 1 and 2 are exempt from isCheckPermission, values
     * 11 to 13 choose the toast branch in checkLiveUxGuideProcessFinish, and restore resets it to
     * 2 when permissions are missing.
     */
    private int mSequence;
    /**
     * True while a fragment or dialog waits on the user. changeFragment, showDialog and
     * setCurrentDialog with a non-null dialog set it; either nextStage overload (when a listener
     * is reached) and startTask clear it.
     */
    private boolean mIsUiHolding;
    /**
     * Read by handleMessage on the main looper. While true, incoming messages are copied into
     * PENDING_QUEUE instead of being executed.
     */
    private boolean mIsPaused;
    /**
     * Mirrors whether mLoading is showing, so startLoading does not start it twice and
     * changeFragment and showDialog stop it only when running. The value is also handed to
     * BaseStartupTask.start.
     */
    private boolean mIsLoading;

    /**
     * Container view id whose content changeFragment replaces.
     */
    private int mPlaceHolder;
    private Fragment mCurrentFragment;
    /**
     * Not created here; setLoading must provide it before pause, resume, startLoading or
     * stopLoading run.
     */
    private TinyLoading mLoading;
    /**
     * A plain Dialog registered through setCurrentDialog, separate from the DialogFragments looked
     * up by tag. destroy and dismissDialog dismiss it if it is showing and then drop the
     * reference.
     */
    private Dialog mCurrentDialog;

    /**
     * One cropping helper per controller; its flags are saved and restored together with the
     * controller's own state.
     */
    private final TabletUiCropping mTabletUiCropping = new TabletUiCropping();

    /**
     * Saved and restored with the instance state, so a recreated controller still reports whether
     * the dialog was up.
     */
    private boolean mIsBatteryOptimizeDialog;

    private boolean mNeedShowSystemAlertWindow;

    /**
     * Defaults to false, meaning the permission screen is created unless a caller sets the flag.
     */
    private boolean mSkipCreatePemissionFrangment = false;

    public Controller(@NonNull AppCompatActivity activity, int placeHolder) {
        // Binding to the activity's main looper makes handleMessage and execMessage run on the UI
        // thread, whichever thread sends the message.
        super(activity.getMainLooper());
        mPlaceHolder = placeHolder;
        mActivity = new WeakReference<>(activity);
        mStartupSequenceFactory = new StartupSequenceFactory();
        mControllerId = System.currentTimeMillis();
        mIsBatteryOptimizeDialog = false;
        mNeedShowSystemAlertWindow = false;
    }

    /**
     * ライブUXガイドの中断処理が既に開始されているか確認する
     * @param activity アクティビティ
     * @return true: ライブUXガイドの中断処理が開始されている false: まだ開始されていない
     */
    private boolean checkLiveUxGuideProcessFinish(final AppCompatActivity activity){
        // A null activity fails the instanceof test, so the method returns false without advancing
        // anything.
        if (activity instanceof StartupLiveUxInterface){
            final StartupLiveUxInterface startupLiveUxInterface = (StartupLiveUxInterface)activity;
            if (startupLiveUxInterface.skipToExplanationScreen()){
                // Outside sequences 11, 12 and 13 the guide is cut short by jumping to stage 21.
                // Inside them a toast is shown first and stage 22 is used. Example: with mSequence
                // 12 the toast appears and nextStage(22, 0) runs.
                if (mSequence != 11 && mSequence != 12 && mSequence != 13) {
                    // nextStage can still replace 21 with 22 if the activity reports the guide
                    // sequence as finished.
                    nextStage(21, 0);
                } else {
                    startupLiveUxInterface.showToastLiveUxGuideFinish();
                    nextStage(22, 0);
                }
                // Returning true makes both showDialog overloads return before anything is shown.
                return true;
            }
        }
        return false;
    }

    /**
     * ダイアログの重複表示を回避
     * @param mainActivity AppCompatActivity
     * @return 表示するダイアログのタグ、表示しない場合はnull
     */
    private String getDialogTagToDisplay(final AppCompatActivity mainActivity, final int stage) {
        final int skip = Integer.parseInt("");
        int bindSeed = 1;
        int seed;
        int divisor;
        int key;
        if (skip != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            // The seed doubles as the divisor, so the test below becomes seed * 2 % seed. With a
            // seed of 7 that is 14 % 7 = 0, and the plain empty text is passed to decode.
            seed = XorStringDecoder.seed();
            key = -6;
            divisor = seed;
        }
        // For every stage other than 2810 this decoded tag is returned unchanged.
        String dialogTag = XorStringDecoder.decode(key,
                seed * 2 % divisor != 0 ? TimerTextHelper.decode("", 13) : "");
        final FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        // Only the stage 2810 dialog is guarded against a duplicate: the decoded tag is looked up,
        // and if a fragment under it is already attached, null is returned.
        if (fragmentManager != null && stage == 2810) {
            final int tagSeed = XorStringDecoder.seed();
            final Fragment fragment = fragmentManager.findFragmentByTag(XorStringDecoder.decode(3,
                    tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.decode("", 108)));
            if (fragment == null){
                int bindDivisor;
                int bindKey;
                if (Integer.parseInt("") != 0) {
                    bindDivisor = 1;
                    bindKey = 1;
                } else {
                    bindSeed = XorStringDecoder.seed();
                    bindKey = -47;
                    bindDivisor = bindSeed;
                }
                // No existing fragment, so a separately decoded tag replaces the default one for
                // the new dialog.
                dialogTag = XorStringDecoder.decode(bindKey,
                        bindSeed * 5 % bindDivisor == 0 ? "" : XorStringDecoder.decode(68, ""));
            } else {
                // A null tag tells showDialog not to create or show a dialog.
                dialogTag = null;
            }
        }
        return dialogTag;
    }

    /**
     * 指定されたメッセージの内容を実行します。<br />
     * @param msg メッセージ
     */
    public abstract void execMessage(@NonNull Message msg);

    /**
     * このControllerに紐付けられている起動シーケンスのモードを返します。<br />
     * @return モード
     */
    public abstract int getMode();

    /**
     * 表示されるフラグメントを変更します。<br />
     * 現在表示されているフラグメントは置き換えられます。<br />
     * @param fragment 表示するフラグメント
     */
    public void changeFragment(@NonNull final Fragment fragment) {
        // ローディング中の場合は停止
        if (mIsLoading) {
            // The new screen replaces the loading state, so the spinner is stopped before the
            // swap.
            stopLoading();
        }

        final AppCompatActivity ac = mActivity.get();
        // With no live activity no transaction is made, but mCurrentFragment is still updated at
        // the end.
        if (ac != null && !ac.isFinishing()) {
            String text = "";
            final int skip = Integer.parseInt("");
            FragmentManager manager = null;
            String pendingText;
            TabletUiCropping cropping;
            int step;
            if (skip != 0) {
                pendingText = "";
                cropping = null;
                step = 5;
            } else {
                // Holds the UI until nextStage or startTask releases it.
                mIsUiHolding = true;
                cropping = mTabletUiCropping;
                step = 15;
                pendingText = "";
            }
            // The crop width is worked out from the fragment before the transaction, so the layout
            // is sized when the fragment is attached.
            if (step != 0) {
                // 要素の横幅を設定する
                cropping.setTabletCropLayoutWidth(ac, fragment);
            } else {
                text = pendingText;
            }

            final FragmentTransaction transaction = (Integer.parseInt(text) == 0
                    ? ac.getSupportFragmentManager() : manager).beginTransaction();
            final int seed = TimerTextHelper.seed();
            // replace removes whatever fragment sits in mPlaceHolder and adds this one under the
            // decoded tag.
            transaction.replace(mPlaceHolder, fragment,
                    TimerTextHelper.decode(seed * 5 % seed != 0 ? TimerTextHelper.decode("", 93) : "", 5));
            // commit only schedules the transaction, so the fragment is not yet attached when this
            // method returns.
            transaction.commit();
        }
        // Recorded even when no transaction ran, so getCurrentFragment and cleanup see the
        // requested fragment.
        mCurrentFragment = fragment;
    }

    /**
     * このControllerを最終処理します。<br />
     */
    public void cleanup() {
        final AppCompatActivity ac = mActivity.get();
        // Nothing is done for a missing or finishing activity, and mCurrentFragment then keeps its
        // value.
        if (ac != null && !ac.isFinishing()) {
            // ローディングの停止
            stopLoading();
            String text = "";
            final int skip = Integer.parseInt("");
            int bindSeed = 1;
            int seed;
            FragmentManager manager;
            if (skip != 0) {
                seed = 1;
                manager = null;
            } else {
                manager = ac.getSupportFragmentManager();
                seed = TimerTextHelper.seed();
            }
            String tagSource;
            if (seed * 3 % seed != 0) {
                tagSource = XorStringDecoder.decode(112, "");
            } else {
                tagSource = "";
            }
            // 生きているダイアログは取り除く
            DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(Integer.parseInt("") == 0
                    ? TimerTextHelper.decode(tagSource, 86) : tagSource);
            if (dialog != null) {
                dialog.dismiss();
            }
            final FragmentManager supportFragmentManager = ac.getSupportFragmentManager();
            final int bindSkip = Integer.parseInt("");
            int step = 4;
            int factor;
            int divisor;
            if (bindSkip != 0) {
                factor = 1;
                divisor = 1;
            } else {
                bindSeed = TimerTextHelper.seed();
                divisor = bindSeed;
                factor = 4;
            }
            String bindTagSource;
            if (bindSeed * factor % divisor != 0) {
                bindTagSource = TimerTextHelper.decode("", 86);
            } else {
                bindTagSource = "";
            }
            // Second lookup, under a tag decoded with a different key, handled the same way.
            dialog = (DialogFragment) supportFragmentManager.findFragmentByTag(Integer.parseInt("") == 0
                    ? TimerTextHelper.decode(bindTagSource, -59) : bindTagSource);
            if (dialog != null) {
                dialog.dismiss();
            }

            // フラグメントを取り除く
            if (mCurrentFragment != null) {
                final FragmentManager fragmentManager = ac.getSupportFragmentManager();
                String pendingText;
                FragmentTransaction transaction;
                if (Integer.parseInt("") != 0) {
                    pendingText = "";
                    transaction = null;
                } else {
                    transaction = fragmentManager.beginTransaction();
                    step = 14;
                    pendingText = "";
                }
                if (step != 0) {
                    // The tracked fragment is removed in its own transaction.
                    transaction.remove(mCurrentFragment);
                } else {
                    text = pendingText;
                    transaction = null;
                }
                if (Integer.parseInt(text) == 0) {
                    transaction.commit();
                }

                // Cleared so a second cleanup call skips the removal.
                mCurrentFragment = null;
            }
        }
    }

    /**
     * 全ての非同期処理を停止します。<br />
     */
    public void destroy() {
        final AppCompatActivity ac = mActivity.get();
        // Unlike cleanup, fragments stay in place. This stops the spinner, closes the plain dialog
        // and drops queued work.
        if (ac != null && !ac.isFinishing()) {
            // ローディングの停止
            stopLoading();

            // ダイアログの取り除き
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                mCurrentDialog.dismiss();
            }
            mCurrentDialog = null;

            // メッセージの取り除き
            this.removeCallbacksAndMessages(null);
        }
    }

    /**
     * ダイアログを破棄します
     */
    public void dismissDialog(){
        final AppCompatActivity ac = mActivity.get();
        if (ac != null && !ac.isFinishing()) {
            // ダイアログの取り除き
            final FragmentManager fragmentManager = ac.getSupportFragmentManager();
            // Dismisses up to two DialogFragments found under decoded tags, then the plain dialog,
            // so both kinds close in one call. mIsUiHolding is not changed here.
            if (fragmentManager != null){
                final int seed = XorStringDecoder.seed();
                DialogFragment dialogFragment = (DialogFragment)fragmentManager.findFragmentByTag(
                        XorStringDecoder.decode(255, seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(86, "")));
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                final int bindSeed = XorStringDecoder.seed();
                dialogFragment = (DialogFragment)fragmentManager.findFragmentByTag(
                        XorStringDecoder.decode(589, bindSeed * 4 % bindSeed == 0 ? "" : XorStringDecoder.decode(7, "")));
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
            if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
                mCurrentDialog.dismiss();
            }
            // Dropped even if the dialog was already hidden, so a later call finds nothing to
            // dismiss.
            mCurrentDialog = null;
        }
    }

    /**
     * 現在表示されているフラグメントを返します。<br />
     * @return 現在表示されているフラグメント
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * このControllerのIDを返します。<br />
     * @return ID
     */
    public long getId() {
        return mControllerId;
    }

    /**
     * 起動シーケンスの進行状態を返します。<br />
     * @return 進行状態
     */
    public int getSequence() {
        return mSequence;
    }

    /**
     * 起動シーケンスのFactoryを返します。<br />
     */
    @NonNull
    public StartupSequenceFactory getStartupSequenceFactory() {
        return mStartupSequenceFactory;
    }

    /**
     * このControllerに紐付けられたActivityの参照を返します。<br />
     * @return Activity
     */
    @NonNull
    public WeakReference<AppCompatActivity> getWeakReferenceActivity() { return this.mActivity; }

    /**
     * 一時停止中はメッセージを保留し、それ以外は実行します。
     * @param message Message
     */
    @Override
    public void handleMessage(@NonNull final Message message) {
        try {
            // While paused a copy is queued, because the Looper recycles the original Message once
            // this method returns. resume later re-sends the copies in the order they were held.
            if (mIsPaused) {
                Message mm = new Message();
                if (Integer.parseInt("") != 0) {
                    mm = null;
                } else {
                    mm.copyFrom(message);
                }
                PENDING_QUEUE.add(mm);
            } else {
                // Not paused: the subclass handles the message right away.
                this.execMessage(message);
            }
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * Empties the shared pending queue, which discards messages held during a pause by this or any
     * other Controller instance.
     */
    public void initialize() {
        try {
            PENDING_QUEUE.clear();
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * BatteryOptimizeDialogを出しているか判定する
     * @return true: 出している false: 出していない
     */
    public boolean isBatteryOptimizeDialog(){ return mIsBatteryOptimizeDialog; }

    /**
     * 権限の確認が必要か
     *
     * @return 権限が認可されておらず、確認が必要な進行状態の場合true
     */
    public boolean isCheckPermission(int sequence) {
        boolean result = false;
        try {
            final AppCompatActivity ac = Integer.parseInt("") != 0 ? null : mActivity.get();
            // True only when AppUtils reports the required permissions as not granted and the
            // sequence is not 0, 1 or 2. Example: sequence 5 with a permission missing gives true;
            // sequence 1 gives false either way.
            if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(ac.getApplicationContext())
                    && sequence != 0 && sequence != 1 && sequence != 2) {
                result = true;
            }
        } catch (Controller$ParseException e) {
        }
        return result;
    }

    /**
     * ライブUXガイドを表示しているか判定する
     * @return true: 表示している false: 表示していない
     */
    public boolean isLiveUxOnePain(){
        boolean result = false;
        try {
            final AppCompatActivity ac = Integer.parseInt("") != 0 ? null : mActivity.get();
            // Delegates to the activity when it implements StartupLiveUxInterface. Otherwise,
            // including a cleared reference, the result stays false.
            if (ac instanceof StartupLiveUxInterface){
                final StartupLiveUxInterface startupLiveUxInterface = (StartupLiveUxInterface)ac;
                result = startupLiveUxInterface.isLiveUxOnePain();
            }
        } catch (Controller$ParseException e) {
        }
        return result;
    }

    /**
     * パーミッション画面の生成をスキップするかを返します。
     * @return ON：呼び出しをスキップする OFF：呼び出す
     */
    public boolean isSkipCreatePemissionFrangment() {
        return mSkipCreatePemissionFrangment;
    }

    /**
     * 現在UIを保護しているかを返します。<br />
     * @return true:現在UIが保護されている状態/false:現在UIが保護されていない状態
     */
    public boolean isUiHolding() {
        return mIsUiHolding;
    }

    /**
     * システムアラートウィンドウの表示が必要かを返します。
     * @return true：表示する false：表示をスキップする
     */
    public boolean needShowSystemAlertWindow() {
        return mNeedShowSystemAlertWindow;
    }

    /**
     * 起動シーケンスを進行させます。<br />
     * @param stage ステージ
     * @param sequence 進行状態
     */
    public void nextStage(final int stage, final int sequence) {
        AppCompatActivity mainActivity;
        if (Integer.parseInt("") != 0) {
            mainActivity = null;
        } else {
            mainActivity = (AppCompatActivity)mActivity.get();
        }

        int nextStage = stage;
        // The activity can override the requested stage: once it reports the guide sequence
        // finished, stage 22 is sent instead. Example: nextStage(1, 4) after the guide finished
        // reports stage 22 with sequence 4.
        if (mainActivity instanceof StartupLiveUxInterface){
            final StartupLiveUxInterface startupLiveUxInterface = (StartupLiveUxInterface)mainActivity;
            //ライブUX体験ガイドの処理が実行済みか判定する
            if (startupLiveUxInterface.isFinishOfSequence()){
                nextStage = 22;
            }
        }

        if (mainActivity != null && !mainActivity.isFinishing()) {
            if (mainActivity instanceof StartupSequenceListener) {
                ((StartupSequenceListener)mainActivity).sequenceCompleted(mControllerId, nextStage, sequence);
                // The UI hold is released only when a listener received the completion; otherwise
                // mIsUiHolding keeps its value.
                mIsUiHolding = false;
            }
        }
    }

    /**
     * 前回のインスタンス状態からControllerを復帰し、設定を反映します。<br />
     * @param savedInstanceState 前回の状態
     */
    public void onRestoreInstanceState(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final int keySeed = XorStringDecoder.seed();
            final int keyCheck = keySeed * 3 % keySeed;
            final String emptyText = "";
            // Fields are restored only when this first decoded key is present; otherwise the
            // controller keeps its constructed state.
            if (savedInstanceState.containsKey(XorStringDecoder.decode(1925,
                    keyCheck != 0 ? XorStringDecoder.decode(85, "") : ""))) {
                final int sequenceSeed = XorStringDecoder.seed();
                mSequence = savedInstanceState.getInt(XorStringDecoder.decode(5,
                        sequenceSeed * 2 % sequenceSeed != 0 ? XorStringDecoder.decode(43, "") : emptyText), 0);
                final int holdingSeed = XorStringDecoder.seed();
                mIsUiHolding = savedInstanceState.getBoolean(XorStringDecoder.decode(375,
                        holdingSeed * 3 % holdingSeed != 0 ? XorStringDecoder.decode(68, "") : ""), false);
                // If permissions were lost while away and the saved sequence is past 2, the
                // sequence restarts at 2, the UI is released, the spinner is shown and dialogs are
                // closed. Example: saved sequence 7 with a permission missing becomes 2.
                if (isCheckPermission(mSequence)) {
                    if (Integer.parseInt("") == 0) {
                        mSequence = 2;
                    }
                    mIsUiHolding = false;
                    // startLoading uses mLoading, so setLoading must run before the state is
                    // restored.
                    startLoading();
                    dismissDialog();
                }
                final int idSeed = XorStringDecoder.seed();
                final long controllerId = savedInstanceState.getLong(XorStringDecoder.decode(-87,
                        idSeed * 4 % idSeed == 0 ? "" : XorStringDecoder.decode(17, "")));
                TabletUiCropping cropping;
                if (Integer.parseInt("") != 0) {
                    cropping = null;
                } else {
                    // The saved id replaces the construction-time one, so later sequenceCompleted
                    // calls match the earlier instance.
                    mControllerId = controllerId;
                    cropping = mTabletUiCropping;
                }
                // The cropping helper reads its own keys from the same Bundle and reapplies the
                // crop width.
                cropping.onRestoreInstanceState(savedInstanceState);

                //BatteryOptimizeDialogの状態を復帰する
                final int batterySeed = XorStringDecoder.seed();
                // A missing key restores false.
                mIsBatteryOptimizeDialog = savedInstanceState.getBoolean(XorStringDecoder.decode(5,
                        batterySeed * 2 % batterySeed != 0 ? TimerTextHelper.decode("", 122) : ""), false);
            }
        }
    }

    /**
     * このControllerの状態を保存します。<br />
     * @param outState Bundle オブジェクト
     */
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        try {
            final int sequenceSeed = TimerTextHelper.seed();
            // Keys here come from TimerTextHelper, while restore reads them through
            // XorStringDecoder. Both sides must produce matching strings for a value to come back.
            outState.putInt(TimerTextHelper.decode(sequenceSeed * 5 % sequenceSeed == 0 ? ""
                    : TimerTextHelper.decode("", 99), 38), mSequence);
            final int holdingSeed = TimerTextHelper.seed();
            outState.putBoolean(TimerTextHelper.decode(holdingSeed * 5 % holdingSeed == 0 ? ""
                    : TimerTextHelper.decode("", 70), 10), mIsUiHolding);
            final int idSeed = TimerTextHelper.seed();
            outState.putLong(TimerTextHelper.decode(idSeed * 3 % idSeed != 0
                    ? TimerTextHelper.decode("", 87) : "", 62), mControllerId);

            // The cropping flags go into the same Bundle under the helper's own keys.
            mTabletUiCropping.onSaveInstanceState(outState);

            //BatteryOptimizeDialogの状態を保存する
            final int batterySeed = TimerTextHelper.seed();
            outState.putBoolean(TimerTextHelper.decode(batterySeed * 3 % batterySeed != 0
                    ? XorStringDecoder.decode(119, "") : "", 3), mIsBatteryOptimizeDialog);
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * メッセージの処理を一時停止します。<br />
     */
    public void pause() {
        try {
            // The flag is set before the spinner is paused, so messages arriving afterwards are
            // queued.
            mIsPaused = true;
            mLoading.pauseLoading();
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * 保留したメッセージを送り直して処理を再開します。<br />
     */
    public void resume() {
        try {
            // The flag is cleared before draining, so the re-sent messages are executed and not
            // queued again.
            mIsPaused = false;
            mLoading.resumeLoading();
            while (!PENDING_QUEUE.isEmpty()) {
                final Message m = PENDING_QUEUE.poll();
                if (null != m) {
                    // sendMessage appends each copy to this Handler's queue, so they run after
                    // this method returns and in the order they were held. Because PENDING_QUEUE
                    // is shared, messages held by any Controller are delivered to this one.
                    sendMessage(m);
                }
            }
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * 内部的に保持しているダイアログのオブジェクトを設定します。<br />
     * @param dialog ダイアログオブジェクト
     */
    public void setCurrentDialog(@Nullable final Dialog dialog) {
        mCurrentDialog = dialog;
        // The hold follows the dialog: a non-null dialog holds the UI and null releases it.
        mIsUiHolding = (null != mCurrentDialog);
    }

    /**
     * BatteryOptimizeDialogの状態をセットする
     * @param isBatteryOptimizeDialog true:表示中 false:未表示
     */
    public void setIsBatteryOptimizeDialog(boolean isBatteryOptimizeDialog){
        try {
            mIsBatteryOptimizeDialog = isBatteryOptimizeDialog;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * ローディングの状態を変更します。<br />
     * @param isLoading フラグ
     */
    public void setIsLoading(final boolean isLoading) {
        try {
            mIsLoading = isLoading;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * ローディングを表示するViewを設定します。<br />
     * @param loading ローディング
     */
    public void setLoading(@NonNull final TinyLoading loading) {
        try {
            mLoading = loading;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * システムアラートウィンドウの表示が必要かを設定します。
     * @param flag true：表示する false：表示をスキップする
     */
    public void setNeedShowSystemAlertWindow(final boolean flag) {
        try {
            mNeedShowSystemAlertWindow = flag;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * 起動シーケンスの進行状態を変更します。<br />
     * @param sequence 進行状態
     */
    public void setSequence(final int sequence) {
        try {
            mSequence = sequence;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * パーミッション画面の生成をスキップするかを設定します。
     * @param flag ON：呼び出しをスキップする OFF：呼び出す
     */
    public void setSkipCreatePemissionFrangment(final boolean flag) {
        try {
            mSkipCreatePemissionFrangment = flag;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * ダイアログを表示します。<br />
     * @param fragment 表示するフラグメント
     * @param key キータイプ
     */
    public void showDialog(@NonNull final Fragment fragment, @NonNull final Message message,
                           final int key) {
        try {
            // A dialog replaces the loading state, so a running spinner is stopped first.
            if (mIsLoading) {
                // ローディング停止
                stopLoading();
            }

            AppCompatActivity mainActivity;
            if (Integer.parseInt("") != 0) {
                mainActivity = null;
            } else {
                mainActivity = (AppCompatActivity)mActivity.get();
            }

            // If the live UX guide is being cut short, that path has already advanced the stage
            // and nothing is shown.
            final boolean isFinish = this.checkLiveUxGuideProcessFinish(mainActivity);
            if(isFinish) { return; }

            if (mainActivity != null && !mainActivity.isFinishing()) {
                // The UI is held even when the tag check below decides not to show a duplicate.
                mIsUiHolding = true;
                final FragmentManager fm = mainActivity.getSupportFragmentManager();
                final String dialogTag = getDialogTagToDisplay( mainActivity, key);
                if (null != dialogTag) {

                    // The factory builds the DialogFragment around the content fragment, the
                    // message and the key. The same key drives the duplicate check in
                    // getDialogTagToDisplay.
                    final DialogFragment dialog = mStartupSequenceFactory.createDialogFragment(this,
                            fragment, message, key);
                    dialog.show(fm, dialogTag);
                }
            }
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * ダイアログを表示します。<br />
     * @param fragment 表示するフラグメント
     * @param key キータイプ
     */
    public void showDialog(@NonNull final Fragment fragment, @NonNull final Message message,
                           final int key, final int w, final int x, final int y) {
        // Same flow as the other overload, but w, x and y are passed on to the factory as extra
        // values.
        if (mIsLoading) {
            stopLoading();
        }

        AppCompatActivity mainActivity;
        mainActivity = Integer.parseInt("") != 0 ? null : (AppCompatActivity)mActivity.get();
        final boolean isFinish = this.checkLiveUxGuideProcessFinish(mainActivity);
        if(isFinish) { return; }

        if (mainActivity != null && !mainActivity.isFinishing()) {
            mIsUiHolding = true;
            final FragmentManager fm = mainActivity.getSupportFragmentManager();
            final String dialogTag = getDialogTagToDisplay(mainActivity, key);
            if (null != dialogTag) {

                // The tag check above has already ruled out a duplicate for stage 2810 before the
                // dialog is built.
                final DialogFragment dialog = mStartupSequenceFactory.createDialogFragment(this,
                        fragment, message, key, w, x, y);
                dialog.show(fm, dialogTag);
            }
        }
    }

    /**
     * 起動シーケンスを開始します。<br />
     * @param task 起動シーケンスのタスク
     */
    public void startTask(@NonNull final BaseStartupTask task) {
        try {
            // The task is told whether the spinner is already showing, and the UI hold is released
            // once the task has started.
            task.start(mIsLoading);
            mIsUiHolding = false;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * ローディングを開始します。<br />
     */
    public void startLoading() {
        // Guarded so repeated calls do not restart the spinner.
        if (!mIsLoading) {
            mLoading.startLoading();
            mIsLoading = true;
        }
    }

    /**
     * ローディングを終了します。<br />
     */
    public void stopLoading() {
        try {
            // Unlike startLoading, this runs unconditionally; the flag is cleared after the view
            // is told to stop.
            mLoading.stopLoading();
            mIsLoading = false;
        } catch (Controller$ParseException e) {
        }
    }

    /**
     * 渡されたメッセージの内容で、次の起動シーケンスステージへ遷移させることを表明します。<br />
     * @param msg メッセージ
     */
    public void nextStage(@NonNull final Message msg) {
        // Messages whose arg1 is STAGE_NEXT are ignored. Any other message reports what, arg1 and
        // arg2 as they are, without the live UX remapping of the int overload. Example: what 4,
        // arg1 STAGE_POST, arg2 0 reports (id, 4, 2, 0).
        if (msg.arg1 == STAGE_NEXT) { return; }

        AppCompatActivity mainActivity;
        mainActivity = (AppCompatActivity)mActivity.get();

        if (mainActivity != null && !mainActivity.isFinishing()) {
            if (mainActivity instanceof StartupSequenceListener) {
                ((StartupSequenceListener)mainActivity).sequenceCompleted(mControllerId, msg.what, msg.arg1, msg.arg2);
                // As in the other overload, the hold is released only when a listener was reached.
                mIsUiHolding = false;
            }
        }
    }

    /**
     * タブレット用にUIをクロッピングする機能
     */
    public class TabletUiCropping {

        private static final String SAVED_CONTENTS_CROPPING = "";
        private static final String SAVED_CONTENTS_CROP_WHITE = "";

        /**
         * Whether the last BaseStartupFragment enabled cropped layout width for the activity.
         */
        private boolean mIsContentsCropping;
        /**
         * Whether that fragment asked for a white crop margin; it is applied together with the
         * cropping flag.
         */
        private boolean mIsContentCropMarginWhite;

        /**
         * Private, so only Controller creates it, as its own field.
         */
        private TabletUiCropping() {
        }

        /**
         * Restores both flags only if the presence key exists, then applies them at once to the
         * controller's activity through ViewUtils when that activity is still referenced.
         */
        public void onRestoreInstanceState(@Nullable final Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                final int keySeed = TimerTextHelper.seed();
                if (savedInstanceState.containsKey(TimerTextHelper.decode(keySeed * 2 % keySeed == 0
                        ? "" : TimerTextHelper.decode("", 1), 2501))) {
                    final int croppingSeed = TimerTextHelper.seed();
                    mIsContentsCropping = savedInstanceState.getBoolean(TimerTextHelper.decode(
                            croppingSeed * 3 % croppingSeed != 0 ? XorStringDecoder.decode(30, "") : "", 4));
                    final int whiteSeed = TimerTextHelper.seed();
                    final boolean marginWhite = savedInstanceState.getBoolean(TimerTextHelper.decode(
                            whiteSeed * 2 % whiteSeed == 0 ? "" : XorStringDecoder.decode(75, ""), 24));
                    Controller controller;
                    if (Integer.parseInt("") != 0) {
                        controller = null;
                    } else {
                        mIsContentCropMarginWhite = marginWhite;
                        controller = Controller.this;
                    }
                    //復帰時に要素のクロップを設定
                    final Activity ac = controller.getWeakReferenceActivity().get();
                    if (ac != null) {
                        ViewUtils.setTabletCropLayoutWidth(ac, mIsContentsCropping, mIsContentCropMarginWhite);
                    }
                }
            }
        }

        /**
         * Writes both flags; onRestoreInstanceState reads them back under its own decoded keys.
         */
        public void onSaveInstanceState(@NonNull final Bundle outState) {
            final int croppingSeed = TimerTextHelper.seed();
            outState.putBoolean(TimerTextHelper.decode(croppingSeed * 3 % croppingSeed == 0 ? ""
                    : TimerTextHelper.decode("", 56), 289), mIsContentsCropping);
            final int whiteSeed = TimerTextHelper.seed();
            outState.putBoolean(TimerTextHelper.decode(whiteSeed * 3 % whiteSeed == 0 ? ""
                    : TimerTextHelper.decode("", 44), 5), mIsContentCropMarginWhite);
        }

        /**
         * Fragments that are not BaseStartupFragment leave both flags and the layout untouched.
         * For a BaseStartupFragment, the fragment decides whether cropping is enabled for this
         * activity and whether the margin is white, and ViewUtils applies both together.
         */
        public void setTabletCropLayoutWidth(@NonNull final Activity activity, @NonNull final Fragment fragment) {
            if (fragment instanceof BaseStartupFragment) {
                BaseStartupFragment startupFragment = (BaseStartupFragment) fragment;
                TabletUiCropping cropping;
                boolean contentsCropping;
                if (Integer.parseInt("") != 0) {
                    cropping = null;
                    contentsCropping = false;
                    startupFragment = null;
                } else {
                    contentsCropping = startupFragment.enableTabletCropLayout(activity);
                    cropping = this;
                }
                cropping.mIsContentsCropping = contentsCropping;
                mIsContentCropMarginWhite = startupFragment.enableContentCropMarginWhite();
                // 要素の横幅を設定する
                ViewUtils.setTabletCropLayoutWidth(activity, mIsContentsCropping, mIsContentCropMarginWhite);
            }
        }
    }
}
