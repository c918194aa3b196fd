/*
 * Tracks which home screen is in the foreground and where trusted homes allow content to be drawn,
 * as a state machine with seven statuses. Timers post top-check events into the current status.
 * Each check reads the top activity either from running tasks, when that permission is granted, or
 * by scanning usage events, and then matches it against the launcher activities. Trusted homes
 * report their active flag and rectangle through database access objects, which fill a per-package
 * map that resolves mCurrentRect against the rectangle from refreshDefaultRect. Events go down to
 * a PlayStatusManager and up to the parent callback, and mTopHome, mUsageBeginTime and
 * mForegroundTimerId are shared between these paths.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.homeinfo.AbsTrustedHomeDbAccess;
import com.ixvano.android.mascot.aom.homeinfo.AbsTrustedHomeInfo;
import com.ixvano.android.mascot.aom.homeinfo.TrustedHomeDbInfo;
import com.ixvano.android.mascot.aom.provider.AomInfoContentProvider;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.services.ManageOverlayPermissionNotification;
import com.ixvano.android.mascot.aom.services.UsageAccessNotification;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.sm.playmanager.PlayStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.usagestatus.UsageStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registers seven statuses in the constructor, and acts as the listener that turns each timer
 * firing into a synchronous event on the current status.
 */
public class HomeStatusManager extends AbsStatusManager implements UtilityTimer.UtilityTimerListener {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Status ids are the indexes into the AbsStatus array built in the constructor, so their
     * values must match that array's order.
     */
    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_THOME_ACTIVE_VISIBLE_STATUS = 1;
    public static final int S2_THOME_ACTIVE_INVISIBLE_STATUS = 2;
    public static final int S3_THOME_S_ACTIVE_STATUS = 3;
    public static final int S4_OTHER_HOME_ACTIVE_STATUS = 4;
    public static final int S5_NOT_HOME_STATUS = 5;
    public static final int S6_SUSPEND_STATUS = 6;


    /**
     * ON_TOP_CHECK_TIMER is raised by both the foreground and the background timer; the
     * EXTRA_TIMER_IS_FOREGROUND boolean tells them apart.
     */
    public static final int ON_TOP_CHECK_TIMER = 7;
    public static final int OTHER_HOME_TOP = 3;

    /**
     * Results of resolverRectByTrustedHomeStatus. HOME_BACK and OTHER_HOME_TOP are the results of
     * checkTopActivityByNormalUse.
     */
    public static final int THOME_ACTIVE_NOT_EMPTY = 0;
    public static final int THOME_ACTIVE_EMPTY = 1;
    public static final int THOME_NOT_ACTIVE = 2;
    public static final int HOME_BACK = 4;
    public static final int THOME_STATUS_CHANGED = 5;
    public static final int THOME_S_ACTIVE = 6;
    public static final int USER_PRESENT = 8;

    public static final int ON_FALSE_REPORT_TIMER = 9;
    /**
     * Timer ids and their intervals in milliseconds, all registered in the constructor. The
     * foreground timer is whichever of ids 0, 1 or 2 mForegroundTimerId holds; ids 3 and 4 are the
     * background and false-report timers.
     */
    private static final int BACKGROUND_TIMER_ID = 3;
    private static final int BACKGROUND_INTERVAL = 2000;
    private static final int NEGATIVE_TIMER_ID = 1;
    private static final int NEGATIVE_INTERVAL = 250;
    private static final int FALSE_REPORT_INTERVAL = 2000;
    private static final int CHARACTER_TIMER_ID = 0;
    private static final int CHARACTER_INTERVAL = 125;
    private static final int POPUPONLY_INTERVAL = 250;
    private static final int POPUPONLY_TIMER_ID = 2;
    private static final int FALSE_REPORT_TIMER_ID = 4;


    private static final boolean INTERVAL_LOG_ENABLE = true;

    /**
     * Boolean extra attached to ON_TOP_CHECK_TIMER events by onTimerEvent.
     */
    public static final String EXTRA_TIMER_IS_FOREGROUND = TimerTextHelper.insert("", 3);

    private static final String LOG_S0_INITIAL_STATUS = "";
    private static final String LOG_S1_THOME_ACTIVE_VISIBLE_STATUS = "";
    private static final String LOG_S2_THOME_ACTIVE_INVISIBLE_STATUS = "";
    private static final String LOG_S3_THOME_S_ACTIVE_STATUS = "";
    private static final String LOG_S4_OTHER_HOME_ACTIVE_STATUS = "";
    private static final String LOG_S5_NOT_HOME_STATUS = "";
    private static final String LOG_S6_SUSPEND_STATUS = "";
    private static final String LOG_THOME_ACTIVE_NOT_EMPTY = "";
    private static final String LOG_THOME_ACTIVE_EMPTY = "";
    private static final String LOG_OTHER_HOME_TOP = "";
    private static final String LOG_ON_TOP_CHECK_TIMER = "";
    private static final String LOG_ON_FALSE_REPORT_TIMER = "";
    private static final String LOG_THOME_NOT_ACTIVE = "";
    private static final String LOG_HOME_BACK = "";
    private static final String LOG_THOME_S_ACTIVE = "";
    private static final String LOG_THOME_STATUS_CHANGED = "";
    private static final String LOG_USER_PRESENT = "";



    private static final String FOLDABLE_DISPLAY_ID_STRING_IN_TASKINFO = "";
    private static final String FOLDABLE_MAIN_DISPLAY_ID = "";

    private static final String USAGE_STATS_SERVICE = "";
    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which is computed in int arithmetic and stays
     * below the int maximum, so it does not overflow.
     */
    private static final long USAGE_STATS_MAX_BACK_MILLS = 3 * 24 * 60 * 60 * 1000; // 3 days
    private static final long USAGE_STATS_BACK_MARGIN_MILLS = 5000;

    private WindowManager mWindowManager;
    /**
     * mDefaultRect is set only by refreshDefaultRect; mCurrentRect is derived from it or from a
     * trusted home's rectangle and handed out as copies.
     */
    private Rect mDefaultRect = new Rect();
    private Rect mCurrentRect = new Rect();
    private ParentManagerCallback mAomServiceStatusManager;
    private PlayStatusManager mPlayStatusManager;
    private UtilityTimer mTimer;
    /**
     * Chooses which of the character, negative or popup-only timers counts as the foreground
     * timer. It is changed by resolverForegroundTimerID and changeForegroundTimerByContentLoad.
     */
    private int mForegroundTimerId = CHARACTER_TIMER_ID;
    /**
     * Keyed by trusted-home package name and filled by startTrustedHomeMonitoring. Packages
     * missing from it are ignored by setTrustedHomeStatus and updateTrustedHomeStatus.
     */
    private HashMap<String, TrustedHomeStatus> mTrustedHomeStatusMap;
    private OtherBroadcastReceiver mOtherReceiver = null;
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * An empty class name marks a trusted home (see checkTopActivity and
     * resolverRectByTrustedHomeStatus). A non-empty one is an untrusted home activity found by
     * checkTopActivityByNormalUse.
     */
    private ComponentName mTopHome = new ComponentName("", "");
    /**
     * Starts as this class's own component, so the first real top home always differs from it in
     * preparePlayOrVisiblepause.
     */
    private ComponentName mLastPlayOrVisiblePauseReqHome;
    private String mPendingScreenOnEventTrigger = "";
    private boolean mIsHomeAppForeground = false;
    /**
     * Lower bound of the usage-events query window. It moves forward after each successful scan
     * and is reset by notifyServiceResume.
     */
    private long mUsageBeginTime;
    /**
     * Last default home seen by updateUsageAccessNotification, so that method acts only when the
     * default home changes.
     */
    private String mPreviousDefaultHomePackage;
    /**
     * Overlay permission as last seen in memory, compared on each changeOverlayPermission call.
     */
    private boolean mPreviewInfoOverlaysPermission;

    /**
     * Holds one trusted home's active flag and rectangle. Each setter reports whether the value
     * changed, so callers can detect updates.
     */
    public static class TrustedHomeStatus {

        //true: active false: not active
        private boolean mIsActive = false;

        //current Rect
        private Rect mRect = new Rect();

        /**
         * set if Rect has changed
         * @param rect CurrentRect
         * @return true: if Rect has changed or false
         */
        public boolean setRect(Rect rect) {
            boolean isChanged = !mRect.equals(rect);
            mRect.set(rect);
            return isChanged;
        }

        /**
         * get mRect
         * @return current Rect
         */
        public Rect getRect() {
            return mRect;
        }

        /**
         * set active flag if active has changed
         * @param isActive currrent active
         * @return true: if active has changed or false
         */
        public boolean setActive(boolean isActive) {
            boolean isChanged = mIsActive != isActive;
            mIsActive = isActive;
            return isChanged;
        }

        /**
         * get mIsActive
         * @return mIsActive
         */
        public boolean isActive() {
            return mIsActive;
        }
    }

    /**
     * Converts a matching broadcast into a synchronous USER_PRESENT event on this state machine;
     * other actions and null arguments are ignored.
     */
    public class OtherBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (context == null || intent == null) {
                return;
            }

            String action = intent.getAction();
            if (XorStringDecoder.lastIndexOf(1363, "").equals(action)) {
                setEventId(intent, USER_PRESENT);
                sendSyncEvent(intent);
            }
        }
    }

    /**
     * Makes two independent comparisons: the persisted permission state against canDrawOverlays,
     * and the in-memory mPreviewInfoOverlaysPermission against it.
     */
    private void changeOverlayPermission() {
        Context context = getContext();
        boolean newSystemAlertWindowPermission = Settings.canDrawOverlays(context);
        // Example: the saved state is SETTING_ON but canDrawOverlays is now false, so the third
        // clause holds, a change is broadcast and SETTING_OFF is saved. An UNKOWN_STATE saved
        // value always triggers this.
        int currentPermisson = HomeUtils.readSystemAlertWindowPermission(context);

        /*
         * when the saved permission differs from "canDrawOverlays", send broadcast and save it
         */
        if (currentPermisson == AomInfoContentProvider.SystemAlertWindowState.UNKOWN_STATE.getValue()
                || (newSystemAlertWindowPermission && currentPermisson != AomInfoContentProvider.SystemAlertWindowState.SETTING_ON.getValue())
                || (!newSystemAlertWindowPermission && currentPermisson != AomInfoContentProvider.SystemAlertWindowState.SETTING_OFF.getValue())) {

            AomSettingUtils.sendSystemAlertWindowChanged(context, newSystemAlertWindowPermission);
            HomeUtils.saveSystemAlertWindowPermission(context,
                    newSystemAlertWindowPermission ? AomInfoContentProvider.SystemAlertWindowState.SETTING_ON : AomInfoContentProvider.SystemAlertWindowState.SETTING_OFF);
        }

        /*
         * when permission is changed, update the notification and clear event data
         */
        if (newSystemAlertWindowPermission != mPreviewInfoOverlaysPermission) {
            // On an in-memory change, the notification is hidden when the permission is granted or
            // started when it is denied, and AomService is asked to clear event data with clear
            // type 0.
            mPreviewInfoOverlaysPermission = newSystemAlertWindowPermission;
            AomSettingUtils.sendSystemAlertWindowChanged(context, newSystemAlertWindowPermission);
            if (newSystemAlertWindowPermission) {
                ManageOverlayPermissionNotification.hide(context);
            } else {
                AomSettingUtils.startManageOverlayPermissionNotificationIfNeeded(context, AomService.ShowEnum.CHARACTER_ON_OR_POPUP_ON, true);
            }

            // Get Service and remove data
            Intent serviceIntent = new Intent(context, AomService.class);
            serviceIntent.setAction(AomConstant.ACTION_EVENTDATA_CLEAR);
            serviceIntent.putExtra(AomConstant.EXTRA_CLEAR_TYPE, 0);

            // The cast requires the application object to be an ApplicationContext.
            ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
            appContext.startLocalService(serviceIntent);
        }
    }

    /**
     * Returns null unless the top class name matches a launcher activity whose priority is at most
     * 0. When it matches, a trusted, installed package comes back with an empty class name, and
     * any other package comes back unchanged.
     */
    private ComponentName checkTopActivity(ComponentName tempTopHome) {

        List<ResolveInfo> homeList = getHomeActivityNameList();
        if ((homeList != null) && (0 < homeList.size())) {

            String topActivityClassName = tempTopHome.getClassName();
            for (ResolveInfo info : homeList) {

                // Get Home Activities
                String name = info.activityInfo.name;
                // For an activity alias the real class is targetActivity, and that is the name
                // that shows up as the top activity.
                String targetActivity = info.activityInfo.targetActivity;
                if (targetActivity != null) {
                    name = targetActivity;
                }

                // Check ForegroundTopActivity in Home Activities
                if (topActivityClassName.equals(name) && info.priority <= 0) {
                    String tempTopHomePackageName = tempTopHome.getPackageName();

                    // a trusted home is returned without a class name
                    if (AomService.TRUSTED_HOME_INFOS.isInstalledAndTrusted(getContext(), tempTopHomePackageName)) {
                        return new ComponentName(tempTopHomePackageName, "");
                    }
                    return tempTopHome;
                }
            }

        }
        return null;
    }

    /**
     * Queries every activity that handles the intent built below. It returns null when there is no
     * PackageManager, and uses a different flags argument from API 33 on.
     */
    private List<ResolveInfo> getHomeActivityNameList() {

        PackageManager pm = getContext().getPackageManager();

        if (pm == null) {
            return null;
        }

        Intent homeIntent = new Intent(TimerTextHelper.insert("", 71));
        homeIntent.addCategory(TimerTextHelper.insert("", 5));

        List<ResolveInfo> infos = null;
        if (Build.VERSION.SDK_INT < 33) {
            infos = pm.queryIntentActivities(homeIntent, 0);
        } else {
            infos = pm.queryIntentActivities(homeIntent, a_2.f());
        }
        return infos;
    }

    /**
     * Uses running tasks when that permission is granted, otherwise usage events; null means the
     * top activity is unknown.
     */
    private ComponentName getTopActivity() {
        try {
            if (PermissionUtils.isGrantedRealGetTasks(getContext())) {
                return getTopActivityRealGetTasks();
            } else {
                return getTopActivityUsageStats();
            }
        } catch (HomeStatusException e) {
            return null;
        }
    }

    private ComponentName getTopActivityRealGetTasks() {

        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(TimerTextHelper.insert("", 5));
        if (activityManager == null) {
            return null;
        }

        ComponentName tempTopHome = null;

        // getRunningTasks result is ordered by the latest displayed, so first one is Foreground Application in SingleDisplay
        boolean isMultiDisplay = DeviceUtils.isMultiDisplay(getContext());
        // With one display the first task is the foreground one, so one is enough. With several
        // displays, up to 100 tasks are scanned for the main display.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(isMultiDisplay ? 100 : 1);
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }

        if (isMultiDisplay == true) {
            for (ActivityManager.RunningTaskInfo task : tasks) {

                // Finds a marker in the task's string form, skips ahead by another string's
                // length, and reads exactly one character as the display id. The first task whose
                // id equals FOLDABLE_MAIN_DISPLAY_ID wins.
                String text = task.toString();
                int index = text.indexOf(TimerTextHelper.insert("", 3));
                if (index >= 0) {
                    // the display id is the character after the marker in the task description
                    index += TimerTextHelper.insert("", 68).length();
                    String displayId = text.substring(index, index + 1);
                    if (FOLDABLE_MAIN_DISPLAY_ID.equals(displayId)) {
                        tempTopHome = task.topActivity;
                        break;
                    }
                }
            }
        } else {
            tempTopHome = tasks.get(0).topActivity;
        }

        if (tempTopHome == null) {
            return null;
        }

        // return null if packageName or className is empty or null
        String packageName = tempTopHome.getPackageName();
        // A component with an empty package or class cannot be matched against home activities, so
        // it is reported as unknown.
        if ((packageName == null) || (packageName.length() <= 0)) {

            return null;
        }

        String className = tempTopHome.getClassName();
        if ((className == null) || (className.length() <= 0)) {

            return null;
        }

        return new ComponentName(packageName, className);
    }

    /**
     * Scans usage events from mUsageBeginTime to now and keeps the most recent foreground
     * activity, dropping it if that same activity later moved to the background. Every null return
     * also clears mIsHomeAppForeground.
     */
    private ComponentName getTopActivityUsageStats() {

        if (!UsageStatusUtils.isUsageAccessEnabled(getContext())) {
            mIsHomeAppForeground = false;
            return null;
        }

        UsageStatsManager usageStatsManager = (UsageStatsManager) getContext().getSystemService(TimerTextHelper.insert("", 87));
        if (usageStatsManager == null) {
            mIsHomeAppForeground = false;
            return null;
        }

        long end = System.currentTimeMillis();
        long begin = mUsageBeginTime;
        // Example: if mUsageBeginTime is four days old, begin becomes now minus three days.
        if (end - begin > USAGE_STATS_MAX_BACK_MILLS) {
            begin = end - USAGE_STATS_MAX_BACK_MILLS;
        }
        UsageEvents events = usageStatsManager.queryEvents(begin, end);

        if (events == null) {
            mIsHomeAppForeground = false;
            return null;
        }

        if (events.hasNextEvent() == false) {
            mIsHomeAppForeground = false;
            return null;
        }

        UsageEvents.Event event = new UsageEvents.Event();
        long lastEventTimeStamp = 0;
        String lastEventPackageName = null;
        String lastEventClassName = null;
        final int MOVE_TO_FOREGROUND = UsageEvents.Event.MOVE_TO_FOREGROUND;

        int backGround = UsageEvents.Event.MOVE_TO_BACKGROUND;
        // From API 29, ACTIVITY_STOPPED also counts as leaving the foreground, in addition to
        // MOVE_TO_BACKGROUND.
        if (Build.VERSION.SDK_INT >= 29) {
            backGround = UsageEvents.Event.ACTIVITY_STOPPED;
        }

        // On multi-display devices home activities are preferred. Once a home activity has come to
        // the foreground, later non-home foreground events do not replace it until a home activity
        // moves to the background.
        if (DeviceUtils.isMultiDisplay(getContext()) == true) {

            List<ResolveInfo> homeList = getHomeActivityNameList();
            if ((homeList == null) || (homeList.size() <= 0)) {
                mIsHomeAppForeground = false;
                return null;
            }

            // Built with the same priority and targetActivity rules that checkTopActivity uses.
            ArrayList<String> homeActivityNamesList = new ArrayList<>();
            String name;
            for (ResolveInfo info : homeList) {
                if (info.priority > 0) {
                    continue;
                }

                name = info.activityInfo.name;
                String targetActivity = info.activityInfo.targetActivity;
                if (targetActivity != null) {
                    name = targetActivity;
                }
                homeActivityNamesList.add(name);
            }

            // mIsHomeAppForeground is not reset before this loop, so a home seen in an earlier
            // call still blocks non-home candidates here.
            while (events.getNextEvent(event)) {
                if (event.getEventType() == MOVE_TO_FOREGROUND) {
                    if (homeActivityNamesList.contains(event.getClassName())) {
                        mIsHomeAppForeground = true;
                        if (lastEventTimeStamp < event.getTimeStamp()) {
                            lastEventTimeStamp = event.getTimeStamp();
                            lastEventPackageName = event.getPackageName();
                            lastEventClassName = event.getClassName();
                        }
                    }

                    if (mIsHomeAppForeground == false) {
                        if (lastEventTimeStamp < event.getTimeStamp()) {
                            lastEventTimeStamp = event.getTimeStamp();
                            lastEventPackageName = event.getPackageName();
                            lastEventClassName = event.getClassName();
                        }
                    }
                } else if ((event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) || (event.getEventType() == backGround)) {
                    if (homeActivityNamesList.contains(event.getClassName())) {
                        mIsHomeAppForeground = false;
                    }

                    // Only a background event newer than the candidate, with the same package and
                    // class, clears it. Example: A comes to the foreground at t=100, B at t=200,
                    // and B goes to the background at t=300. The candidate becomes null, and A is
                    // not restored.
                    if (lastEventTimeStamp < event.getTimeStamp()) {
                        if ((lastEventPackageName != null) && (lastEventPackageName.equals(event.getPackageName()) == true)) {
                            if ((lastEventClassName != null) && (lastEventClassName.equals(event.getClassName()) == true)) {
                                // the last foreground activity went to the background, so search again
                                lastEventPackageName = null;
                                lastEventClassName = null;
                                lastEventTimeStamp = 0;
                            }
                        }
                    }
                }
            }
        } else {

            // Single display: the newest foreground event wins, under the same clearing rule.
            while (events.getNextEvent(event)) {
                if (event.getEventType() == MOVE_TO_FOREGROUND) {
                    if (lastEventTimeStamp < event.getTimeStamp()) {
                        lastEventTimeStamp = event.getTimeStamp();
                        lastEventPackageName = event.getPackageName();
                        lastEventClassName = event.getClassName();
                    }
                } else if ((event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) || (event.getEventType() == backGround)) {
                    if (lastEventTimeStamp < event.getTimeStamp()) {
                        if ((lastEventPackageName != null) && (lastEventPackageName.equals(event.getPackageName()) == true)) {
                            if ((lastEventClassName != null) && (lastEventClassName.equals(event.getClassName()) == true)) {
                                // the last foreground activity went to the background, so search again
                                lastEventPackageName = null;
                                lastEventClassName = null;
                                lastEventTimeStamp = 0;
                            }
                        }
                    }
                }
            }
        }

        // Returns null when no foreground activity survived the scan.
        if ((lastEventPackageName == null) || (lastEventClassName == null)) {
            mIsHomeAppForeground = false;
            return null;
        }

        // the next query starts just before the last foreground event
        mUsageBeginTime = lastEventTimeStamp - 1;

        return new ComponentName(lastEventPackageName, lastEventClassName);
    }

    /**
     * Acts only when neither running tasks nor usage access is available, and only when the
     * default home has changed since the last call. A trusted default home hides the usage-access
     * notification; any other default home starts it if needed.
     */
    private void updateUsageAccessNotification() {
        try {
            if (PermissionUtils.isGrantedRealGetTasks(getContext())) {
                return;
            }

            if (UsageStatusUtils.isUsageAccessEnabled(getContext())) {
                return;
            }

            String defaultHome = AppUtils.getDefaultHome(getContext());
            // Example: the previous value was null and the default home is still null, so nothing
            // changed and the method returns. From null to a package, it proceeds.
            if (defaultHome == null && mPreviousDefaultHomePackage == null) {
                return;
            }

            if (defaultHome != null && defaultHome.equals(mPreviousDefaultHomePackage)) {
                return;
            }
            mPreviousDefaultHomePackage = defaultHome;

            if (defaultHome != null) {
                if (AomService.TRUSTED_HOME_INFOS.isInstalledAndTrusted(getContext(), defaultHome)) {
                    UsageAccessNotification.hide(getContext());
                    return;
                }
            }

            String character = getContext().getResources().getString(R.string.aom_show_character);
            String popup = getContext().getResources().getString(R.string.aom_show_popup);
            if (character != null && popup != null) {
                AomSettingUtils.startUsageAccessNotificationIfNeeded(getContext(), AomService.ShowEnum.CHARACTER_ON_OR_POPUP_ON);
            }
        } catch (HomeStatusException e) {
        }
    }

    /**
     * Has three outcomes: an empty string when the top activity is unknown, null when the top is
     * not a home or is an untrusted home, and the package name when a trusted home is on top.
     */
    public final String checkTopActivityByFalseReportPolling() {
        try {
            updateUsageAccessNotification();
            changeOverlayPermission();
            ComponentName tempTopHome = getTopActivity();

            if (tempTopHome == null) {
                return new String();
            }

            ComponentName topHome = checkTopActivity(tempTopHome);
            if (topHome == null) {
                return null;
            }

            // only a trusted home (without class name) returns its package name
            if (topHome.getClassName().length() > 0) {
                return null;
            }

            return topHome.getPackageName();
        } catch (HomeStatusException e) {
        }

        return null;
    }

    /**
     * Returns OTHER_HOME_TOP and stores it in mTopHome only when an untrusted home activity is on
     * top. Locked keyguard, unknown top, non-home top and trusted home all give HOME_BACK.
     */
    public final int checkTopActivityByNormalUse() {
        // Always check the notification for UsageAccess
        updateUsageAccessNotification();

        changeOverlayPermission();
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(TimerTextHelper.insert("", 817));
        if (keyguardManager == null) {
            return HOME_BACK;
        }

        // isKeyguardLocked is used from API 28; inKeyguardRestrictedInputMode is used on older
        // versions.
        if (Build.VERSION.SDK_INT >= 28) {
            if (keyguardManager.isKeyguardLocked() == true) {
                return HOME_BACK;
            }
        } else {
            if (keyguardManager.inKeyguardRestrictedInputMode() == true) {
                return HOME_BACK;
            }
        }

        ComponentName tempTopHome = getTopActivity();
        if (tempTopHome == null) {

            return HOME_BACK;
        }

        ComponentName topHome = checkTopActivity(tempTopHome);
        if (topHome == null) {

            return HOME_BACK;
        }

        // a trusted home has no class name
        if (topHome.getClassName().length() <= 0) {
            return HOME_BACK;
        }

        // A copy is stored, so later callers cannot alias mTopHome.
        mTopHome = topHome.clone();

        return OTHER_HOME_TOP;

    }

    /**
     * A missing KeyguardManager, a locked keyguard or an unknown top activity all count as home.
     * Only a known top activity that is not a launcher activity gives false.
     */
    public final boolean isTopHome() {
        changeOverlayPermission();
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(XorStringDecoder.lastIndexOf(-47, ""));
        if (keyguardManager == null) {

            return true;
        }

        if (Build.VERSION.SDK_INT >= 28) {
            if (keyguardManager.isKeyguardLocked() == true) {

                return true;
            }
        } else {
            if (keyguardManager.inKeyguardRestrictedInputMode() == true) {

                return true;
            }
        }

        ComponentName tempTopHome = getTopActivity();
        if (tempTopHome == null) {

            return true;
        }

        ComponentName topHome = checkTopActivity(tempTopHome);
        return topHome != null;

    }

    public final void finish() {
        try {
            // Once this is null, deliverToLowerStatusManager drops events and timer selection no
            // longer checks for negative content.
            mPlayStatusManager = null;
        } catch (HomeStatusException e) {
        }
    }

    public final ComponentName getActiveHome() {
        try {
            return mTopHome.clone();
        } catch (HomeStatusException e) {
            return null;
        }
    }

    public final String getPendingScreenOnEventTrigger() {
        return mPendingScreenOnEventTrigger;
    }

    public PlayStatusManager getPlayStatusManager() {
        return mPlayStatusManager;
    }

    /**
     * Assigns only when the value differs, and always assigns when the current value is null.
     */
    public final void setPendingScreenOnEventTrigger(String event) {
        if ((mPendingScreenOnEventTrigger == null) || (mPendingScreenOnEventTrigger.equals(event) == false)) {

            mPendingScreenOnEventTrigger = event;
        }
    }

    /**
     * Returns a copy of mDefaultRect only in status S4, when mTopHome's package is not a trusted
     * home and its class name is non-empty; otherwise it returns null.
     */
    public final Rect getRectIfTopHomeIsUntrusted() {
        int status = getCurrentStatus();
        if (status != S4_OTHER_HOME_ACTIVE_STATUS) {
            return null;
        }

        String packageName = mTopHome.getPackageName();
        String className = mTopHome.getClassName();

        AbsTrustedHomeInfo contains = AomService.TRUSTED_HOME_INFOS.get(packageName);
        if (contains != null) {
            return null;
        }

        if (className.length() <= 0) {
            return null;
        }

        Rect rect = new Rect();
        rect.set(mDefaultRect);

        return rect;
    }

    /**
     * Builds the statuses in id order, creates the lower PlayStatusManager, and registers all five
     * timers. The usage window starts three days back, and the current default home and overlay
     * permission are captured so later calls react only to changes.
     */
    public HomeStatusManager(Context context, ParentManagerCallback parentCallback) {
        super(context);

        mLastPlayOrVisiblePauseReqHome = new ComponentName(context, HomeStatusManager.class);


        AbsStatus[] s = new AbsStatus[] {
                new InitialStatus(context, this), // S0_INITIAL_STATUS
                new TrustedHomeActiveVisibleStatus(context, this), // S1_THOME_ACTIVE_VISIBLE_STATUS
                new TrustedHomeActiveInvisibleStatus(context, this), // S2_THOME_ACTIVE_INVISIBLE_STATUS
                new TrustedHomesActiveStatus(context, this), // S3_THOME_S_ACTIVE_STATUS
                new OtherHomeActiveStatus(context, this), // S4_OTHER_HOME_ACTIVE_STATUS
                new NotHomeStatus(context, this), // S5_NOT_HOME_STATUS
                new SuspendStatus(context, this) // S6_SUSPEND_STATUS
        };

        setStatus(s);

        mAomServiceStatusManager = parentCallback;

        mPlayStatusManager = new PlayStatusManager(context, this);
        mWindowManager = (WindowManager) getContext().getSystemService(XorStringDecoder.lastIndexOf(-52, ""));

        // Uses the looper of the constructing thread, so construction has to happen on a thread
        // that has one.
        mTimer = new UtilityTimer(Looper.myLooper(), this);
        mTimer.addEntry(CHARACTER_INTERVAL, 1, CHARACTER_TIMER_ID, this);
        mTimer.addEntry(NEGATIVE_INTERVAL, 1, NEGATIVE_TIMER_ID, this);
        mTimer.addEntry(POPUPONLY_INTERVAL, 1, POPUPONLY_TIMER_ID, this);
        mTimer.addEntry(BACKGROUND_INTERVAL, 1, BACKGROUND_TIMER_ID, this);
        mTimer.addEntry(FALSE_REPORT_INTERVAL, 1, FALSE_REPORT_TIMER_ID, this);

        mTrustedHomeStatusMap = new HashMap<String, TrustedHomeStatus>();
        mUsageBeginTime = System.currentTimeMillis() - USAGE_STATS_MAX_BACK_MILLS;
        mPreviousDefaultHomePackage = AppUtils.getDefaultHome(getContext());
        mPreviewInfoOverlaysPermission = Settings.canDrawOverlays(getContext());
        AomSettingUtils.sendSystemAlertWindowChanged(context, mPreviewInfoOverlaysPermission);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {

        return XorStringDecoder.lastIndexOf(715, "");
    }

    /**
     * Maps status ids to log names and falls back to the superclass for unknown ids.
     */
    @Override
    public final String getStatusName(int statusId) {
        String name = null;

        switch(statusId) {

        case S0_INITIAL_STATUS:
            name = TimerTextHelper.insert("", 3);
            break;
        case S1_THOME_ACTIVE_VISIBLE_STATUS:
            name = TimerTextHelper.insert("", 6);
            break;
        case S2_THOME_ACTIVE_INVISIBLE_STATUS:
            name = TimerTextHelper.insert("", 123);
            break;
        case S3_THOME_S_ACTIVE_STATUS:
            name = TimerTextHelper.insert("", 1107);
            break;
        case S4_OTHER_HOME_ACTIVE_STATUS:
            name = TimerTextHelper.insert("", 1829);
            break;
        case S5_NOT_HOME_STATUS:
            name = TimerTextHelper.insert("", 3135);
            break;
        case S6_SUSPEND_STATUS:
            name = TimerTextHelper.insert("", 3);
            break;
        default:
            name = super.getStatusName(statusId);
            break;
        }

        return name;
    }

    @Override
    public final String getEventName(int eventId) {
        String name = null;

        switch(eventId) {

        case THOME_ACTIVE_NOT_EMPTY:
            name = TimerTextHelper.insert("", 3);
            break;
        case THOME_ACTIVE_EMPTY:
            name = TimerTextHelper.insert("", 5);
            break;
        case THOME_NOT_ACTIVE:
            name = TimerTextHelper.insert("", 6);
            break;
        case OTHER_HOME_TOP:
            name = TimerTextHelper.insert("", -34);
            break;
        case HOME_BACK:
            name = TimerTextHelper.insert("", 147);
            break;
        case THOME_STATUS_CHANGED:
            name = TimerTextHelper.insert("", 6);
            break;
        case THOME_S_ACTIVE:
            name = TimerTextHelper.insert("", 48);
            break;
        case ON_TOP_CHECK_TIMER:
            name = TimerTextHelper.insert("", 4);
            break;
        case USER_PRESENT:
            name = TimerTextHelper.insert("", 84);
            break;
        case ON_FALSE_REPORT_TIMER:
            name = TimerTextHelper.insert("", 305);
            break;
        default:
            name = AomEvent.getEventName(eventId);
            break;
        }
        return name;
    }

    @Override
    public final void nopOrIllegalOrKeepStatusLog(int eventId) {
        try {
            switch(eventId) {

            default:
                super.nopOrIllegalOrKeepStatusLog(eventId);
                break;
            }
        } catch (HomeStatusException e) {
        }
    }


    /**
     * Events addressed in an unknown direction are dropped.
     */
    @Override
    public void deliverToUnknownDirectionStatusManager(AbsStatus absStatus, Intent intent) {
    }

    /**
     * The lower manager is the PlayStatusManager; after finish() the event is dropped.
     */
    @Override
    public final void deliverToLowerStatusManager(AbsStatus absStatus, Intent intent) {
        if (mPlayStatusManager != null) {
            mPlayStatusManager.sendSyncEvent(intent);

        }
    }

    /**
     * The upper manager is the parent callback given to the constructor.
     */
    @Override
    public final void deliverToUpperStatusManager(AbsStatus absStatus, Intent intent) {
        if (mAomServiceStatusManager != null) {

            mAomServiceStatusManager.sendSyncEvent(intent);
        }
    }

    /**
     * @return the previous timer id if the foreground timer changed, otherwise -1
     */
    private int resolverForegroundTimerID(int setValue) {

        int changedId = mForegroundTimerId;

        if ((setValue & 2) == 2) {
            mForegroundTimerId = POPUPONLY_TIMER_ID;
        }

        if ((setValue & 1) != 0) {
            mForegroundTimerId = CHARACTER_TIMER_ID;

            if (mPlayStatusManager != null) {
                if (mPlayStatusManager.isNegativeContent() == true) {
                    mForegroundTimerId = NEGATIVE_TIMER_ID;
                }
            }
        }

        //timer change
        if (changedId == mForegroundTimerId) {
            changedId = -1;
        }

        return changedId;
    }

    /**
     * @return the previous timer id if the foreground timer changed, otherwise -1
     */
    public final int changeForegroundTimerByContentLoad() {
        int changedId = mForegroundTimerId;

        if (mForegroundTimerId == POPUPONLY_TIMER_ID) {
            return -1;
        }

        mForegroundTimerId = CHARACTER_TIMER_ID;

        if (mPlayStatusManager != null) {
            if (mPlayStatusManager.isNegativeContent() == true) {
                mForegroundTimerId = NEGATIVE_TIMER_ID;
            }
        }

        if (changedId == mForegroundTimerId) {
            changedId = -1;
        }

        return changedId;
    }

    /**
     * Forwards the intent as event 2002 to the other managers before resolving the timer. A
     * missing setting value defaults to 3, which sets both bits.
     */
    public final int settingRefresh(AbsStatus absStatus, Intent intent) {

        setEventId(intent, 2002);

        deliverToOtherStatusManager(absStatus, intent);

        int settingValue = intent.getIntExtra(AomConstant.EXTRA_SETTING_VALUE, 3);

        return resolverForegroundTimerID(settingValue);
    }

    public final void notifyServiceResume() {
        try {
            // Restarts the usage window 5 seconds before now, so older events are not rescanned
            // after a resume.
            mUsageBeginTime = System.currentTimeMillis() - 5000;
        } catch (HomeStatusException e) {
        }
    }

    /**
     * Computes a rectangle the size of the configuration's screen dimensions, anchored to the
     * bottom-right of the usable display area. It also resets mCurrentRect to that rectangle and
     * records the orientation. Example: a usable area of 1080x2400 with 360x720 dp at density 3
     * gives 1080x2160 at offset (0, 240).
     */
    public final void refreshDefaultRect() {
        int width = 0;
        int height = 0;

        // Up to API 29 the display's rect size is used; later versions use window bounds minus the
        // navigation-bar insets.
        if (Build.VERSION.SDK_INT <= 29) {
            Display defDisplay = mWindowManager.getDefaultDisplay();
            Rect rect = new Rect();
            defDisplay.getRectSize(rect);
            width = rect.width();
            height = rect.height();
        } else {
            WindowMetrics windowMetrics = mWindowManager.getCurrentWindowMetrics();


            Rect bounds = windowMetrics.getBounds();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            Insets insets = windowInsets.getInsets(WindowInsets.Type.navigationBars());

            // subtract the navigation bar insets
            width = bounds.width() - (insets.right + insets.left);
            height = bounds.height() - (insets.top + insets.bottom);
        }


        DisplayMetrics dMetrics = getContext().getResources().getDisplayMetrics();
        Configuration cfg = getContext().getResources().getConfiguration();

        // convert dp to pixels
        int ssWidth = (int) (cfg.screenWidthDp * dMetrics.density);
        int ssHeight = (int) (cfg.screenHeightDp * dMetrics.density);

        mDefaultRect.set(0, 0, ssWidth, ssHeight);

        int topX = width - ssWidth;
        int topY = height - ssHeight;

        mDefaultRect.offsetTo(topX, topY);

        mCurrentRect.set(mDefaultRect);

        mOrientation = cfg.orientation;

    }

    /**
     * Starts from the default rectangle. Rect.setIntersect leaves it unchanged when specifiedRect
     * does not overlap it.
     */
    public final void resolverRectBySpecifiedRect(Rect specifiedRect) {
        mCurrentRect.set(mDefaultRect);

        if (specifiedRect != null) {

            mCurrentRect.setIntersect(mDefaultRect, specifiedRect);
        }
    }

    /**
     * With no active trusted home, the default rectangle is used and THOME_NOT_ACTIVE is returned.
     * With two or more, the rectangle is emptied and THOME_S_ACTIVE is returned. With exactly one,
     * mTopHome becomes its package with an empty class and its rectangle is copied; an empty
     * rectangle gives THOME_ACTIVE_EMPTY.
     */
    public final int resolverRectByTrustedHomeStatus() {

        try {

            Iterator<Map.Entry<String, TrustedHomeStatus>> iterator = mTrustedHomeStatusMap.entrySet().iterator();
            Map.Entry<String, TrustedHomeStatus> entry = null;

            while (iterator.hasNext()) {

                Map.Entry<String, TrustedHomeStatus> e = iterator.next();
                if (e.getValue().isActive()) {

                    if (entry == null) {

                        entry = e;
                    } else {

                        mCurrentRect.setEmpty();

                        return THOME_S_ACTIVE;
                    }
                }
            }

            if (entry == null) {

                mCurrentRect.set(mDefaultRect);

                return THOME_NOT_ACTIVE;
            }

            mTopHome = new ComponentName(entry.getKey(), "");
            mCurrentRect.set(entry.getValue().getRect());

            if (mCurrentRect.isEmpty()) {

                return THOME_ACTIVE_EMPTY;
            }
            return THOME_ACTIVE_NOT_EMPTY;

        } catch (HomeStatusException e) {
            return THOME_ACTIVE_NOT_EMPTY;
        }
    }

    /**
     * Only updates packages already in the map; unknown packages return false. An active value of
     * 1 means active, and any other value means inactive.
     */
    public final boolean setTrustedHomeStatus(String packageName, int active, Rect rect) {

        TrustedHomeStatus status = mTrustedHomeStatusMap.get(packageName);
        boolean homeIsChanged = false;

        if (status == null) {
        } else {

            boolean activeIsChanged = status.setActive(active == 1);
            boolean rectIsChanged = status.setRect(rect);
            // Both setters run before the OR, so the rectangle is stored even when the active flag
            // also changed.
            homeIsChanged = activeIsChanged || rectIsChanged;
        }
        return homeIsChanged;
    }

    /**
     * Deactivates every trusted home except packageName and gives each an empty rectangle; null
     * excludes none. An empty packageName returns false without changes. Otherwise it returns true
     * if any home changed.
     */
    public final boolean resetAllTrustedHomeStatus(String packageName) {

        if (packageName == null || packageName.length() != 0) {

            Rect rect = new Rect();
            boolean homeIsChanged = false;

            for (String key : AomService.TRUSTED_HOME_INFOS.keySet()) {
                if (key.equals(packageName)) {
                    continue;
                }

                // Once one home reports a change, the result stays true for the rest of the loop.
                homeIsChanged = setTrustedHomeStatus(key, 0, rect) ? true : homeIsChanged;
            }
            return homeIsChanged;
        }
        return false;

    }

    public final Rect getCurrentRect() {
        try {
            // Returns a copy, so callers cannot modify mCurrentRect.
            return new Rect(mCurrentRect);
        } catch (HomeStatusException e) {
            return null;
        }
    }

    public final int getOrientation() {

        return mOrientation;
    }

    /**
     * Adds an inactive, empty status for every trusted home, including homes without database
     * access. It then registers this manager as observer and loads the stored state where one is
     * available.
     */
    public final void startTrustedHomeMonitoring() {

        for (String key : AomService.TRUSTED_HOME_INFOS.keySet()) {
            AbsTrustedHomeInfo contains = AomService.TRUSTED_HOME_INFOS.get(key);
            TrustedHomeStatus status = new TrustedHomeStatus();
            mTrustedHomeStatusMap.put(key, status);

            AbsTrustedHomeDbAccess dbAccess = contains.getDbAccess();

            if (dbAccess == null) {

                continue;
            }

            dbAccess.registerContentObserver(this);

            // Reading after registering means any change made after this read still reaches the
            // observer.
            TrustedHomeDbInfo info = dbAccess.getTrustedHomeDbInfo(); // Must be after registerContentObserver
            if (info == null) {

                continue;
            }

            int active = info.getStatus();

            Rect rect = info.getRect();

            // An active record without a rectangle is skipped and stays at the inactive default;
            // an inactive one without a rectangle gets an empty rectangle.
            if (active == 1 && rect == null) {

                continue;
            }

            if (rect == null) {
                rect = new Rect();
            }

            status.setActive(active == 1);
            status.setRect(rect);

        }
    }

    /**
     * update TrustedHome information
     */
    public final void updateTrustedHomeStatus() {
        for (String key : AomService.TRUSTED_HOME_INFOS.keySet()) {
            AbsTrustedHomeInfo contains = AomService.TRUSTED_HOME_INFOS.get(key);

            AbsTrustedHomeDbAccess dbAccess = contains.getDbAccess();
            if (dbAccess == null) {
                continue;
            }

            TrustedHomeDbInfo info = dbAccess.getTrustedHomeDbInfo();
            if (info == null) {
                continue;
            }

            boolean active = info.getStatus() == 1;
            Rect rect = info.getRect();

            if (active && rect == null) {
                continue;
            }

            if (rect == null) {
                rect = new Rect();
            }

            TrustedHomeStatus status = mTrustedHomeStatusMap.get(key);
            if (status != null) {
                status.setActive(active);
                status.setRect(rect);
            }
        }
    }

    /**
     * Unregisters every observer and replaces the map with an empty one. Until monitoring
     * restarts, setTrustedHomeStatus returns false and resolverRectByTrustedHomeStatus reports no
     * active home.
     */
    public final void stopTrustedHomeMonitoring() {

        for (String key : AomService.TRUSTED_HOME_INFOS.keySet()) {
            AbsTrustedHomeInfo contains = AomService.TRUSTED_HOME_INFOS.get(key);
            AbsTrustedHomeDbAccess dbAccess = contains.getDbAccess();

            if (dbAccess == null) {

                continue;
            }

            dbAccess.unregisterContentObserver();

        }

        mTrustedHomeStatusMap = new HashMap<String, TrustedHomeStatus>();
    }

    /**
     * Foreground and background timers are kept exclusive: the background one is stopped first,
     * and the foreground timer is started unless getStatus reports 1 for it.
     */
    public final void startForegroundTimer() {
        stopBackgroundTimer();

        if (mTimer.getStatus(mForegroundTimerId) != 1) {

            mTimer.start(mForegroundTimerId);
        }
    }

    /**
     * Takes an explicit id so a caller can stop the previous timer id returned by the
     * timer-selection methods.
     */
    public final void stopForegroundTimer(int id) {
        try {
            mTimer.stop(id);
        } catch (HomeStatusException e) {
        }
    }

    public final void stopForegroundTimer() {
        try {
            stopForegroundTimer(mForegroundTimerId);
        } catch (HomeStatusException e) {
        }
    }

    /**
     * pass the current top home to the current status
     */
    public final void setActiveOtherHome() {
        try {
            AbsStatus status = getCurrentStatusInstance();
            ((AbsHomeStatus) status).setActiveOtherHome(mTopHome.clone());
        } catch (HomeStatusException e) {
        }
    }

    /**
     * start FalseReport Timer
     */
    public final void startFalseReportTimer() {
        // Starts the timer unless getStatus reports 1 for it.
        if (mTimer.getStatus(FALSE_REPORT_TIMER_ID) != 1) {

            mTimer.start(FALSE_REPORT_TIMER_ID);
        }
    }
    /**
     * stop FalseReport Timer
     */
    public final void stopFalseReportTimer() {
        try {
            mTimer.stop(FALSE_REPORT_TIMER_ID);
        } catch (HomeStatusException e) {
        }
    }

    /**
     * start BackGround Timer
     */
    public final void startBackgroundTimer() {
        // Stops the current foreground timer first, mirroring startForegroundTimer.
        stopForegroundTimer();

        if (mTimer.getStatus(BACKGROUND_TIMER_ID) != 1) {

            mTimer.start(BACKGROUND_TIMER_ID);
        }
    }
    /**
     * stop BackGround Timer
     */
    public final void stopBackgroundTimer() {
        try {
            mTimer.stop(BACKGROUND_TIMER_ID);
        } catch (HomeStatusException e) {
        }
    }

    /**
     * stop All Timer
     */
    public final void stopAllTimer() {
        try {
            stopForegroundTimer();
            stopBackgroundTimer();
            stopFalseReportTimer();
        } catch (HomeStatusException e) {
        }
    }


    /**
     * send the check event for the timer that has fired
     */
    @Override
    public final void onTimerEvent(int timerId) {
        try {
            Intent intent = new Intent();

            if (timerId == mForegroundTimerId) {
                setEventId(intent, ON_TOP_CHECK_TIMER);

                intent.putExtra(EXTRA_TIMER_IS_FOREGROUND, true);

                sendSyncEvent(intent);
            } else if (timerId == BACKGROUND_TIMER_ID) {
                setEventId(intent, ON_TOP_CHECK_TIMER);

                intent.putExtra(EXTRA_TIMER_IS_FOREGROUND, false);

                sendSyncEvent(intent);
            } else if (timerId == FALSE_REPORT_TIMER_ID) {
                setEventId(intent, ON_FALSE_REPORT_TIMER);

                sendSyncEvent(intent);
            }
        } catch (HomeStatusException e) {
        }
    }

    @Override
    public void onPreSettingTimer(int id) {
    }

    /**
     * remember the top home for a play or visible pause request
     * @return true: if the top home is empty or differs from the last request
     */
    public final boolean preparePlayOrVisiblepause() {
        boolean success = false;

        try {

            String topHome = mTopHome.getPackageName();
            String topActivity = mTopHome.getClassName();

            if (topHome.length() > 0 || topActivity.length() > 0) {

                if (mLastPlayOrVisiblePauseReqHome.equals(mTopHome)) {
                    success = false;
                } else {

                    mLastPlayOrVisiblePauseReqHome = mTopHome.clone();
                    success = true;
                }

            } else {
                success = true;
            }
        } catch (HomeStatusException e) {
        }

        return success;
    }

    /**
     * start monitoring of other broadcasts
     */
    public final void startmOtherMonitoring() {
        // Registers at most once; a non-null mOtherReceiver blocks repeat registration.
        Context context = getContext();
        if ((context != null) && (mOtherReceiver == null)) {

            IntentFilter filter = new IntentFilter();
            // sets up the filter's action
            com.google.firebase.perf.transport.a_2.c(-35, "", filter, "");
            mOtherReceiver = new OtherBroadcastReceiver();

            // The receiver is registered as exported, so broadcasts from other apps reach it.
            ContextUtil.registerReceiver(context, mOtherReceiver, filter, Context.RECEIVER_EXPORTED);
        }
    }

    /**
     * stop monitoring of other broadcasts
     */
    public final void stopOtherMonitoring() {
        try {
            Context context = getContext();
            if ((context != null) && (mOtherReceiver != null)) {

                context.unregisterReceiver(mOtherReceiver);
                // Clearing the field lets startmOtherMonitoring register again.
                mOtherReceiver = null;
            }
        } catch (HomeStatusException e) {
        }
    }
}
