/*
 * Detects a change of SIM or account and reports it to the application. check and checkRp read the
 * stored account and SIM values from the user SharedPreferences, then either ask GetAuthentication
 * to check for a user change, schedule a one-shot alarm at a random delay, or complete at once
 * through mUserCheckCallback, whose result 2 raises user-change event 1. The alarm reaches
 * UserChangeCheckerReceiver, which calls onExpirationAlarm; requestGetStatusIdIfNeeded can cancel
 * a pending alarm early, and both paths end in requestGetStatusId. shouldSimChanged reloads
 * SIM-bound character data and, when the environment check passes, raises event 4. One lazily
 * created instance holds the application context.
 */
package com.ixvano.android.mascot.auth;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.auth.sdk.AuthenticationRequester;
import com.ixvano.android.mascot.auth.sdk.AuthenticationResult;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class UserChangeChecker {
    private static final String CLASS_NAME = "";
    private static final String ACTION_DISTRIBUTE_GET_STATUS_ID = "";
    private static final boolean DEBUG = false;
    /**
     * Set on the first getInstance call and returned by every later call, so all callers share one
     * mContext and one callback.
     */
    private static UserChangeChecker sUserChangeChecker;
    private Context mContext;
    /**
     * Shared completion callback for check, checkRp and the GetAuthentication user-change check;
     * only result 2 has an effect, raising user-change event 1, and every other result is ignored,
     * including the 0 that check and checkRp pass when there is nothing to check.
     */
    private UserInformationCallback mUserCheckCallback = (context, result, callback, flag) -> {
        if (result == 2) {
            try {
                notifyTrigger(1);
            } catch (UserChangeChecker$ArrayOutOfBoundsException e) {
            }
        }
    };

    private UserChangeChecker(Context context) {
        // The application context outlives any activity that calls getInstance, and notifyTrigger
        // only reports when this context is an ApplicationContext.
        mContext = context.getApplicationContext();
    }

    public static UserChangeChecker getInstance(Context context) {
        if (sUserChangeChecker == null) {
            sUserChangeChecker = new UserChangeChecker(context);
        }
        return sUserChangeChecker;
    }

    /**
     * Handles the alarm broadcast: only when the intent's action matches the expected action does
     * it cancel the matching PendingIntent, so isDistribute no longer sees a pending alarm, and
     * then request the ID status with the EXPIRATION_ALARM trigger.
     */
    public void onExpirationAlarm(Intent intent) {
        String action_distribute_get_status_id = intent.getAction();
        int actionKey;
        if (Integer.parseInt("") != 0) {
            action_distribute_get_status_id = null;
            actionKey = 0;
        } else {
            actionKey = 71;
        }
        int key = XorStringDecoder.key();
        // the expected action is stored encoded and decoded at runtime
        if (XorStringDecoder.decode(actionKey,
                key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 66))
                .equals(action_distribute_get_status_id)) {
            PendingIntent pendingIntent;
            if (Integer.parseInt("") != 0) {
                pendingIntent = null;
            } else {
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            pendingIntent.cancel();
            requestGetStatusId(IDimDefines.GetIdStatusTrigger.EXPIRATION_ALARM);
        }
    }

    /**
     * Schedules one wake-up alarm at a uniformly random delay between 0 and the remote-config
     * distribution time, in seconds, after now, measured on the elapsed-realtime clock so
     * wall-clock changes do not move it.
     */
    private void setAlarmManager() {
        int serviceKey;
        if (Integer.parseInt("") != 0) {
            serviceKey = 1;
        } else {
            serviceKey = -23;
        }
        int key = XorStringDecoder.key();
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) mContext.getSystemService(
                XorStringDecoder.decode(serviceKey, key * 5 % key != 0 ? XorStringDecoder.decode(3, "") : ""));
        // Without an AlarmManager no alarm is set and nothing else happens.
        if (alarmManager == null) {
            return;
        }
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Random random = new SecureRandom();
        long currentTime;
        if (Integer.parseInt("") != 0) {
            currentTime = 0;
        } else {
            // nextInt(n + 1) returns 0 to n, so the configured maximum itself is reachable: with a
            // configured 600 the delay is 0 to 600 seconds, and a draw of 200 becomes 200000 ms
            // below; the configured value must be at least 0, since nextInt rejects a bound of 0
            // or less.
            currentTime = (long) random.nextInt(RemoteConfigManager.getInstance(mContext).getDistributeTimeGetStatusId() + 1);
        }
        long dTime;
        if (Integer.parseInt("") != 0) {
            dTime = 0;
        } else {
            dTime = timeUnit.toMillis(currentTime);
        }
        PendingIntent pendingIntent;
        if (Integer.parseInt("") != 0) {
            pendingIntent = null;
        } else {
            pendingIntent = createPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        PendingIntent pendingIntent1;
        if (Integer.parseInt("") != 0) {
            pendingIntent1 = null;
        } else {
            pendingIntent1 = createPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        // Cancelling the earlier alarm for the same intent first makes a repeated call replace the
        // pending alarm rather than add a second one.
        alarmManager.cancel(pendingIntent);
        // From Android 12 (S) on, the inexact set is used, which needs no exact-alarm permission;
        // earlier versions fire at the exact time with setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + dTime, pendingIntent1);
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + dTime, pendingIntent1);
        }
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent, so this
     * probe has no side effect and returns true only while the scheduled alarm's PendingIntent
     * still exists.
     */
    private boolean isDistribute() {
        boolean distributed = false;
        try {
            // an existing PendingIntent means the alarm is still pending
            PendingIntent pendingIntent = createPendingIntent(PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
            if (pendingIntent != null) {
                distributed = true;
            }
        } catch (UserChangeChecker$ArrayOutOfBoundsException e) {
        }
        return distributed;
    }

    /**
     * Every schedule, probe and cancel goes through this method, so the intent (receiver class and
     * action) and request code 0 match across them and only the flags differ.
     */
    private PendingIntent createPendingIntent(int flags) {
        Intent intent = new Intent(mContext, UserChangeCheckerReceiver.class);
        int key = TimerTextHelper.key();
        // the action string is stored encoded and decoded at runtime
        intent.setAction(TimerTextHelper.decode(key * 2 % key == 0
                ? ""
                : TimerTextHelper.decode("", 91), 4));
        Context context;
        if (Integer.parseInt("") != 0) {
            context = null;
        } else {
            context = mContext;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    /**
     * Posts to the main looper, so the MascotData work runs on the main thread whatever thread
     * calls this, and after this method returns. The current character is reloaded only when it is
     * SIM-bound content with non-empty stored SIM info that differs from simNumber.
     */
    public void reloadCurrentCharaDataIfNeeded(final String simNumber) {
        int key;
        int tagKey;
        if (Integer.parseInt("") != 0) {
            key = 1;
            tagKey = 1;
        } else {
            key = XorStringDecoder.key();
            tagKey = -84;
        }
        XorStringDecoder.decode(tagKey,
                key * 5 % key == 0 ? "" : XorStringDecoder.decode(87, ""));
        Handler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                int runKey;
                int runTagKey;
                if (Integer.parseInt("") != 0) {
                    runKey = 1;
                    runTagKey = 1;
                } else {
                    runKey = XorStringDecoder.key();
                    runTagKey = 1813;
                }
                XorStringDecoder.decode(runTagKey,
                        runKey * 2 % runKey == 0 ? "" : TimerTextHelper.decode("", 105));
                MascotData instance;
                if (Integer.parseInt("") != 0) {
                    instance = null;
                } else {
                    instance = MascotData.getInstance(mContext);
                }
                MascotDataParam dataParam = instance.getCurrentContentDataParam();
                if (dataParam != null) {
                    final MascotDataDbParam dataBaseParam = dataParam.getDbParam();
                    // content type 3: character data bound to the SIM
                    if (dataBaseParam != null && dataBaseParam.getContentType() == 3) {
                        final String simInfo = dataBaseParam.getSimInfo();
                        // Stored "A" with simNumber "B" reloads, and so does a null simNumber; an
                        // empty or null stored value never reloads.
                        if (!TextUtils.isEmpty(simInfo) && !simInfo.equals(simNumber)) {
                            instance.reloadCurrentCharaData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Without a stored account this falls back to the full check; otherwise it asks
     * GetAuthentication for the ID status with the flag true and the given trigger.
     */
    private void requestGetStatusId(IDimDefines.GetIdStatusTrigger getIdStatusTrigger) {
        try {
            SharedPreferences sharedPreferences;
            if (Integer.parseInt("") != 0) {
                sharedPreferences = null;
            } else {
                sharedPreferences = mContext.getSharedPreferences(
                        SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
            }
            String docomoAccount = sharedPreferences.getString(SettingAuthentication.DOCOMO_ACCOUNT, null);
            if (docomoAccount == null) {
                check();
                return;
            }

            new GetAuthentication().getIdStatus(mContext, docomoAccount, true, getIdStatusTrigger);
        } catch (UserChangeChecker$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Returns the environment check with mode 4 at once; when it passes, event 4 is raised
     * directly if there is no RP cookie, or only later, after a successful logout that also resets
     * the authentication kind to 0. The reload of SIM-bound data is posted first in every case.
     */
    public boolean shouldSimChanged() {
        int key;
        int tagKey;
        if (Integer.parseInt("") != 0) {
            key = 1;
            tagKey = 1;
        } else {
            key = XorStringDecoder.key();
            tagKey = 28;
        }
        XorStringDecoder.decode(tagKey,
                key * 4 % key == 0 ? "" : XorStringDecoder.decode(54, ""));

        String simInfoWithAppTypeCheck;
        if (Integer.parseInt("") != 0) {
            simInfoWithAppTypeCheck = null;
        } else {
            simInfoWithAppTypeCheck = DeviceUtils.getSimInfoWithAppTypeCheck(mContext);
        }

        UserChangeChecker userChangeChecker;
        if (Integer.parseInt("") != 0) {
            userChangeChecker = null;
        } else {
            userChangeChecker = this;
        }

        userChangeChecker.reloadCurrentCharaDataIfNeeded(simInfoWithAppTypeCheck);

        GetAuthentication getAuthentication;
        if (Integer.parseInt("") != 0) {
            getAuthentication = null;
        } else {
            getAuthentication = new GetAuthentication();
        }

        final boolean checkAuthenticationEnvironment = getAuthentication.checkAuthenticationEnvironment(mContext, 4);
        if (checkAuthenticationEnvironment) {
            if (AuthenticationUtils.isRpCookie(mContext)) {
                // On any result other than LOGOUT_SUCCESS the kind is left unchanged and no event
                // is sent, although this method has already returned true.
                AuthenticationRequester.getInstance().logout(mContext, authenticationResult -> {
                    if (authenticationResult == AuthenticationResult.LOGOUT_SUCCESS) {
                        AuthenticationUtils.setAuthenticationKind(mContext, 0);
                        notifyTrigger(4);
                    }
                });
            } else {
                notifyTrigger(4);
            }
        }
        return checkAuthenticationEnvironment;
    }

    /**
     * With an RP cookie the decision moves to checkRp. Otherwise: only a SIM value stored runs the
     * user-change check; only an account stored schedules the status alarm; both or neither
     * complete at once with result 0, which mUserCheckCallback ignores.
     */
    public void check() {
        if (AuthenticationUtils.isRpCookie(mContext)) {
            checkRp();
            return;
        }
        SharedPreferences sharedPreferences;
        if (Integer.parseInt("") != 0) {
            sharedPreferences = null;
        } else {
            sharedPreferences = mContext.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
        }

        String docomoAccount = sharedPreferences.getString(
                SettingAuthentication.DOCOMO_ACCOUNT, null);

        String simInfo = sharedPreferences.getString(
                SettingAuthentication.SIMNUMBER, null);

        if (docomoAccount == null && simInfo != null) {
            new GetAuthentication().checkUserChange(mContext, simInfo, mUserCheckCallback);
        } else if (docomoAccount != null && simInfo == null) {
            setAlarmManager();
        } else {
            mUserCheckCallback.onCompleteGetUserInformation(mContext, 0, null, false);
        }
    }

    /**
     * Requests the ID status straight away with the flag false, unlike requestGetStatusId, and
     * passes the stored account even when it is null.
     */
    public void checkUserChange(IDimDefines.GetIdStatusTrigger getIdStatusTrigger) {
        int key = TimerTextHelper.key();
        String str;
        if (key * 5 % key == 0) {
            str = "";
        } else {
            str = TimerTextHelper.decode("", 68);
        }
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(str, 4);
        }

        SharedPreferences sharedPreferences;
        if (Integer.parseInt("") != 0) {
            sharedPreferences = null;
        } else {
            sharedPreferences = mContext.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
        }

        String docomoAccount = sharedPreferences.getString(SettingAuthentication.DOCOMO_ACCOUNT, null);

        GetAuthentication getAuthentication;
        if (Integer.parseInt("") != 0) {
            docomoAccount = null;
            getAuthentication = null;
        } else {
            getAuthentication = new GetAuthentication();
        }
        getAuthentication.getIdStatus(this.mContext, docomoAccount, false, getIdStatusTrigger);
    }

    /**
     * Acts only while an alarm is still pending: it cancels the alarm in AlarmManager and the
     * PendingIntent itself, so isDistribute turns false, then requests the status now with the
     * given trigger instead of waiting for the alarm.
     */
    public void requestGetStatusIdIfNeeded(IDimDefines.GetIdStatusTrigger getIdStatusTrigger) {
        int key;
        if (Integer.parseInt("") != 0) {
            key = 1;
        } else {
            key = TimerTextHelper.key();
        }
        String str;
        if (key * 4 % key != 0) {
            str = XorStringDecoder.decode(10, "");
        } else {
            str = "";
        }

        AlarmManager alarmManager;
        if (Integer.parseInt("") != 0) {
            alarmManager = (AlarmManager) mContext.getSystemService(str);
        } else {
            alarmManager = (AlarmManager)
                    mContext.getSystemService(TimerTextHelper.decode(str, 194));
        }

        if (alarmManager == null) {
            return;
        }

        if (!isDistribute()) {
            return;
        }

        PendingIntent pendingIntent;
        if (Integer.parseInt("") != 0) {
            pendingIntent = null;
        } else {
            pendingIntent = createPendingIntent(
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
        requestGetStatusId(getIdStatusTrigger);
    }

    /**
     * Forwards the event code to the application: 1 for a user change found by the check, 4 from
     * shouldSimChanged; nothing is sent when the context is not an ApplicationContext.
     */
    private void notifyTrigger(int eventUserChangedSim) {
        int key = TimerTextHelper.key();
        String str;
        if (key * 3 % key != 0) {
            str = XorStringDecoder.decode(34, "");
        } else {
            str = "";
        }
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(str, 3);
        }

        Context context = mContext;
        if (context instanceof ApplicationContext) {
            ((ApplicationContext) context).notifyUserChange(eventUserChangedSim);
        }
    }

    /**
     * RP-cookie variant of check: the user-change check runs only when neither the account
     * manager's ID nor the stored account exists but a SIM value is stored; every other
     * combination completes with result 0 and raises nothing.
     */
    public void checkRp() {
        final Context context = mContext;
        final DocomoAccountInfoManager instance;
        if (Integer.parseInt("") != 0) {
            instance = null;
        } else {
            instance = DocomoAccountInfoManager.getInstance(context);
        }

        final String account;
        if (Integer.parseInt("") != 0) {
            account = null;
        } else {
            account = instance.getDAccountId();
        }

        SharedPreferences sharedPreferences;
        if (Integer.parseInt("") != 0) {
            sharedPreferences = null;
        } else {
            sharedPreferences = mContext.getSharedPreferences(
                    SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
        }

        String docomoAccount;
        if (Integer.parseInt("") != 0) {
            docomoAccount = null;
        } else {
            docomoAccount = sharedPreferences.getString(
                    SettingAuthentication.DOCOMO_ACCOUNT, null);
        }

        String simInfo = sharedPreferences.getString(SettingAuthentication.SIMNUMBER, null);

        if (!(account == null && docomoAccount == null && simInfo != null)) {
            mUserCheckCallback.onCompleteGetUserInformation(mContext, 0, null, false);
        } else {
            new GetAuthentication().checkUserChange(mContext, simInfo, mUserCheckCallback);
        }
    }
}
