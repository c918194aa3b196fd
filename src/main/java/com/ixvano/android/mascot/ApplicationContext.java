package com.ixvano.android.mascot;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;

import jp.co.ixvano.dappmodule.library.DAppModuleApplication;
import android.app.ApplicationExitInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.aom.services.LibraryUpdateReceiver;
import com.ixvano.android.mascot.auth.SessionId;
import com.ixvano.android.mascot.auth.UserAccountStateManager;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.ciel.CielMonitorReceiver;
import com.ixvano.android.mascot.frameworks.service.ServiceEngine;
import com.ixvano.android.mascot.guidance.GuidanceConflictResolver;
import com.ixvano.android.mascot.startup.ui.StartupDialogFragment;
import com.ixvano.android.mascot.utils.media.ReadOutConflictManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The application: owns the objects that live as long as the process (local service engine,
 * data lifecycle, user account state, activity monitor) and the stack of the app's activities.
 */
public class ApplicationContext extends DAppModuleApplication {

    /** Display state of the app's screens, kept by {@link ScreenRecordMonitor}. */
    public enum DisplayStatus {
        BACKGROUND,
        BACKGROUND_TO_FOREGROUND,
        FOREGROUND
    }

    /**
     * Pass-through screens (trampolines, proxies). While one of them is resumed the screen-recording
     * toast waits, and their resume does not count as a screen of the app.
     */
    public static final List<String> EXCLUDE_SCREEN_RECORD_MONITORING_CLASS_NAME_LIST =
            Collections.unmodifiableList(Arrays.asList(
                    "com.ixvano.android.mascot.frameworks.activity.NotificationTrampolineActivity",
                    "com.ixvano.android.mascot.frameworks.activity.AomTrampolineActivity",
                    "com.ixvano.android.mascot.frameworks.activity.TaskResetActivity",
                    "com.ixvano.android.mascot.info.resident.activity.ResidentNotificationProxyActivity"));

    private static final String LAUNCHER_ACTIVITY_CLASS_NAME =
            "com.ixvano.android.mascot.startup.LauncherActivity";

    /** Activities of the app, oldest first. */
    private static final List<Activity> sActivityStack = new ArrayList<>();

    /** Session id of the signed-in user (kept in memory only). */
    private static SessionId sSessionId;

    // Written by ScreenRecordMonitor.
    int mStartedCount;
    int mResumedCount;
    DisplayStatus mDisplayStatus = DisplayStatus.BACKGROUND;
    AppCompatActivity mActivity;
    UserAccountStateManager mUserAccountStateManager;
    boolean mIsIdStatusLimited;

    private ServiceEngine mServiceEngine;
    private DataLifecycleManager mDataLifecycleManager;
    private ActivityMonitor mActivityMonitor;
    private CielMonitorReceiver mCielMonitorReceiver;
    private LibraryUpdateReceiver mLibraryUpdateReceiver;
    private boolean mInitializedFollowingUnlocked;

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceEngine = new ServiceEngine(this);

        mDataLifecycleManager = new DataLifecycleManager();
        try {
            mDataLifecycleManager.onCreate(this);
        } catch (RuntimeException e) {
            // The receivers' XML is named by meta-data under a hidden (blank) name: loadXmlMetaData gives
            // no parser, and DataLifecycleManager's set-up ends there (its receivers stay unregistered).
            android.util.Log.w("ApplicationContext", "data lifecycle receivers not registered", e);
        }
        mDataLifecycleManager.startupDataLifecycleCheck(this);

        mUserAccountStateManager = new UserAccountStateManager(this);

        mActivityMonitor = new ActivityMonitor(this);
        mActivityMonitor.startMotoring();

        registerActivityLifecycleCallbacks(new ScreenRecordMonitor(this));

        registerLibraryUpdateReceiver();
        readExitReasons();
    }

    /** Logs the exit history of the process: abnormal ends first, else ends forced by the system. */
    private void readExitReasons() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ApplicationExitInfo> infos = am.getHistoricalProcessExitReasons(getPackageName(), 0, 0);
        List<Long> times = (List<Long>) infos.stream().filter(new ExitReasonFilter(0))
                .map(new ExitTimestampMapper()).collect(Collectors.toList());
        if (times.isEmpty()) {
            times = (List<Long>) infos.stream().filter(new ExitReasonFilter(1))
                    .map(new ExitTimestampMapper()).collect(Collectors.toList());
        }
        if (!times.isEmpty()) {
            MascotLog.info("last abnormal process exit: " + times.get(0) + " (" + times.size() + " recorded)");
        }
    }

    /** An end by crash or ANR. */
    static boolean acceptExitInfo(ApplicationExitInfo info) {
        int reason = info.getReason();
        return reason == ApplicationExitInfo.REASON_CRASH
                || reason == ApplicationExitInfo.REASON_CRASH_NATIVE
                || reason == ApplicationExitInfo.REASON_ANR;
    }

    /** An end forced by the system (memory, resources, signal). */
    static boolean acceptExitInfoFallback(ApplicationExitInfo info) {
        int reason = info.getReason();
        return reason == ApplicationExitInfo.REASON_LOW_MEMORY
                || reason == ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE
                || reason == ApplicationExitInfo.REASON_SIGNALED;
    }

    /**
     * Work that needs the user's storage unlocked: runs once, when the user is unlocked.
     *
     * @return true when it ran now
     */
    public synchronized boolean initFollowingUnlocked() {
        if (mInitializedFollowingUnlocked) {
            return false;
        }
        UserManager um = (UserManager) getSystemService(Context.USER_SERVICE);
        if (um != null && !um.isUserUnlocked()) {
            return false;
        }
        mInitializedFollowingUnlocked = true;
        if (mDataLifecycleManager != null) {
            mDataLifecycleManager.bootCompleted();
        }
        return true;
    }

    private void registerLibraryUpdateReceiver() {
        if (mLibraryUpdateReceiver != null) {
            return;
        }
        mLibraryUpdateReceiver = new LibraryUpdateReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mLibraryUpdateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mLibraryUpdateReceiver, filter);
        }
    }

    public void unregisterLibraryUpdateReceiver() {
        if (mLibraryUpdateReceiver != null) {
            try {
                unregisterReceiver(mLibraryUpdateReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            mLibraryUpdateReceiver = null;
        }
    }

    // ---- objects of the process ----

    public ComponentName startLocalService(Intent intent) {
        return mServiceEngine.startService(intent);
    }

    public void finishLocalService(String className) {
        mServiceEngine.finishService(className);
    }

    public void rebindPersistentService() {
        if (mServiceEngine != null) {
            mServiceEngine.rebindXBind();
        }
    }

    public ActivityMonitor getActivityMonitor() {
        return mActivityMonitor;
    }

    public DataLifecycleManager getDataLifecycleManager() {
        return mDataLifecycleManager;
    }

    public UserAccountStateManager getUserAccountStateManager() {
        return mUserAccountStateManager;
    }

    public void notifyUserChange(int userChangedType) {
        if (mUserAccountStateManager != null) {
            mUserAccountStateManager.notifyUserChange(this, userChangedType);
        }
    }

    public boolean isUserChanged() {
        return mUserAccountStateManager != null && mUserAccountStateManager.isUserChanged();
    }

    public boolean isAppForeground() {
        return mStartedCount > 0;
    }

    public DisplayStatus getDisplayStatus() {
        return mDisplayStatus;
    }

    public AppCompatActivity getCurrentActivity() {
        return mActivity;
    }

    /** Pass-through screens are not counted as screens of the app. */
    public boolean doNothingByComponentName(Activity activity) {
        ComponentName name = activity.getComponentName();
        return name != null && EXCLUDE_SCREEN_RECORD_MONITORING_CLASS_NAME_LIST.contains(name.getClassName());
    }

    /** Ends the process when the ID status was limited and no screen is shown. */
    public void killProcessIfLimited() {
        if (mIsIdStatusLimited && !isAppForeground()) {
            mIsIdStatusLimited = false;
            removeAllActivityStackAndKillProcess();
        }
    }

    /** Applies the SMS pushes saved while the character data was not ready. */
    public void updateSavedSmsPush() {
        MascotData.getInstance(this).checkSavedSmsPushInfo();
    }

    /** Starts watching the Bluetooth headset once the permission is given. */
    public void startBluetoothMonitoringIfPermissionGranted() {
        if (mCielMonitorReceiver != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mCielMonitorReceiver = new CielMonitorReceiver(this);
        mCielMonitorReceiver.startMonitoring();
    }

    // ---- static helpers ----

    public static SessionId getSessionId() {
        return sSessionId;
    }

    public static void setSessionId(SessionId sessionId) {
        sSessionId = sessionId;
    }

    /** True when one of the start-up dialogs (the app-wide dialogs) is showing on the screen. */
    public static boolean isShowingGlobalDialog(AppCompatActivity activity) {
        if (activity == null) {
            return false;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StartupDialogFragment && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True while the app's route guidance (a read-out of the guidance) is playing. */
    public static boolean isNavigationGuidance(Context context) {
        ReadOutConflictManager manager = ReadOutConflictManager.getInstance();
        if (manager == null) {
            return false;
        }
        for (ReadOutConflictManager.ReadOutData data : manager.getPlayingList().values()) {
            if (data.mResolver instanceof GuidanceConflictResolver) {
                return true;
            }
        }
        return false;
    }

    // ---- activity stack ----

    public static void addActivityStack(Activity activity) {
        synchronized (sActivityStack) {
            if (!sActivityStack.contains(activity)) {
                sActivityStack.add(activity);
            }
        }
    }

    public static void removeActivityStack(Activity activity) {
        synchronized (sActivityStack) {
            sActivityStack.remove(activity);
        }
    }

    /** Finishes every screen except the launcher. */
    public static void removeActivityStack() {
        for (Activity activity : snapshot()) {
            if (!LAUNCHER_ACTIVITY_CLASS_NAME.equals(activity.getClass().getName())) {
                activity.finish();
                removeActivityStack(activity);
            }
        }
    }

    /** True when screens other than the launcher are open. */
    public static boolean checkActivityStack() {
        for (Activity activity : snapshot()) {
            if (!LAUNCHER_ACTIVITY_CLASS_NAME.equals(activity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /** True when other screens than the given one are open. */
    public static boolean checkOtherActivityStack(Activity activity) {
        for (Activity other : snapshot()) {
            if (other != activity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes the open screens of the given class.
     *
     * @return true when one was open
     */
    public static boolean finishFromActivityStack(String className) {
        boolean found = false;
        for (Activity activity : snapshot()) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
                removeActivityStack(activity);
                found = true;
            }
        }
        return found;
    }

    public static void removeAllActivityStack() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
        synchronized (sActivityStack) {
            sActivityStack.clear();
        }
    }

    public static void removeAllActivityStackAndKillProcess() {
        removeAllActivityStack();
        Process.killProcess(Process.myPid());
    }

    private static List<Activity> snapshot() {
        synchronized (sActivityStack) {
            return new ArrayList<>(sActivityStack);
        }
    }
}
