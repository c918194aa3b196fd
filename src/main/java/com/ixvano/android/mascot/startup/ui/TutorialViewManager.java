/*
 * Shows and dismisses the startup tutorial overlay on top of an Activity's base_content container.
 * The constructor reads a stored startup sequence number and gets the matching
 * StartupSequenceChain. show() inflates the overlay with a fade-in only when that chain exists,
 * runs sequence 17, the Activity is still alive and a stored boolean is false. Touches and
 * accessibility clicks on the overlay views all go to one dispatcher. Tapping the comment or the
 * background persists a completion flag and removes the overlay through stopTutorial, which hide()
 * also calls. Tapping the base sends a local broadcast. The shared state is mTutorialOverlay
 * (non-null only while shown), mResultTutorial and mCompleted.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupControllerFactory;
import com.ixvano.android.mascot.startup.StartupSequenceChain;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import java.lang.ref.WeakReference;

/**
 * <p>スタートアップチュートリアルの表示制御と操作を行う</p>
 */
public class TutorialViewManager {

    public static final String ACTION_TUTORIAL_CHARA_AREA_TAP = "";

    /**
     * 不正値を示すマーカー
     */
    private static final int ILLEGAL_VALUE_MARKER = -1;

    private static final String CLASS_NAME = "";

    /**
     * チュートリアル表示アニメーションの実行時間
     */
    private static final int TUTORIAL_ANIMATION_DURATION = 500;

    /**
     * チュートリアルの開始/終了を判定するActivity
     */
    private final WeakReference<Activity> mActivity;

    /**
     * データ格納したDataStoreの参照
     */
    private final DataStore mDataStore;

    /**
     * チュートリアルの操作が完了したか
     */
    private boolean mCompleted;

    /**
     * チュートリアルシーケンス判定用の参照
     */
    private final StartupSequenceChain mSequenceChain;

    /**
     * 表示中のチュートリアルのオーバーレイView
     */
    private FrameLayout mTutorialOverlay;

    /**
     * チュートリアル表示の実行判断をしたかの結果を保持
     */
    private boolean mResultTutorial = false;

    /**
     * コンストラクタ<br>
     * null を受け取ることはない
     *
     * @param activity チュートリアルの開始/終了を判定するActivity
     */
    public TutorialViewManager(@NonNull final Activity activity) {
        // The Activity is held weakly, so the manager does not keep it alive; startTutorial,
        // stopTutorial and show check get() for null before they use it.
        mActivity = new WeakReference<>(activity);
        // The store is built on the application context, so it does not depend on the Activity's
        // lifetime.
        mDataStore = new StartupDataStore(activity.getApplicationContext());
        // The sequence number is read under a key computed by XorStringDecoder; a missing entry
        // yields ILLEGAL_VALUE_MARKER (-1).
        int decodeKey = XorStringDecoder.lastIndexOf();
        int startupSequence = mDataStore.getInt(XorStringDecoder.lastIndexOf(4, decodeKey * 3 % decodeKey == 0 ?
                "" : XorStringDecoder.lastIndexOf(35, "")), ILLEGAL_VALUE_MARKER);
        // show() returns false without touching the UI when this factory result is null.
        mSequenceChain = StartupControllerFactory.getStartupSequenceChain(startupSequence);
    }

    /**
     * チュートリアルの表示可能判定
     *
     * @param isTutorialSequence チュートリアルシーケンスの実行対象か
     * @return true:表示可能 false:表示不可能
     */
    private boolean isTutorialEnable(final boolean isTutorialSequence) {
        // Returns early when sequence 17 is not part of the chain, so the store is not read.
        if (!isTutorialSequence) {
            return false;
        }

        try {
            int keyIndex = Integer.parseInt("") != 0 ? 1 : -18;
            int decodeKey = XorStringDecoder.lastIndexOf();
            // The tutorial is enabled only when the boolean stored under the computed key is
            // false; a missing entry defaults to false, so a store that has never recorded it
            // enables the tutorial.
            boolean chkFirstLaunch = !mDataStore.getBoolean(XorStringDecoder.lastIndexOf(keyIndex,
                    decodeKey * 2 % decodeKey != 0 ?
                    TimerTextHelper.insert("", 93) : ""), false);

            if (chkFirstLaunch) {
                return true;
            }
        } catch (TutorialViewManagerException e) {
            //予期しないエラーが発生した場合、チュートリアルの表示を行わない
        }

        return false;
    }

    /**
     * チュートリアル表示がタップされたときのイベント処理
     *
     * @param view 設定されているView
     * @return true:コメント部分がタップされた場合 false:それ以外の場合
     */
    private boolean onTutorialViewClicked(@NonNull final View view) {
        // Dispatches on the view id. Only the comment image returns true and consumes the touch.
        // The background also closes the tutorial but returns false, so the event keeps
        // propagating.
        if (R.id.tutorial_aom_comment == view.getId()) {
            // onTouch calls this for every MotionEvent (down, move, up). Once set, the flag stays
            // true for this instance, so later events do not run the close step again.
            if (!mCompleted) {
                mCompleted = true;
                stopTutorial();
            }
            return true;
        } else if (R.id.tutorial_background == view.getId()) {
            if (!mCompleted) {
                mCompleted = true;
                stopTutorial();
            }
            return false;
        } else if (R.id.tutorial_base == view.getId()) {
            // The base image does not close the tutorial. It sends a local broadcast whose action
            // string is computed at runtime, then still performs the view's click.
            int decodeKey = XorStringDecoder.lastIndexOf();
            Intent localIntent = new Intent(XorStringDecoder.lastIndexOf(182, decodeKey * 4 % decodeKey != 0 ?
                    XorStringDecoder.lastIndexOf(8, "") : ""));
            // LocalBroadcastManager only delivers inside this process, and it is obtained through
            // the application context.
            LocalBroadcastManager.getInstance(Integer.parseInt("") != 0 ? null : mActivity.get().getApplicationContext()).sendBroadcast(localIntent);
            view.performClick();
            return false;
        }

        // Any other view, such as tutorial_now, gets only performClick, and the touch is not
        // consumed.
        view.performClick();
        return false;
    }

    /**
     * チュートリアル表示を開始させる
     */
    private void startTutorial() {
        // Returns without inflating when the Activity has been collected or is finishing, so
        // show() can still report true while nothing is displayed.
        Activity activity = mActivity.get();

        if (null == activity || activity.isFinishing()) {
            return;
        }

        // The overlay is attached to the same base_content container whose width and margins
        // ViewUtils adjusts on tablets.
        ViewGroup baseContent = activity.findViewById(R.id.base_content);

        if (null == baseContent) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        // attachToRoot is false, so the overlay receives layout params from baseContent without
        // being added yet; it is added explicitly after its listeners are set.
        mTutorialOverlay = (FrameLayout) inflater.inflate(Integer.parseInt("") != 0 ? null :
                        R.layout.startup_overlay_tutorial,
                baseContent,
                false);

        /*
         * チュートリアルの表示
         */
        ImageView tutorialBase = mTutorialOverlay.findViewById(Integer.parseInt("") != 0 ? 0 :
                R.id.tutorial_base);
        // All four overlay views are made focusable in touch mode so they can take focus and
        // receive the events routed below.
        tutorialBase.setFocusableInTouchMode(true);

        ImageView aomComment = mTutorialOverlay.findViewById(Integer.parseInt("") != 0 ? 0 :
                R.id.tutorial_aom_comment);
        aomComment.setFocusableInTouchMode(true);

        RelativeLayout tutorialBackgroundClicked = mTutorialOverlay.findViewById(Integer.parseInt("") != 0 ? 0 :
                R.id.tutorial_background);
        tutorialBackgroundClicked.setFocusableInTouchMode(true);

        FrameLayout tutorialNow = mTutorialOverlay.findViewById(Integer.parseInt("") != 0 ? 0 :
                R.id.tutorial_now);
        tutorialNow.setFocusableInTouchMode(true);

        // Touch events and accessibility ACTION_CLICK on the four views both end in
        // onTutorialViewClicked, so a screen reader user can dismiss or advance the tutorial the
        // same way a tap does.
        if (Integer.parseInt("") == 0) {
            //チュートリアル表示中の処理
            tutorialBase.setOnTouchListener(new OnTouchObserver());
            aomComment.setOnTouchListener(new OnTouchObserver());
            tutorialBackgroundClicked.setOnTouchListener(new OnTouchObserver());
            tutorialNow.setOnTouchListener(new OnTouchObserver());

            //アクセシビリティ用ViewのClick操作用処理
            ViewCompat.replaceAccessibilityAction(tutorialBase,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    null, new AccessibilityViewClickObserver());
            // Each view gets its own observer instance; the null label swaps only the click
            // handler and sets no custom label.
            ViewCompat.replaceAccessibilityAction(aomComment,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    null, new AccessibilityViewClickObserver());
            ViewCompat.replaceAccessibilityAction(tutorialBackgroundClicked,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    null, new AccessibilityViewClickObserver());
            ViewCompat.replaceAccessibilityAction(tutorialNow,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                    null, new AccessibilityViewClickObserver());
        }

        //画面に表示する
        baseContent.addView(mTutorialOverlay);

        //チュートリアル表示をフェードインさせる
        Animation animTutorialView = Integer.parseInt("") != 0 ? null : new AlphaAnimation(0.0f, 1.0f);
        // Fades the overlay from fully transparent to opaque over TUTORIAL_ANIMATION_DURATION (500
        // ms).
        animTutorialView.setDuration(TUTORIAL_ANIMATION_DURATION);
        mTutorialOverlay.startAnimation(animTutorialView);
    }

    /**
     * チュートリアル表示を閉じる
     */
    private void stopTutorial() {
        // Returns without writing the store when no overlay is shown, when the Activity is gone or
        // finishing, or when base_content is missing, so hide() can be called when nothing is
        // displayed.
        Activity activity = mActivity.get();

        if (null == mTutorialOverlay || null == activity || activity.isFinishing()) {
            return;
        }

        ViewGroup baseContent = activity.findViewById(R.id.base_content);

        if (null == baseContent) {
            return;
        }

        //チュートリアル完了の情報を保存
        int decodeKey = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String tutorialKey = decodeKey * 4 % decodeKey == 0 ? "" : XorStringDecoder.lastIndexOf(3, "");
        if (Integer.parseInt("") == 0) {
            tutorialKey = TimerTextHelper.insert(tutorialKey, 1247);
        }
        // The completion flag is written before the overlay is removed, under a key built with
        // TimerTextHelper.insert.
        mDataStore.setBoolean(tutorialKey, true);

        // Clears the result so getResultTutorial reports false once the overlay is closed.
        mResultTutorial = false;
        mTutorialOverlay.setVisibility(Integer.parseInt("") != 0 ? 0 : View.INVISIBLE);
        // The overlay is hidden first, then detached. Nulling the reference makes a later
        // stopTutorial return early, and lets show() inflate a fresh overlay.
        baseContent.removeView(mTutorialOverlay);
        mTutorialOverlay = null;
    }

    /**
     * チュートリアル表示の実行判断の結果を返す
     *
     * @return true:チュートリアルを表示した場合 false:表示していない場合
     */
    public boolean getResultTutorial() {
        // True from a show() that passed every check until stopTutorial clears it.
        return mResultTutorial;
    }

    /**
     * スタートアップチュートリアルの処理を終了させる
     */
    public void hide() {
        stopTutorial();
    }

    /**
     * スタートアップチュートリアルの表示処理を開始する
     *
     * @return true:スタートアップチュートリアルを開始した場合 false:表示されない場合
     */
    public boolean show() {
        // Reset first so that an early return leaves getResultTutorial reporting false.
        mResultTutorial = false;

        if (null == mSequenceChain) {
            return false;
        }

        // Sequence id 17 is the one this chain must execute for the tutorial to be considered.
        boolean isTutorialSequence = Integer.parseInt("") != 0 ? true : mSequenceChain.isExecSequence(17);
        Activity activity = mActivity.get();

        if (null == activity || activity.isFinishing()) {
            return false;
        } else if (isTutorialEnable(isTutorialSequence)) {
            mResultTutorial = true;
            startTutorial();
        }

        return mResultTutorial;
    }

    /**
     * チュートリアルのタッチ通知を受け取るクラス
     * タッチされたViewを判別しそれに対応する処理へ振り分ける
     */
    public class OnTouchObserver implements View.OnTouchListener {
        /**
         * The constructor is private, so only TutorialViewManager creates instances. Being an
         * inner class, each instance calls the dispatcher of the manager that created it.
         */
        private OnTouchObserver() {
        }

        /**
         * チュートリアルViewのタッチ判定
         *
         * @param v チュートリアルView
         * @param event タッチイベント
         * @return true:コメント部分がタップされた場合 false:それ以外の場合
         */
        @Override
        public boolean onTouch(@NonNull final View v, @NonNull final MotionEvent event) {
            try {
                // A TutorialViewManagerException is turned into false, so the touch passes on
                // unconsumed instead of propagating.
                return onTutorialViewClicked(v);
            } catch (TutorialViewManagerException exception) {
                return false;
            }
        }
    }

    /**
     * チュートリアルのAccessibilityクリック操作を受け取るクラス
     * クリック操作を受け取ったViewを判別しそれに対応する処理へ振り分ける
     */
    public class AccessibilityViewClickObserver implements AccessibilityViewCommand {

        /**
         * Like OnTouchObserver, only the outer class creates it, and it reuses the same
         * dispatcher.
         */
        private AccessibilityViewClickObserver() {
        }

        /**
         * チュートリアルViewのAccessibility操作判定
         *
         * @param view チュートリアルView
         * @param arguments View操作に対する引数
         * @return false:クリック通知を処理しなかった場合 true:クリック通知を処理した場合
         */
        @Override
        public boolean perform(@NonNull final View view,
                               @Nullable final CommandArguments arguments) {
            try {
                // The dispatcher's result becomes the command result: only the comment image
                // reports the click as handled.
                return onTutorialViewClicked(view);
            } catch (TutorialViewManagerException exception) {
                return false;
            }
        }
    }
}
