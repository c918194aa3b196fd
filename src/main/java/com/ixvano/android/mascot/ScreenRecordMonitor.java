/*
 * Application-wide lifecycle callbacks that keep the shared ApplicationContext's started and
 * resumed counters, display status, current AppCompatActivity and activity stack up to date, and
 * run account checks and service rebinding on these transitions. On Android 15 and later, a
 * WindowManager screen-recording callback is registered when the app comes to the foreground and
 * removed when its last activity stops. ScreenRecordingListener passes recording-state changes
 * back to showScreenRecordingToast. A toast that arrives while an excluded activity is resumed is
 * held in mPendingShowScreenRecordingToast and shown on a later resume.
 */
package com.ixvano.android.mascot;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.wrappers.a_2;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.IDimDefines;
import com.ixvano.android.mascot.auth.UserChangeChecker;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.VoiceAgentProxy;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.ResidentForegroundService;
import com.ixvano.android.mascot.startup.ui.StartupDialogFragment;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

import java.util.function.Consumer;

class ScreenRecordMonitor implements Application.ActivityLifecycleCallbacks {
    final ApplicationContext applicationContext;
    /**
     * Non-null exactly while registered with WindowManager; startScreenRecordMonitoring also uses
     * it to avoid registering twice.
     */
    private Consumer<Integer> mScreenRecordingCallback;
    private static final int SCREEN_RECORDING_STATE_VISIBLE = 1;
    /**
     * Package-private so that ScreenRecordingListener can clear a deferred toast when recording
     * ends.
     */
    boolean mPendingShowScreenRecordingToast;
    /**
     * Class name of the last resumed activity that passed doNothingByComponentName;
     * showScreenRecordingToast checks it against the exclusion list.
     */
    private String mResumeActivityClassName;

    public ScreenRecordMonitor(ApplicationContext applicationContext){
        super();
        this.applicationContext = applicationContext;
        mScreenRecordingCallback = null;
        mPendingShowScreenRecordingToast = false;
        mResumeActivityClassName = null;
    }

    private boolean isExcludeScreenRecordMonitoringClass(String className){
        return ApplicationContext.EXCLUDE_SCREEN_RECORD_MONITORING_CLASS_NAME_LIST.contains(className);
    }

    /**
     * Called from the recording callback on the main executor and from onActivityResumed; while an
     * excluded class is resumed, the toast is deferred instead of shown.
     */
    final void showScreenRecordingToast(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (isExcludeScreenRecordMonitoringClass(mResumeActivityClassName)) {
                //別画面表示中
                mPendingShowScreenRecordingToast = true;
                return;
            }
            // フラグを初期化
            mPendingShowScreenRecordingToast = false;

            Toast.makeText(applicationContext,R.string.screen_recording_toast,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The null check stops a second registration when the background-to-foreground status is seen
     * on more than one resume; clearing the flag drops a deferral left from an earlier session.
     */
    private void startScreenRecordMonitoring() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && mScreenRecordingCallback == null) {
            WindowManager wm = (WindowManager) applicationContext.getSystemService(TimerTextHelper.insert("", 4));
            if (wm != null) {
                mPendingShowScreenRecordingToast = false;

                // The listener keeps a reference to this monitor, so state changes return to
                // showScreenRecordingToast and the pending flag.
                mScreenRecordingCallback = new ScreenRecordingListener(this);
                int startState = wm.addScreenRecordingCallback(
                        applicationContext.getMainExecutor(),
                        mScreenRecordingCallback);
                // 登録時点の録画状態を反映する
                mScreenRecordingCallback.accept(startState);
            }
        }
    }

    private void stopScreenRecordMonitoring(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && mScreenRecordingCallback != null) {
            WindowManager wm = (WindowManager) applicationContext.getSystemService(TimerTextHelper.insert("", -116));
            if (wm != null) {
                wm.removeScreenRecordingCallback(mScreenRecordingCallback);
                mScreenRecordingCallback = null;
            }

            // Cleared on every stop on Android 15 and later, so a deferred toast does not carry
            // into the next foreground session.
            mPendingShowScreenRecordingToast = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        applicationContext.initFollowingUnlocked();
        // アカウントの状態をチェックする
        UserChangeChecker.getInstance(applicationContext).requestGetStatusIdIfNeeded(IDimDefines.GetIdStatusTrigger.ACTIVITY_CREATED);
        // SMSPushの受信状態を保存する
        applicationContext.updateSavedSmsPush();
        // On API 26 to 29, every activity's decor view is passed to a_2.w; above Q, activities
        // whose package name equals the string from XorStringDecoder.lastIndexOf(51, "") are
        // skipped, and activities without a package still get it; API 25 and below do nothing.
        int sdkInt = Build.VERSION.SDK_INT;
        if(sdkInt > Build.VERSION_CODES.Q) {
            Package pkg = activity.getClass().getPackage();
            if(pkg != null) {
                if (!XorStringDecoder.lastIndexOf(51, "").equals(pkg.getName())) {
                    a_2.w(activity.getWindow().getDecorView());
                }
            } else {
                a_2.w(activity.getWindow().getDecorView());
            }
        } else if(sdkInt > Build.VERSION_CODES.N_MR1) {
            a_2.w(activity.getWindow().getDecorView());
        }
        // The activity is added to the stack only after the work above.
        ApplicationContext.addActivityStack(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying a VoiceAgentProxy triggers a rebind before the activity leaves the stack.
        if (activity instanceof VoiceAgentProxy) {
            applicationContext.rebindPersistentService();
        }
        ApplicationContext.removeActivityStack(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts activities that are started but not stopped. Example: the first start goes 0→1
        // and sets BACKGROUND_TO_FOREGROUND; a second start goes 1→2 and sets FOREGROUND. Until
        // another activity starts, pausing and resuming the same activity sees
        // BACKGROUND_TO_FOREGROUND again, so the account check and notification update repeat.
        applicationContext.mStartedCount++;
        if (applicationContext.mStartedCount == 1) {
            // バックグランドからフォアグランドへ状態変化
            applicationContext.mDisplayStatus = ApplicationContext.DisplayStatus.BACKGROUND_TO_FOREGROUND;
        } else if (applicationContext.mStartedCount > 1) {
            // フォアグランド表示中
            applicationContext.mDisplayStatus = ApplicationContext.DisplayStatus.FOREGROUND;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Filtered activities are neither counted nor recorded as the resumed class.
        if(applicationContext.doNothingByComponentName(activity)){
            return;
        }
        applicationContext.mResumedCount++;
        // Stored before the toast logic so that showScreenRecordingToast judges the activity now
        // resuming.
        mResumeActivityClassName = activity.getComponentName().getClassName();
        // A deferred toast is retried only outside the background-to-foreground status, where
        // fresh registration instead clears the flag and reads the current state.
        if(applicationContext.mDisplayStatus == ApplicationContext.DisplayStatus.BACKGROUND_TO_FOREGROUND){
            if (GetAuthentication.isUserInformation(activity) && (!AuthenticationUtils.isRpCookie(activity))) {
                // ユーザのアカウントに変更がないかチェックする
                UserChangeChecker.getInstance(applicationContext).checkUserChange(IDimDefines.GetIdStatusTrigger.ACTIVITY_FOREGROUND);
            }
            // フォアグランドへ移行時に 最新情報の取得・再設定を実施する
            ResidentForegroundService.updateResidentNotification(applicationContext.getApplicationContext(), 255);
            // 画面録画の通知処理を開始する
            startScreenRecordMonitoring();
        }
        else if(mPendingShowScreenRecordingToast){
            // 画面レコード時にトーストを表示する
            showScreenRecordingToast();
        }
        // Only AppCompatActivity instances become mActivity; onActivityPaused clears it.
        if (activity instanceof AppCompatActivity) {
            applicationContext.mActivity = (AppCompatActivity) activity;
            // ユーザ変更ダイアログを表示する
            if (applicationContext.mUserAccountStateManager != null && applicationContext.mUserAccountStateManager.isUserChanged()
                    && (!ApplicationContext.isShowingGlobalDialog(applicationContext.mActivity))) {
                applicationContext.mUserAccountStateManager.showUserChangedDialog(applicationContext);
            }

            // ユーザ変更ダイアログ表示中の場合、リスナーを再登録
            if (applicationContext.mUserAccountStateManager != null && applicationContext.mUserAccountStateManager.isUserChanged()
                    && ApplicationContext.isShowingGlobalDialog(applicationContext.mActivity)) {
                // Reattaches the account manager's listener to the dialog that this activity's
                // fragment manager holds under the tag from XorStringDecoder.lastIndexOf(5, "").
                StartupDialogFragment dialog = (StartupDialogFragment) applicationContext.mActivity
                        .getSupportFragmentManager().findFragmentByTag(XorStringDecoder.lastIndexOf(5, ""));
                dialog.registerListener(applicationContext.mUserAccountStateManager.getStartupDialogActionListener());
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Counterpart of the increment in onActivityResumed.
        applicationContext.mResumedCount--;
        applicationContext.mActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A rebind is requested on every stop, not only the last one.
        applicationContext.rebindPersistentService();
        // Example: with one started activity the count goes 1→0, the status becomes BACKGROUND,
        // and recording monitoring stops.
        applicationContext.mStartedCount--;
        if (applicationContext.mStartedCount == 0) {
            // フォアグランドからバックグランドへ状態変化
            applicationContext.mDisplayStatus = ApplicationContext.DisplayStatus.BACKGROUND;
            // ID の状態が制限されている場合はアプリを終了する
            if (applicationContext.mIsIdStatusLimited) {
                // The flag is reset before the stack is cleared and the process is ended.
                applicationContext.mIsIdStatusLimited = false;
                ApplicationContext.removeAllActivityStackAndKillProcess();
            }
            // 画面録画の通知処理を停止する
            stopScreenRecordMonitoring();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
