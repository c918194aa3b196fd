/*
 * Decides whether read-aloud may run in three cases: for the device, for an incoming
 * StatusBarNotification, and for push-service messages. Each check runs a fixed chain of guards
 * and returns at the first one that fails. All three share the same tail: license agreement,
 * roaming, network availability, call state, the interactive screen being in the foreground, and
 * voice training. Only checkDeviceReadAloud records a roaming failure, in mIsRoaming, which
 * getIsRorming reports afterwards.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.database.ReadAloudDatabase;
import com.ixvano.android.mascot.readaloud.receiver.HeadsetMonitorReceiver;
import com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import java.util.ArrayList;

public class ReadAloudValidator {
    private static final String CLASS_NAME = "";
    /**
     * Set to true only when checkDeviceReadAloud fails on roaming. Nothing sets it back to false
     * after construction, so once set it stays true for this object's lifetime.
     */
    private boolean mIsRoaming;



    public ReadAloudValidator(){
        mIsRoaming = false;
    }

    /**
     * Direct boot rejects the request even in debug mode. With isDebug true, three guards are
     * skipped: the first-device check, the device read-aloud setting and the headset connection.
     */
    public boolean checkDeviceReadAloud(Context context, boolean isDebug){
        int length = TimerTextHelper.insert();
        String text = length * 5 % length != 0 ? TimerTextHelper.insert("", 77) : "";
        if (Integer.parseInt("") == 0){
            TimerTextHelper.insert(text, 4);
        }


        if (ReadAloudUtils.isDirectBoot(context)) {
            return false;
        }

        if (!isDebug) {
            if (!ReadAloudUtils.isFirstDevices(context)) {
                return false;
            }

            VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
            if (!config.getDeviceReadlroudSetting()) {
                return false;
            }

            if (!HeadsetMonitorReceiver.isDeviceConnected()) {
                return false;
            }
        }

        if (!ReadAloudUtils.isAgreedReadAloudLicense(context)) {
            return false;
        }

        // This is the only guard in the method with a side effect, so a caller can use
        // getIsRorming to tell a roaming rejection apart from the others.
        RoamingStateObserver observer = RoamingStateObserver.getInstance(context);
        if (observer.isRoaming()) {
            mIsRoaming = true;
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        if (ReadAloudUtils.isCalling(context)) {
            return false;
        }

        // The application object must be an ApplicationContext, or this cast throws
        // ClassCastException.
        ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext();
        if (applicationContext.getActivityMonitor().isInteractiveScreenForeground()) {
            return false;
        }

        VoiceRecognitionConflictControl conflictControl = VoiceRecognitionConflictControl.getInstance(context);
        if (conflictControl.isTraining()) {
            return false;
        }

        return true;
    }

    /**
     * Unlike the device check, this has no debug bypass. It also filters by the notification's
     * source package, against this app and against the stored app list.
     */
    public boolean checkNotificationReadAloud(Context context, StatusBarNotification sbn){
        int length;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            length = 1;
            divisor = 1;
            offset = 1;
        } else {
            length = XorStringDecoder.lastIndexOf();
            offset = 74;
            divisor = length;
        }
        XorStringDecoder.lastIndexOf(offset,
                length * 2 % divisor != 0 ? TimerTextHelper.insert("", 31) : "");

        // value returned whenever a check fails
        boolean result = Integer.parseInt("") != 0;


        String packageName = context.getPackageName();
        // check for own notification
        if (sbn.getPackageName().contains(packageName)) {
            return result;
        }

        if (ReadAloudUtils.isDirectBoot(context)) {
            return result;
        }

        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        if (!config.getNotificationReadAloudSetting()) {
            return result;
        }

        // A scene setting of exactly 1 removes the headset requirement. Any other value, such as 0
        // or 2, requires a connected headset.
        if (1 != config.getNotificationReadAloudSceneSetting()) {
            if (!HeadsetMonitorReceiver.isDeviceConnected()) {
                return result;
            }
        }

        // The database is opened on every call and closed right after the read, before the list is
        // scanned. The scan then works on the returned list alone.
        ReadAloudDatabase db = new ReadAloudDatabase(context);
        ArrayList<String> appList;
        if (Integer.parseInt("") != 0) {
            appList = null;
            db = null;
        } else {
            appList = db.read(null);
        }
        db.closeDB();

        boolean isValid = false;
        // Matching is exact and case-sensitive, via equals. If the stored list is empty, every
        // notification is rejected here.
        for (String appName : appList) {
            if (sbn.getPackageName().equals(appName)) {
                isValid = true;
                break;
            }
        }

        if (!isValid) {
            return result;
        }

        if (!ReadAloudUtils.isAgreedReadAloudLicense(context)) {
            return result;
        }

        // A roaming failure here does not touch mIsRoaming, so getIsRorming reflects only device
        // checks.
        RoamingStateObserver observer = RoamingStateObserver.getInstance(context);
        if (observer.isRoaming()) {
            return result;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return result;
        }

        if (ReadAloudUtils.isCalling(context)) {
            return result;
        }

        ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext();
        if (applicationContext.getActivityMonitor().isInteractiveScreenForeground()) {
            return result;
        }

        VoiceRecognitionConflictControl controller = VoiceRecognitionConflictControl.getInstance(context);
        if (controller.isTraining()) {
            return result;
        }

        return true;
    }

    /**
     * Runs the same guards as the notification check but without the package filters. It adds the
     * app-level setting after the general setting, and it returns false directly on each failure.
     */
    public boolean checkPushServiceReadAloud(Context context){
        int length = TimerTextHelper.insert();
        String text = length * 2 % length != 0 ? TimerTextHelper.insert("", 41) : "";
        if (Integer.parseInt("") == 0){
            TimerTextHelper.insert(text, 3249);
        }


        if (ReadAloudUtils.isDirectBoot(context)) {
            return false;
        }

        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        if (!config.getNotificationReadAloudSetting()) {
            return false;
        }

        if (!config.getNotificationReadAloudAppSetting()) {
            return false;
        }

        // As in the notification check, only scene setting 1 allows reading aloud without a
        // headset.
        if (1 != config.getNotificationReadAloudSceneSetting()) {
            if (!HeadsetMonitorReceiver.isDeviceConnected()) {
                return false;
            }
        }

        if (!ReadAloudUtils.isAgreedReadAloudLicense(context)) {
            return false;
        }

        RoamingStateObserver observer = RoamingStateObserver.getInstance(context);
        if (observer.isRoaming()) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        if (ReadAloudUtils.isCalling(context)) {
            return false;
        }

        ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext();
        if (applicationContext.getActivityMonitor().isInteractiveScreenForeground()) {
            return false;
        }

        VoiceRecognitionConflictControl controller = VoiceRecognitionConflictControl.getInstance(context);
        if (controller.isTraining()) {
            return false;
        }

        return true;
    }

    /**
     * Reports whether any earlier checkDeviceReadAloud call on this object failed because of
     * roaming.
     */
    public boolean getIsRorming(){
        return mIsRoaming;
    }
}
