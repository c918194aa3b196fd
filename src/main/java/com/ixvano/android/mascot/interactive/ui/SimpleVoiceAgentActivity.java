/*
 * Runs the simple voice assist screen. Creation first checks the required permissions, the
 * exact-alarm permission and the agreement, and above Android Q an authentication check. If any
 * check fails, it opens the top screen and finishes; otherwise it sets lock-screen window flags,
 * places one SimpleVoiceAgentFragment in base_content and registers its broadcast receivers. The
 * fields mIsResumed, mIsStopped, mIsGotFocus and mReservedActionIntent decide whether a new intent
 * restarts the activity, rebuilds the fragment, or reaches the fragment now or at the next window
 * focus. Most other callbacks look up the fragment by tag and forward to it when it exists, and
 * interactive dialogs are tracked in a DialogStore that is saved and restored with instance state.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ActivityMonitor;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.IDimDefines;
import com.ixvano.android.mascot.auth.UserChangeChecker;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogStore;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveDialogStateInterface;
import com.ixvano.android.mascot.interactive.ui.dialog.VoiceAgentDialogFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.network.AdvancedTabContentRequester;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

/**
 * シンプル音声アシスト画面
 */
public class SimpleVoiceAgentActivity extends AppCompatBaseActivity implements ShowKeyguardListener,
        VoiceAgentDialogFragment.InteractiveDialogNotifier, InteractiveDialogStateInterface, ActivityMonitor.ActivityMonitorInterface {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Set in onCreate, and fetched again in onNewIntent when still null; inKeyguard treats a null
     * manager as not locked.
     */
    private KeyguardManager mKeyguardManager;
    /**
     * Becomes true at the first window focus and is cleared only by resetAllState; onPause
     * analytics and the onResume user-change check both wait for it.
     */
    private boolean mIsGotFocus = false;

    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";
    public static final String EXTRA_BACK_TOP_SIMPLE_VOICE = "";
    public static final String EXTRA_START_KIND = "";
    public static final String EXTRA_INTERPRETATION_TEXT = "";
    public static final String EXTRA_FORCE_LAUNCH_SIMPLE_VOICE = "";
    public static final String EXTRA_CP_MASCOT_TAP = "";
    public static final String ACTION_FINISH_WHEN_CHANGE_USER = "";
    public static final String EXTRA_MASCOT_ID = "";
    public static final String EXTRA_SCENARIO_ID = "";

    /**
     * インタラクティブダイアログ
     */
    private DialogStore mInteractiveDialogStore;

    /**
     * Intentを直接受取った時に戻るキーでスタートアップ画面に戻るか
     */
    private boolean mIsEnableBackTop = false;

    /**
     * シンプルボイスcp/mascotタップ
     */
    private boolean mIsCpMascotTap = false;

    /**
     * Delay used by onResume before posting notifyShowVoiceAgent; onStop cancels the post if it
     * has not yet run.
     */
    private static final int NOTIFY_SHOW_VOICE_AGENT_DELAY_TIME = 50;	// ミリ秒
    /**
     * Bound to the looper of the thread that constructs the activity, so the delayed show notice
     * runs on that thread.
     */
    private Handler mDelayNotifyShowHandler = new Handler(Looper.myLooper());
    private Runnable mDelayNotifyShowRunnable;

    /**
     * Non-null only from showKeyguard until the unlock broadcast arrives, resetAllState runs or
     * the activity is destroyed; isUnlockingKeyguard reads this.
     */
    private UnlockKeyguardReceiver mUnlockKeyguardReceiver = null;

    /**
     * Registered once in onCreate and released in onDestroy.
     */
    private SimpleVoiceBroadcastReceiver mSimpleVoiceBroadcastReceiver = null;

    /**
     * Registered with LocalBroadcastManager in onCreate, and released by its own onReceive or by
     * onDestroy, whichever comes first.
     */
    private VoiceAgentConflictReceiver mVoiceAgentConflictReceiver = null;


    /**
     * True from onStop until a resume that is not in multi-window; onNewIntent uses it to rebuild
     * the fragment instead of forwarding the intent.
     */
    private boolean mIsStopped = false;
    /**
     * Toggled by SimpleVoiceBroadcastReceiver; while true, onNewIntent finishes and relaunches
     * rather than reusing this instance.
     */
    private boolean mIsScreenSaverStarted = false;
    /**
     * An intent waiting for window focus; onWindowFocusChanged delivers it to the fragment and
     * then clears it.
     */
    private Intent mReservedActionIntent = null;
    /**
     * True only between a normal onResume and onPause, so the conflict receiver finishes the
     * screen only while it is in front.
     */
    private boolean mIsResumed = false;

    /**
     * 停止中にIntentを受信したか
     */
    private boolean mReceivedIntentOnStop = false;

    /**
     * One-shot receiver registered by showKeyguard; after the first broadcast that has an action,
     * it unregisters itself and either finishes or tells the fragment the keyguard was unlocked.
     */
    public class UnlockKeyguardReceiver extends BroadcastReceiver {
        private UnlockKeyguardReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an intent or an action are ignored and leave the receiver
            // registered.
            if (intent == null) {
                return;
            }

            if (intent.getAction() == null) {
                return;
            }

            // Unregistering first makes the receiver fire at most once, and nulling the field lets
            // a later showKeyguard register a new one.
            unregisterReceiver(mUnlockKeyguardReceiver);
            mUnlockKeyguardReceiver = null;

            // 一時停止中は終了
            if (isPause()) {
                // If the screen is paused when the unlock arrives, it is closed instead of
                // resuming the conversation.
                finish();
                return;
            }

            // キーガード解除通知
            SimpleVoiceAgentFragment simpleVoiceAgentFragment = getSimpleVoiceAgentFragment();
            if (simpleVoiceAgentFragment != null) {
                simpleVoiceAgentFragment.onUnlockedKeyguard();
            }
        }
    }

    /**
     * Listens for local broadcasts that another voice screen is starting; if the broadcast names
     * this class the screen stays, and otherwise a resumed screen finishes.
     */
    public class VoiceAgentConflictReceiver extends BroadcastReceiver {
        private VoiceAgentConflictReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String currentActivityName = SimpleVoiceAgentActivity.class.getName();
            // A broadcast whose extra carries this activity's own class name is ignored, so the
            // screen does not close itself.
            if (currentActivityName.equals(intent.getStringExtra(TimerTextHelper.insert("", -14)))) {
                return;
            }
            if (mIsResumed) {
                // finish runs before the receiver is removed and the fragment is flagged; a screen
                // that is not resumed keeps the receiver until onDestroy.
                finish();
                // レシーバ解除
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mVoiceAgentConflictReceiver);
                mVoiceAgentConflictReceiver = null;

                SimpleVoiceAgentFragment simpleVoiceAgentFragment = getSimpleVoiceAgentFragment();
                if (simpleVoiceAgentFragment != null) {
                    simpleVoiceAgentFragment.setFinishingByVoiceAreaConflict(true);
                }
            }
        }
    };

    /**
     * Reacts to screen-state broadcasts: two actions close the screen, and two others set or clear
     * the screen-saver flag that onNewIntent checks.
     */
    public class SimpleVoiceBroadcastReceiver extends BroadcastReceiver {
        private SimpleVoiceBroadcastReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }

            if (intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            if (action.equals(XorStringDecoder.lastIndexOf(195, ""))
                    || action.equals(XorStringDecoder.lastIndexOf(41, ""))) {
                finish();
            } else if (action.equals(XorStringDecoder.lastIndexOf(123, ""))) {
                mIsScreenSaverStarted = true;
            } else if (action.equals(XorStringDecoder.lastIndexOf(4, ""))) {
                mIsScreenSaverStarted = false;
            }
        }
    }

    public boolean isCpMascotTap() {
        return mIsCpMascotTap;
    }

    /**
     * True when the launching intent asked for back navigation to return to the startup screen; it
     * is read in onCreate and read again in resetAllState.
     */
    public boolean isEnableBackTop() {
        return mIsEnableBackTop;
    }

    /**
     * 最前面画面かつ準備が整い、フォーカスが得られているか
     *
     * @return {@code true}:最前面表示中(GOT_FOCUS)
     */
    public boolean isGotFocus() {
        return mIsGotFocus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Exceptions of the caught type anywhere in creation end onCreate silently, leaving any
        // steps after the failure undone.
        try {
            super.onCreate(savedInstanceState);

            Intent createIntent = getIntent();

            // From API 34 on, transition extras default to 2, so an intent without them gets
            // neither call; a first extra of 0 clears the transition, or else a second extra of 1
            // plays the enter transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if ((createIntent != null)) {
                    int intExtra = createIntent.getIntExtra(XorStringDecoder.lastIndexOf(55, ""), 2);
                    if (intExtra == 0) {
                        ActivityTransitions.clearVoiceAgentTransition(this);
                    } else if (createIntent.getIntExtra(XorStringDecoder.lastIndexOf(1421, ""), 2) == 1) {
                        ActivityTransitions.enterVoiceAgent(this);
                    }
                }
            }

            // From API 35 on, the decor view pads itself from insets through applyImeInsets so
            // content stays above the system bars and keyboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), SimpleVoiceAgentActivity::applyImeInsets);
            }

            // DAPPリンクイン発動通知
            Bundle linkInBundle = AnalyticsUtils.getLinkIn(getIntent());
            if (null != linkInBundle) {
                StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.DAPP_LINK_IN, linkInBundle);
            }

            // 最低限の権限が許可されていれば、ひとまずシンプル音声アシスト起動
            boolean isStart = AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this) && VoiceAgentConfig.getInstance(getApplicationContext()).getAgreement();
            if (isStart && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (new GetAuthentication().checkAuthenticationEnvironment(this, 4)) {
                    isStart = false;
                }
            }
            // The early return happens before the dialog store, the keyguard manager or any
            // receiver is set up, so onDestroy finds every receiver field null.
            if (!isStart) {
                // スタートアップ画面
                startTopActivity();

                // 当画面終了
                finish();

                // オンクリエイト終了
                return;
            }

            // The store is rebuilt from saved state first so dismissAllInteractiveDialog can find
            // dialogs left by a previous instance and close them.
            mInteractiveDialogStore = new DialogStore(getSupportFragmentManager(), XorStringDecoder.lastIndexOf(100, ""));
            mInteractiveDialogStore.onRestoreInstanceState(savedInstanceState);

            dismissAllInteractiveDialog();

            // Obtained before inKeyguard and inKeyguardSecure run below, since both read it.
            mKeyguardManager = (KeyguardManager) getSystemService(XorStringDecoder.lastIndexOf(147, ""));

            Window window = getWindow();
            // Below O_MR1, FLAG_TURN_SCREEN_ON is added to the window; from O_MR1 a helper is
            // called with the activity instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                androidx.webkit.internal.a_2.t(this);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }

            // キーガードが掛かった状態の調査
            if (!inKeyguard()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    androidx.webkit.internal.a_2.l(this);
                }
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
                if (!inKeyguardSecure()) {
                    // From O on, dismissal goes through the keyguard manager request; older
                    // versions use FLAG_DISMISS_KEYGUARD.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        AlarmSystemHelper.requestDismissKeyguard(mKeyguardManager, this);
                    } else {
                        // アンドロイドO未満はキーガード解除
                        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                    }
                }
            }

            Intent intent = getIntent();
            // Both flags default to false when there is no intent or the extra is missing.
            mIsEnableBackTop = intent != null && intent.getBooleanExtra(XorStringDecoder.lastIndexOf(2961, ""), false);

            mIsCpMascotTap = intent != null && intent.getBooleanExtra(XorStringDecoder.lastIndexOf(-15, ""), false);

            // 指定がある場合は初回のみインテントを再発行する
            if (intent != null) {
                // The relaunch extra re-sends the same intent only on a fresh creation; posting it
                // defers startActivity until onCreate has returned, and a recreated instance skips
                // it.
                if (intent.getBooleanExtra(XorStringDecoder.lastIndexOf(-86, ""), false)) {
                    if (savedInstanceState == null) {
                        new Handler(Looper.myLooper()).post(() -> {
                            try {
                                startActivity(intent);
                            } catch (SimpleVoiceAgentActivity$IOException e) {
                            }
                        });
                    }
                }
            }

            // フラグメント生成
            SimpleVoiceAgentFragment fragment = new SimpleVoiceAgentFragment();
            fragment.setAttachedScreen(VoiceAgentFragment.AttachedScreen.OTHER);

            // フラグメント登録
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_content, fragment, XorStringDecoder.lastIndexOf(2501, ""))
                    .commit();
            // Tells the navigation manager, when one exists, that the simple voice screen is now
            // showing.
            hideGuidanceNavigationStatus();

            // 画面の状態を知る為ブロードキャストの受信登録
            if (mSimpleVoiceBroadcastReceiver == null) {
                //レシーバのインスタンス化
                mSimpleVoiceBroadcastReceiver = new SimpleVoiceBroadcastReceiver();
                //IntentFilterのインスタンス生成
                IntentFilter filter = new IntentFilter();
                //インテント（ブロードキャストの識別名）の設定
                filter.addAction(XorStringDecoder.lastIndexOf(126, ""));
                filter.addAction(XorStringDecoder.lastIndexOf(3, ""));
                filter.addAction(XorStringDecoder.lastIndexOf(6, ""));
                filter.addAction(XorStringDecoder.lastIndexOf(6, ""));
                ContextUtil.registerReceiver(this, mSimpleVoiceBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }

            // 他のアプリできいす/シンプル音声アシストを起動しようとした時に自身のシンプル音声アシストを閉じるためのブロードキャストを受信登録
            if (mVoiceAgentConflictReceiver == null) {
                mVoiceAgentConflictReceiver = new VoiceAgentConflictReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(XorStringDecoder.lastIndexOf(34, ""));
                LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mVoiceAgentConflictReceiver, filter);
            }

            // アドバンスすべてのタブ起動指示を先行で送信
            if (mIsEnableBackTop) {
                AdvancedTabContentRequester.getInstance(this).request(intent);
            }

            // On API 33 and later, back gestures come through the dispatcher callback into
            // onBackEvent; older versions reach onBackEvent through onBackPressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BackCallbackRegistry.registerDownloadCallbackForLoad(
                        getOnBackInvokedDispatcher(),
                        this::onBackEvent);
            }
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
    }

    /**
     * 最初に画面へフォーカスが得られた際のコール
     *
     */
    private void notifyGetFirstWindowFocus() {
        SimpleVoiceAgentFragment simpleVoiceAgentFragment = getSimpleVoiceAgentFragment();
        if (simpleVoiceAgentFragment != null) {
            simpleVoiceAgentFragment.onGetFirstWindowFocus();
        }
    }

    /**
     * isStopped is passed through to the fragment; the call does nothing when no fragment is
     * attached.
     */
    private void notifyReceivedIntent(Intent intent, boolean isStopped) {
        SimpleVoiceAgentFragment simpleVoiceAgentFragment = getSimpleVoiceAgentFragment();
        if (simpleVoiceAgentFragment != null) {
            simpleVoiceAgentFragment.onReceivedIntent(intent, isStopped);
        }
    }

    /**
     * When a navigation manager instance exists, it is told that the simple voice screen is
     * showing.
     */
    private void hideGuidanceNavigationStatus() {
        NavigationManager navigationManager = NavigationManager.getInstance(this, null);
        if (navigationManager != null) {
            navigationManager.showSimpleVoiceAgentActivity();
        }
    }

    /**
     * Used by onNewIntent while the activity is stopped and after setIntent, so both flags are
     * read again from the new intent, and the next window focus counts as a first focus again.
     */
    private void resetAllState() {
        mIsGotFocus = false;

        //リセット
        Intent intent = getIntent();
        mIsEnableBackTop = intent.getBooleanExtra(TimerTextHelper.insert("", 6), false);

        Intent newIntent = getIntent();
        mIsCpMascotTap = newIntent.getBooleanExtra(TimerTextHelper.insert("", -43), false);

        // 予約保持しているインテントをリセット
        mReservedActionIntent = null;

        // 保持しているブロードキャストを破棄
        if (mUnlockKeyguardReceiver != null) {
            unregisterReceiver(mUnlockKeyguardReceiver);
            mUnlockKeyguardReceiver = null;
        }
        mIsScreenSaverStarted = false;

        // インタラクティブアプリを除いて全てのインタラクティブ画面を破棄
        dismissAllInteractiveDialog();

        // Cleared here, but the stopped branch of onNewIntent sets it again right after this call.
        mReceivedIntentOnStop = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);

            // 状態復帰対応
            mInteractiveDialogStore.onSaveInstanceState(outState);
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
    }

    /**
     * The back key on older platforms takes the same path as the API 33 dispatcher callback.
     */
    @Override
    public void onBackPressed() {
        onBackEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Checks run in a fixed order: authentication, lock state, screen saver, then stopped state;
     * each of these can finish and relaunch or rebuild the screen and return, and only after all
     * of them does the intent go to the live fragment.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // 停止中Intent受信状態を解除
        mReceivedIntentOnStop = false;

        // 認証チェック
        // アンドロイドQまでは認証しない
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (new GetAuthentication().checkAuthenticationEnvironment(this, 4)) {
                // スタートアップ画面
                startTopActivity();

                // 当画面終了
                finish();

                return;
            }
        }

        // Intent更新
        setIntent(intent);

        if (mKeyguardManager == null) {
            mKeyguardManager = (KeyguardManager) getSystemService(TimerTextHelper.insert("", 3));
        }

        // キーガード状況の調査
        WindowManager.LayoutParams atts = getWindow().getAttributes();
        int flag = atts.flags;
        // If the device is locked but the window no longer shows over the lock screen, for example
        // after showKeyguard cleared that flag, a fresh instance is started so onCreate sets the
        // lock flags again.
        if (inKeyguard() && (flag & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) == 0) {
            // キーガードロック時の予約受信対応
            finish(); // 当アクティビティ終了
            startActivity(intent); // 再度発行する
            return;
        } else if (mIsScreenSaverStarted) {
            finish(); // 当アクティビティ終了
            startActivity(intent); // 再度発行する
            return;
        } else if (mIsStopped) {
            // 全リセット
            resetAllState();

            // 停止通知時の（バックグラウンド等の）予約受信対応
            // 該当シーンのヒントをあらわすフラグ
            mReceivedIntentOnStop = true;

            // 停止時の復帰の為予約
            this.mReservedActionIntent = intent;

            // Store review data on the old fragment is cleared before that fragment is replaced.
            VoiceAgentFragment currentSimpleVoiceAgentFragment = getSimpleVoiceAgentFragment();
            if (currentSimpleVoiceAgentFragment != null) {
                currentSimpleVoiceAgentFragment.clearStoreReviewData();
            }

            // インタラクティブ中でも、新規インテントのタイミングでここまで来た場合、状態をリセットしてからフラグメントを置き換える
            SimpleVoiceAgentFragment fragment = new SimpleVoiceAgentFragment();
            fragment.setAttachedScreen(VoiceAgentFragment.AttachedScreen.OTHER);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_content, fragment, TimerTextHelper.insert("", 295))
                    .commit();
            hideGuidanceNavigationStatus();
            return;
        }

        // 会話中含む通常時の対応
        SimpleVoiceAgentFragment simpleVoiceAgentFragment = getSimpleVoiceAgentFragment();

        // nullチェックを行う
        // null のまま次に行くと落ちるため
        if (simpleVoiceAgentFragment == null) {
            return;
        }

        // Open interactive dialogs and any toast dialog are closed before the new intent is
        // handled.
        dismissAllInteractiveDialog();

        // トーストを閉じる
        ToastDialogUtils.getInstance().forceCloseDialogIfShowing();

        // きいす由来のアプリ起動だった場合でも、同じ遷移先の場合はフラグメント生成しない
        if (AppUtils.getTrigger(getApplicationContext(), intent) == AppUtils.Trigger.SIMPLE_VOICE_AGENT_SCHEME) {
            Uri uri = intent.getData();
            String cfdParam = uri.getQueryParameter(getString(R.string.query_parameter_cfdid));
            String tabPartnerParam = intent.getData().getQueryParameter(getString(R.string.query_parameter_tab_partner_id));

            if (cfdParam != null && !cfdParam.equals(simpleVoiceAgentFragment.getCurrentContentCfdId())
                    || tabPartnerParam != null && !tabPartnerParam.equals(simpleVoiceAgentFragment.getPartnerId())) {
                // 当アクティビティ終了
                finish();

                // 再発行
                startActivity(intent);
                return;
            }
        }

        // The relaunch extra forces a restart only when back-to-top is off.
        if (!mIsEnableBackTop && intent.getBooleanExtra(TimerTextHelper.insert("", 1325), false)) {
            // 当アクティビティ終了
            finish();

            // 再発行する
            startActivity(intent);
        } else {
            // DAPPリンクイン発動を検出しログを送信
            Bundle linkInBundle = AnalyticsUtils.getLinkIn(getIntent());
            if (null != linkInBundle) {
                StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.DAPP_LINK_IN, linkInBundle);
            }

            // アドバンスすべてのタブ起動指示を送信
            if (mIsEnableBackTop) {
                AdvancedTabContentRequester.getInstance(this).request(intent);
            }

            // 登録
            if (hasWindowFocus()) {
                notifyReceivedIntent(intent, mIsStopped);
            } else {
                // フォーカス取得後の遅延処理
                this.mReservedActionIntent = intent;
            }

        }
    }

    /**
     * The bottom padding follows the keyboard while it is visible and the system bars otherwise;
     * for example, bars with a bottom of 48 and a keyboard with a bottom of 900 give a bottom
     * padding of 900. Returning CONSUMED keeps the insets from reaching child views, and an
     * exception of the caught type returns null.
     */
    private static WindowInsetsCompat applyImeInsets(View view, WindowInsetsCompat insets) {
        try {
            WindowInsetsCompat windowInsets = insets;
            boolean imeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (imeVisible) {
                Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                view.setPadding(bars.left, bars.top, bars.right, ime.bottom);
            } else {
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            }
            return WindowInsetsCompat.CONSUMED;
        } catch (SimpleVoiceAgentActivity$IOException e) {
            return null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 停止中にIntentを受信し一時停止中の場合、以降の処理はスルー
        if (hasFocus && isPause() && mReceivedIntentOnStop) {
            return;
        }

        // 最前面表示に切り替わった場合、以後の処理

        // フォーカス未取得時または事前にIntentを保持している場合のみ処理
        if (!hasFocus || (isGotFocus() && mReservedActionIntent == null)) {
            return;
        }

        if (!isGotFocus()) {
            mIsGotFocus = true;

            notifyGetFirstWindowFocus();
        }

        // 遅延したIntent処理
        if (mReservedActionIntent != null) {
            notifyReceivedIntent(mReservedActionIntent, true);
            mReservedActionIntent = null;
        } else {
            notifyReceivedIntent(getIntent(), true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SimpleVoiceAgentFragment fragment = getSimpleVoiceAgentFragment();

        if (fragment != null) {
            return fragment.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onResume() {
        // マルチウィンドウ時はダイアログを表示
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }

        // Set before super.onResume so the state is already resumed while the base class resumes.
        mIsStopped = false;
        mIsResumed = true;

        super.onResume();

        // 表示通知を遅延して送信
        mDelayNotifyShowRunnable = this::notifyShowVoiceAgent;
        mDelayNotifyShowHandler.postDelayed(mDelayNotifyShowRunnable, NOTIFY_SHOW_VOICE_AGENT_DELAY_TIME);

        // The user-change check runs only after first focus and while the application reports a
        // foreground display status.
        if (isGotFocus()) {
            ApplicationContext applicationContext = (ApplicationContext) getApplicationContext();
            if (applicationContext != null && applicationContext.getDisplayStatus() == ApplicationContext.DisplayStatus.FOREGROUND) {
                UserChangeChecker.getInstance(this).checkUserChange(IDimDefines.GetIdStatusTrigger.STARTUP_SIMPLE_VOICE);
            }
        }
    }

    /**
     * 表示通知をローカルブロードキャストで送信
     */
    private void notifyShowVoiceAgent() {
        Intent intent = new Intent(TimerTextHelper.insert("", 67));
        intent.putExtra(TimerTextHelper.insert("", 6), SimpleVoiceAgentActivity.class.getName());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        mDelayNotifyShowRunnable = null;
    }

    @Override
    public void onPause() {
        mIsResumed = false;
        super.onPause();

        // フォーカスを取得済み(初期化完了)の場合
        if (isGotFocus()) {
            // The category count is logged and then cleared, so each focused session reports only
            // its own categories.
            StatisticsLog.getInstance(this).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_END_VOICE_SCREEN_SIMPLE,
                    new String[][]{{AnalyticsEnum.ViewTransitionParam.CATEGORY_CNT.getName(),
                            String.valueOf(CategoryUtil.getCategoryCount(this))}});

            CategoryUtil.clearCategoryCount(this);
        }
    }

    @Override
    public void onStop() {
        mIsStopped = true;

        super.onStop();

        // ハンドラ破棄
        if (mDelayNotifyShowRunnable != null) {
            mDelayNotifyShowHandler.removeCallbacks(mDelayNotifyShowRunnable);
            mDelayNotifyShowRunnable = null;
        }
    }

    @Override
    public void finish() {
        SimpleVoiceAgentFragment simpleVoiceAgentFragment = getSimpleVoiceAgentFragment();
        if (simpleVoiceAgentFragment != null) {
            simpleVoiceAgentFragment.onFinish();
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mUnlockKeyguardReceiver != null) {
            unregisterReceiver(mUnlockKeyguardReceiver);
            mUnlockKeyguardReceiver = null;
        }

        if (mSimpleVoiceBroadcastReceiver != null) {
            unregisterReceiver(mSimpleVoiceBroadcastReceiver);
            mSimpleVoiceBroadcastReceiver = null;
        }

        if (mVoiceAgentConflictReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mVoiceAgentConflictReceiver);
            mVoiceAgentConflictReceiver = null;
        }
    }

    @Override
    public String getPdcaScreenRotetionParamScene() {
        return TimerTextHelper.insert("", 2257);
    }

    @Override
    public void showKeyguard() {
        // キーガード解除トリガーを登録
        if (mUnlockKeyguardReceiver == null) {
            mUnlockKeyguardReceiver = new UnlockKeyguardReceiver();
            IntentFilter filter = new IntentFilter();
            com.google.firebase.perf.transport.a_2.c(67, "", filter, "");
            ContextUtil.registerReceiver(this, mUnlockKeyguardReceiver, filter, Context.RECEIVER_EXPORTED);
        }

        // シンプル音声アシストでのキーガード解除処理
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            androidx.webkit.internal.a_2.l(this);
        }

        // From O on, dismissal goes through the keyguard manager; older versions use the window
        // flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            AlarmSystemHelper.requestDismissKeyguard(mKeyguardManager, this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    @Override
    public boolean isExcludeMonitoringActivity() {
        return false;
    }

    @Override
    public int getBeltLayoutId() {
        return R.layout.base_belt_layout_simple_voice;
    }

    @Override
    public boolean isFixedOrientation() {
        return false;
    }

    @Override
    public int getInteractiveShowingState() {

        VoiceAgentFragment voiceAgentFragment = getSimpleVoiceAgentFragment();
        return (voiceAgentFragment != null && !voiceAgentFragment.isInteractiveGone()) ? 1 : 0;
    }

    @Override
    public int getInteractiveScreenShowingState() {
        return getInteractiveShowingState();
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        // シンプル音声アシストでは特に操作なし
    }

    @Override
    public boolean canBackTransitionTop() {
        return false;
    }

    /**
     * The lookup can return null before the fragment transaction has run or after an early finish,
     * so every caller checks for null.
     */
    private SimpleVoiceAgentFragment getSimpleVoiceAgentFragment() {
        return (SimpleVoiceAgentFragment) getSupportFragmentManager()
                .findFragmentByTag(TimerTextHelper.insert("", 3));
    }

    @Override
    public void onRequestShowInteractiveDialog(DialogFragment dialogFragment, String dialogTag) {
        try {
            mInteractiveDialogStore.requestShowDialog(dialogFragment, dialogTag);
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
    }

    @Override
    public void dismissAllInteractiveDialog() {
        try {
            mInteractiveDialogStore.dismissAllDialogFragment();
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
    }

    @Override
    public void onDismissInteractiveDialog(String dialogTag) {
        try {
            mInteractiveDialogStore.dismissDialog(dialogTag);
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
    }

    @Override
    public boolean isShowInteractiveDialog() {
        try {
            return mInteractiveDialogStore.isShowAnyDialog();
        } catch (SimpleVoiceAgentActivity$IOException e) {
            return false;
        }
    }

    /**
     * From P on, the lock check uses isKeyguardLocked, and earlier versions use
     * inKeyguardRestrictedInputMode; it returns false when there is no manager.
     */
    private boolean inKeyguard() {
        if (mKeyguardManager != null) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? mKeyguardManager.isKeyguardLocked() : mKeyguardManager.inKeyguardRestrictedInputMode();
        }
        return false;
    }

    /**
     * Returns false if the secure-lock query throws the caught exception type.
     */
    public boolean inKeyguardSecure() {
        try {
            return mKeyguardManager.isKeyguardSecure();
        } catch (SimpleVoiceAgentActivity$IOException e) {

        }
        return false;
    }

    /**
     * True while an unlock receiver is registered and an unlock is still awaited.
     */
    private boolean isUnlockingKeyguard() {
        boolean isUnlockingKeyguard = false;
        try {
            isUnlockingKeyguard = mUnlockKeyguardReceiver != null;
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
        return isUnlockingKeyguard;
    }

    /**
     * シンプル音声のトップ起動
     */
    private void startTopActivity() {
        AppUtils.Trigger trigger = AppUtils.getTrigger(SimpleVoiceAgentActivity.this, getIntent());

        if (trigger == AppUtils.Trigger.VOICE_ASSIST && VoiceAssistUtils.isSupportHwAlwaysRecognition(SimpleVoiceAgentActivity.this)) {
            AlwaysVoiceRecognitionService.createAlwaysRecognitionAuto(SimpleVoiceAgentActivity.this);
        }

        // トリガー(Intent)はそのままに、TOPを開きなおす
        // アクションでの-1起動判定
        if (trigger == AppUtils.Trigger.ACTION_MINUS_ONE_MASCOT) {
            startActivity(IntentUtils.createLaunchOmissionTopIntent(SimpleVoiceAgentActivity.this));
        } else {
            startActivity(IntentUtils.createLaunchTopIntent(SimpleVoiceAgentActivity.this, true));
        }
    }

    @Override
    public boolean isShowAnyDialog() {
        return isShowInteractiveDialog();
    }

    @Override
    public void onBackEvent() {
        try {
            SimpleVoiceAgentFragment fragment = getSimpleVoiceAgentFragment();
            if (fragment == null || !fragment.onHandlerBackPressed()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    super.onBackPressed();
                } else {
                    super.onBackEvent();
                }
            }
        } catch (SimpleVoiceAgentActivity$IOException e) {
        }
    }

    /** Static entry point of PreviewRunnable (kind 3). */
    static void startActivityFromLambda(SimpleVoiceAgentActivity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
