/*
 * Hosts a training-recommendation screen that closes itself without animation unless always-on
 * voice recognition is enabled, supported in hardware, not HVA-based, and the required permissions
 * are granted; this check runs on creation and on each resume outside multi-window mode. It shows
 * either the recommendation fragment or the sound-model choice fragment in R.id.container,
 * alongside a PermissionFragment, and handles their click callbacks by swapping fragments,
 * launching a training activity or finishing. All click handlers share a debounce through
 * ClickControlManager, except that the first click after a resume is let through. Back requests
 * from onBackPressed, the API 33+ dispatcher and the static entry points all end in onBackEvent.
 */
package com.ixvano.android.mascot.configs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.ActivityBackInvokedCallback;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.ui.PermissionFragment;
import com.ixvano.android.mascot.training.SoundModelTrainingActivity;
import com.ixvano.android.mascot.training.UdkSettingActivity;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

public class TrainingRecommendActivity extends AppCompatBaseActivity implements PermissionFragment.OnPermissionListener,
        TrainingRecommendSoundModelChoiceFragment.SoundModelChoiceClickListener,
        TrainingRecommendFragment.TrainingRecommendClickListener {

    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    private static final String EXTRA_KEY_STARTUP_ANIMATION = "";

    public static final String TRAINING_FROM = "";

    public static final int FROM_TRAINING_RECOMMEND = 0;
    public static final int FROM_SETTING = 1;

    public static final String DISPLAY_FRAGMENT = "";

    public static final int FRAGMENT_TRAINING_RECOMMEND = 0;
    /**
     * displayFragment accepts these values; any other value shows the recommendation fragment.
     */
    public static final int FRAGMENT_SOUNDMODEL_CHOICE = 1;

    /**
     * Set by onPermissionFragmentResult; while false, onBackEvent neither pops the back stack nor
     * finishes.
     */
    private boolean mIsBackKey = true;

    /**
     * Lets the first click after onResume pass the debounce, even if ClickControlManager would
     * still report deterrence.
     */
    private boolean mIsAfterResumeFirstClick = false;

    /**
     * Registered in onCreate with the local broadcast manager, so any broadcast matching that
     * filter closes the screen.
     */
    private BroadcastReceiver mHardwareVoiceRecognitionErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                finish();
            } catch (ConfigParseException e) {
            }
        }
    };

    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    @Override
    public boolean isTabletBeltLayout() {
        return false;
    }

    /**
     * The fragment comes from an int extra that defaults to 0. For example, 1 shows the
     * sound-model choice, while 0 or 7 fall to the default branch. The fragment is added to the
     * back stack, so the first screen already counts as one entry, and onBackEvent relies on this.
     */
    private void displayFragment(Intent intent) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Fragment fragment = null;
        int display = intent.getIntExtra(XorStringDecoder.lastIndexOf(6, ""),
                FRAGMENT_TRAINING_RECOMMEND);
        switch (display) {
            default:
                fragment = new TrainingRecommendFragment();
                break;
            case FRAGMENT_SOUNDMODEL_CHOICE:
                fragment = new TrainingRecommendSoundModelChoiceFragment();
                break;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.container,
                fragment, null);
        transaction.addToBackStack(null).commit();
    }

    /**
     * 戻る操作のコールバックから {@link #onBackEvent()} を呼び出します。
     *
     * @param activity 対象のActivity
     */
    public static void onBackInvoked(TrainingRecommendActivity activity) {
        activity.runBackEvent();
    }

    /**
     * All four conditions must hold. A ConfigParseException leaves the result false, so the
     * callers in onCreate and onResume finish the screen.
     */
    private boolean isEnableShowTrainingRecommend() {
        boolean result = false;

        try {
            if (VoiceAgentConfig.getInstance(getApplicationContext()).getAlwaysVoiceSetting()
                    && VoiceAssistUtils.isSupportHwAlwaysRecognition(getApplicationContext())
                    && !VoiceAssistUtils.isHwAlwaysRecognitionHva(getApplicationContext())
                    && AppUtils.isGrantedRequiredPermissionsWithExactAlarm(getApplicationContext())) {
                result = true;
            }
        } catch (ConfigParseException e) {
        }

        return result;
    }

    /**
     * 戻る操作のコールバックから呼び出される {@link #onBackEvent()} の呼び出しメソッド
     */
    private void runBackEvent() {
        onBackEvent();
    }

    /**
     * トレーニングActivityを開始するIntentを生成します。
     *
     * @param startClass 開始したいトレーニングActivityのクラス
     */
    private Intent makeIntent(Class startClass) {
        // The target is set by class name within this app's context, and an int extra of 0 is
        // attached for the training activity.
        Intent intent = new Intent();
        intent.setClassName(this,
                startClass.getName());
        intent.putExtra(XorStringDecoder.lastIndexOf(5, ""), 0);
        return intent;
    }

    /**
     * トレーニングActivityを開始します。(二重起動抑止あり)
     *
     * @param startClass 開始したいトレーニングActivityのクラス
     */
    private void startTrainingActivity(Class startClass) {
        // When the debounce blocks, no Intent is built and nothing is started.
        if (isDeterrenceWithoutAfterResume()) {
            return;
        }

        Intent intent = makeIntent(startClass);
        startActivity(intent);
    }

    public void closeClick(View v) {
        if (isDeterrenceWithoutAfterResume()) {
            return;
        }

        finish();
    }

    /**
     * The exit transition depends on the API level. In onCreate and onResume a no-animation
     * transition is applied after this returns, following the one set here.
     */
    @Override
    public void finish() {
        try {
            super.finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.exitAppCompatBase(this);
            } else {
                overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        } catch (ConfigParseException e) {
        }
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    /**
     * Returns true to block the click. Trace: right after resume the flag is true, so it is
     * cleared, notifyClick runs and false is returned. A second click while isDeterrence reports
     * true returns true without calling notifyClick.
     */
    public boolean isDeterrenceWithoutAfterResume() {
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        if (mIsAfterResumeFirstClick) {
            mIsAfterResumeFirstClick = false;
        } else if (clickControlManager.isDeterrence()) {
            return true;
        }
        clickControlManager.notifyClick();
        return false;
    }

    @Override
    public synchronized void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public void onBackEvent() {
        // Back is ignored on the recommendation fragment, so only the close or later buttons leave
        // it.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof TrainingRecommendFragment) {
            return;
        }

        if (mIsBackKey) {
            FragmentManager manager = getSupportFragmentManager();
            // A count of 1 means only the fragment from displayFragment remains, so the activity
            // finishes. After the next button the count is 2, and popping returns to the
            // recommendation fragment.
            if (manager.getBackStackEntryCount() <= 1) {
                finishTransitionTop();
            } else {
                manager.popBackStackImmediate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBackEvent();
    }

    @Override
    public void onClickLaterButton() {
        if (isDeterrenceWithoutAfterResume()) {
            return;
        }

        finish();
    }

    @Override
    public void onClickNextButton() {
        if (isDeterrenceWithoutAfterResume()) {
            return;
        }

        // Pushed onto the back stack so that back returns to the recommendation fragment.
        TrainingRecommendSoundModelChoiceFragment fragment = new TrainingRecommendSoundModelChoiceFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, null)
                .addToBackStack(null).commit();

        AppOperationLog appOperationLog = new AppOperationLog(this);
        appOperationLog.outputOperationLog(TimerTextHelper.insert("", 117), null);
    }

    @Override
    public void onClickPdkTraining() {
        startTrainingActivity(SoundModelTrainingActivity.class);
    }

    @Override
    public void onClickUdkTraining() {
        startTrainingActivity(UdkSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent startIntent = getIntent();
        // Both extras default to 2, so when neither extra is present on API 34+ no transition
        // helper is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && startIntent != null) {
            if (startIntent.getIntExtra(XorStringDecoder.lastIndexOf(1677, ""), 2) == 0) {
                ActivityTransitions.applyStartupTransition(this);
            } else if (startIntent.getIntExtra(XorStringDecoder.lastIndexOf(1, ""), 2) == 1) {
                ActivityTransitions.disableTransition(this);
            }
        }

        // Checked before the receiver is registered and before any layout is set, so a screen that
        // closes at once does neither.
        if (!isEnableShowTrainingRecommend()) {
            finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.disableTransition(this);
            } else {
                overridePendingTransition(0, 0);
            }
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        com.google.firebase.perf.transport.a_2.c(475, "", intentFilter, "");
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(this.getApplicationContext());
        // Uses the application context instance, the same one onDestroy unregisters from.
        localBroadcastManager.registerReceiver(mHardwareVoiceRecognitionErrorReceiver, intentFilter);

        setContentView(R.layout.training_recommend_activity);
        // Only on a fresh start; after recreation the FragmentManager restores both fragments
        // itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            displayFragment(getIntent());

            // 権限チェック用フラグメントを追加
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_permission_fragment,
                            PermissionFragment.newInstance(), null)
                    .commit();
        }

        AppOperationLog appOperationLog = new AppOperationLog(this);
        appOperationLog.outputOperationLog(XorStringDecoder.lastIndexOf(799, ""), null);

        // From API 33 back gestures arrive through the dispatcher callback; onBackPressed covers
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher();
            BackCallbackRegistrar.registerRowCallback(dispatcher,
                    new ActivityBackInvokedCallback(this, 3));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.unregisterReceiver(mHardwareVoiceRecognitionErrorReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 権限チェック画面での結果を受け取り、戻るキーの有効/無効を変更する。
     *
     * @param result 権限チェックの結果
     */
    @Override
    public void onPermissionFragmentResult(int result) {
        // Any result other than 1, such as 0 or -1, disables back handling.
        if (result != 1) {
            mIsBackKey = false;
        } else {
            mIsBackKey = true;
        }
    }

    @Override
    public void onResume() {
        // In multi-window mode the dialog is shown and the method returns before setting the
        // first-click flag or rechecking the conditions.
        if (isMultiWindowOrShowingMultiWindowDialog()) {
            showMultiWindowDialog();
            super.onResume();
            return;
        }
        super.onResume();

        // A click made just before leaving, such as the one that launched a training activity,
        // therefore does not block the first click on return.
        mIsAfterResumeFirstClick = true;

        // Rechecked on each resume, so a setting or permission changed elsewhere closes the screen
        // without animation.
        if (!isEnableShowTrainingRecommend()) {
            finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.disableTransition(this);
            } else {
                overridePendingTransition(0, 0);
            }
        }
    }

    /** chara.download.ActivityBackInvokedCallback 3. */
    public static void invokeOnBackEvent(TrainingRecommendActivity activity) {
        // Takes the same path as onBackInvoked, through runBackEvent to onBackEvent.
        activity.runBackEvent();
    }
}
