/*
 * Keeps the resident notification and the run-in-background notification in line with device
 * broadcasts and user settings. prepareService starts the service through the application's
 * startLocalService with a set action, and onStartCommand reacts only to that action by
 * registering a ScreenMonitorReceiver and a shared-preference listener. When the receiver fires,
 * it schedules one delayed, randomly spread update on the main thread. The static mHandler serves
 * both as the holder of that pending task and as the guard against scheduling a second one. The
 * preference listener shows or hides the resident notification, or, after a short delay, applies
 * the run-in-background setting.
 */
package com.ixvano.android.mascot.info.resident.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.firebase.perf.transport.IntentFilterHelper;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.auth.IDimDefines;
import com.ixvano.android.mascot.auth.UserChangeChecker;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.info.resident.ResidentContentOperator;
import com.ixvano.android.mascot.info.resident.ResidentNotificationController;
import com.ixvano.android.mascot.info.util.AuthUtils;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

import java.security.SecureRandom;

public class ResidentNotificationReceiveService extends LocalService {
    /**
     * Minutes-to-milliseconds factor: 1000 * 60 = 60000, so a remote value of 5 allows random
     * delays below 300000 ms.
     */
    private static final int CONVERT_TIME_MILLIS = (int)1E3 * 60;
    private static final String ACTION_PREPARE = "";
    private static final String CLASS_NAME = "";
    /**
     * Milliseconds to wait after a run-in-background preference change before the posted task acts
     * on it.
     */
    private static final int RUN_IN_BACKGROUND_SETTING_CHANGED_DELAY = 500;

    /**
     * Static, so it is shared by every receiver instance. It is non-null while an update is
     * pending, which makes onReceive drop further broadcasts, and the posted task clears it before
     * doing any work.
     */
    private static Handler mHandler;
    /**
     * Kept so registerBroadcastReceiver can unregister the previous instance before registering a
     * new one, which avoids stacked registrations when the prepare action arrives again.
     */
    private ScreenMonitorReceiver mScreenMonitorReceiver;
    /**
     * A single listener object held in a field, so the exact same instance can be unregistered and
     * registered again, and a strong reference keeps it alive while SharedPreferences holds
     * listeners weakly.
     */
    private OnPreferenceChangeListener mOnPreferenceChangeListener
            = new OnPreferenceChangeListener();

    public static class ScreenMonitorReceiver extends BroadcastReceiver {
        private static final String CLASS_NAME = "";

        /**
         * Private constructor: only the enclosing service creates instances.
         */
        private ScreenMonitorReceiver() {
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            // An update is already scheduled, so this broadcast is dropped rather than queuing a
            // second update.
            if(null != mHandler) {
                return;
            }
            // Remote config supplies the spread window in minutes; a value of 0 skips the random
            // draw and posts with no delay.
            int delayMillis = RemoteConfigManager.getInstance(context).getDistributeTimeGetResidentNotification();
            if(0 != delayMillis) {
                // Random delay in the range [0, minutes * 60000): for example, 3 minutes gives a
                // value from 0 to 179999 ms, so the update time varies from one broadcast to the
                // next.
                delayMillis = new SecureRandom().nextInt(delayMillis * CONVERT_TIME_MILLIS);
            }
            // Bound to the main looper, so the task runs on the main thread whichever thread
            // delivered the broadcast.
            Handler handler = new Handler(Looper.getMainLooper());
            int step;
            if (Integer.parseInt("") != 0) {
                step = 10;
            } else {
                // The handler is stored in the static guard before posting, so a broadcast
                // arriving before the task runs sees it and returns.
                ResidentNotificationReceiveService.mHandler = handler;
                handler = ResidentNotificationReceiveService.mHandler;
                step = 3;
            }
            Runnable runnable;
            if (step != 0) {
                runnable = () -> {
                    try {
                        // The guard is cleared first, so the next broadcast can schedule again
                        // even when the check below returns early or an exception is caught.
                        ResidentNotificationReceiveService.mHandler = null;
                        // When no update is required, the task stops here without running the user
                        // check or touching the notification.
                        if (!ResidentContentOperator.checkUpdateRequired(context)) {
                            return;
                        }
                        // The user-change check runs only for an authenticated user whose
                        // authentication kind is not 2; every other case goes straight to the
                        // update.
                        if (context != null && AuthenticationUtils.getAuthenticationKind(context) != 2
                                && AuthUtils.isAuthenticated(context)) {
                            UserChangeChecker userChangeChecker = UserChangeChecker.getInstance(context);
                            userChangeChecker.checkUserChange(IDimDefines.GetIdStatusTrigger.UPDATE_RESIDENT_NOTIFICATION);
                        }
                        // Reached whenever an update is required, whether or not the user check
                        // ran.
                        ResidentNotificationUpdateService.updateNotification(context);
                    } catch (ReceiveServiceNullPointerException e) {
                    }
                };
            } else {
                runnable = null;
            }
            // Even with delayMillis 0, the task runs on a later pass of the main loop, not inline
            // within onReceive.
            handler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * With a null context, this method only logs a two-part warning and returns. Otherwise it
     * sends the prepare action to this service through the application's startLocalService, and
     * nothing is registered until onStartCommand sees that action.
     */
    public static void prepareService(Context context) {
        if (null == context) {
            // Two-slot array filled by the branches below, slot 0 first and then slot 1, and then
            // joined into one warning.
            CharSequence[] messages = new CharSequence[2];
            String numberText = "";
            int firstParsed = Integer.parseInt("");
            int secondIndex = 0;
            int secondStep = 6;
            int secondSeed = 1;
            int firstIndex;
            int firstKeySource;
            CharSequence[] target;
            int firstStep;
            if (firstParsed != 0) {
                firstIndex = 1;
                firstKeySource = 256;
                target = null;
                firstStep = 6;
            } else {
                firstStep = 15;
                firstIndex = 0;
                firstKeySource = 268;
                target = messages;
            }
            int firstKey;
            int firstSeed;
            if (firstStep != 0) {
                firstKey = firstKeySource / 54;
                firstSeed = XorStringDecoder.lastIndexOf();
            } else {
                firstSeed = 1;
                firstKey = 1;
            }
            String firstMessage = XorStringDecoder.lastIndexOf(firstKey,
                    firstSeed * 5 % firstSeed != 0
                            ? XorStringDecoder.lastIndexOf(84, "")
                            : "");
            int secondParsed = Integer.parseInt("");
            int multiplier = 5;
            String nextNumberText;
            if (secondParsed != 0) {
                nextNumberText = "";
                secondStep = 5;
            } else {
                target[firstIndex] = firstMessage;
                nextNumberText = "";
                target = messages;
                secondIndex = 1;
            }
            int secondKey;
            if (secondStep != 0) {
                secondKey = 407;
            } else {
                numberText = nextNumberText;
                secondKey = 1;
                secondIndex = 1;
            }
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                multiplier = 1;
            } else {
                secondSeed = XorStringDecoder.lastIndexOf();
                divisor = secondSeed;
            }
            target[secondIndex] = XorStringDecoder.lastIndexOf(secondKey,
                    secondSeed * multiplier % divisor == 0 ? ""
                            : XorStringDecoder.lastIndexOf(28, ""));
            // Joins the parts in array order, index 0 then index 1, into a single logged line.
            String errorMessage = TextUtils.concat(messages).toString();
            MascotLog.warning(errorMessage);
            return;
        }
        // This cast requires the app's Application object to be ApplicationContext, which provides
        // startLocalService.
        ApplicationContext applicationContext = (ApplicationContext)context.getApplicationContext();
        Intent intentPreparePassiveLaunch = new Intent(applicationContext, ResidentNotificationReceiveService.class);
        int actionSeed = XorStringDecoder.lastIndexOf();
        intentPreparePassiveLaunch.setAction(XorStringDecoder.lastIndexOf(1081,
                actionSeed * 4 % actionSeed == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(81, "")));
        // onStartCommand registers the receivers only when the intent carries this same action.
        applicationContext.startLocalService(intentPreparePassiveLaunch);
    }

    /**
     * Registers a fresh ScreenMonitorReceiver for one action and re-registers the preference
     * listener. Because each is unregistered first, calling this again replaces the earlier
     * registrations instead of adding duplicates.
     */
    private void registerBroadcastReceiver() {
        final IntentFilter filter = new IntentFilter();
        int actionSeed = XorStringDecoder.lastIndexOf();
        String encodedAction = actionSeed * 3 % actionSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(3, "");
        String numberText = "";
        int addResult = IntentFilterHelper.addAction(111, encodedAction, filter, "");
        String nextNumberText = "";
        ResidentNotificationReceiveService preferenceContext = null;
        int step;
        String stepText;
        ScreenMonitorReceiver receiver;
        ResidentNotificationReceiveService owner;
        if (addResult != 0) {
            step = 12;
            stepText = "";
            receiver = null;
            owner = null;
        } else {
            receiver = mScreenMonitorReceiver;
            owner = this;
            stepText = "";
            step = 7;
        }
        int preferenceStep = 0;
        if (step != 0) {
            // Drops any previous receiver before the field is replaced; on the first call the
            // field has never been set, so the old instance passed here is null.
            ContextUtil.unregisterReceiverSafely(owner, receiver);
            receiver = new ScreenMonitorReceiver();
            owner = this;
            stepText = "";
            step = 0;
        } else {
            step += 15;
        }
        ResidentNotificationReceiveService registrant;
        if (Integer.parseInt(stepText) != 0) {
            step += 7;
            registrant = null;
            nextNumberText = stepText;
        } else {
            // The field now points at the new receiver, so the next call to this method
            // unregisters this one.
            owner.mScreenMonitorReceiver = receiver;
            step += 10;
            registrant = this;
            owner = registrant;
        }
        if (step != 0) {
            // RECEIVER_NOT_EXPORTED means other apps cannot deliver broadcasts to this receiver;
            // only the system and this app can.
            ContextUtil.registerBroadcastSafely(owner, registrant.mScreenMonitorReceiver, filter,
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            preferenceStep = step + 5;
            numberText = nextNumberText;
        }
        SharedPreferences preferences;
        ResidentNotificationReceiveService listenerOwner;
        if (Integer.parseInt(numberText) != 0) {
            preferenceStep += 15;
            preferences = null;
            listenerOwner = null;
        } else {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            preferenceStep += 11;
            listenerOwner = this;
        }
        if (preferenceStep != 0) {
            // Removing and then adding the same listener object leaves it registered once, however
            // many times the prepare action arrives.
            preferences.unregisterOnSharedPreferenceChangeListener(listenerOwner.mOnPreferenceChangeListener);
            preferenceContext = this;
        }
        PreferenceManager.getDefaultSharedPreferences(preferenceContext)
                .registerOnSharedPreferenceChangeListener(mOnPreferenceChangeListener);
    }

    /**
     * A null intent, or an intent with any other action, does nothing. START_NOT_STICKY tells the
     * system not to recreate the service with a null intent after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null == intent) {
            return Service.START_NOT_STICKY;
        }

        int actionSeed = TimerTextHelper.insert();
        String encodedAction;
        if (actionSeed * 2 % actionSeed != 0) {
            encodedAction = XorStringDecoder.lastIndexOf(29, "");
        } else {
            encodedAction = "";
        }
        if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(encodedAction, -30) : encodedAction)
                .equals(intent.getAction())) {
            registerBroadcastReceiver();
        }

        return Service.START_NOT_STICKY;
    }

    /**
     * Reacts to two preference keys, matched by hash code and then by full string. One key shows
     * or hides the resident notification, the other applies the run-in-background setting after a
     * delay, and all other keys are ignored.
     */
    public class OnPreferenceChangeListener
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        private OnPreferenceChangeListener() {
        }

        /**
         * Acts only when the value passed in still equals VoiceAgentConfig's current setting; a
         * stale value from an earlier toggle returns without any effect.
         */
        static void applyRunInBackgroundSetting(Context context, boolean isRunInBackground) {
            if (isRunInBackground != VoiceAgentConfig.getInstance(context)
                    .getRunInBackgroundSetting()) {
                return;
            }

            if (isRunInBackground) {
                ResidentNotificationController.showRunInBackgroundNotification(context);
            } else {
                ResidentNotificationController.hideRunInBackgroundNotification(context);
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Android reports a null key when preferences are cleared, and there is nothing to
            // match then.
            if(null == key) {
                return;
            }
            // Captured so that both resident-notification branches use the service as their
            // context.
            ResidentNotificationReceiveService residentNotificationReceiveService
                    = ResidentNotificationReceiveService.this;
            // As in the receivers, the hash code narrows the candidates and equals confirms the
            // key, so any collision ends with -1.
            int hashCode = key.hashCode();
            boolean runInBackgroundSetting = true;
            // Index of the matched key: 0 resident notification, 1 run in background
            int keyIndex;
            if (hashCode != 1952740882) {
                if (hashCode == 1986416298) {
                    int keySeed = TimerTextHelper.insert();
                    if (key.equals(TimerTextHelper.insert(keySeed * 5 % keySeed == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(6, ""), 187))) {
                        keyIndex = 0;
                    } else {
                        keyIndex = -1;
                    }
                } else {
                    keyIndex = -1;
                }
            } else {
                int keySeed = TimerTextHelper.insert();
                if (key.equals(TimerTextHelper.insert(keySeed * 3 % keySeed == 0 ? ""
                        : TimerTextHelper.insert("", 98), 10))) {
                    keyIndex = 1;
                } else {
                    keyIndex = -1;
                }
            }
            if (keyIndex != 0) {
                if (keyIndex == 1) {
                    // Defaults to true when the key has no stored value.
                    boolean storedSetting = sharedPreferences.getBoolean(key, true);
                    int parsed = Integer.parseInt("");
                    int step;
                    Handler handler;
                    if (parsed != 0) {
                        step = 15;
                        handler = null;
                    } else {
                        // The task is posted on the main looper, so the show or hide call runs on
                        // the main thread.
                        handler = new Handler(Looper.getMainLooper());
                        runInBackgroundSetting = storedSetting;
                        step = 12;
                    }
                    final boolean isRunInBackground = runInBackgroundSetting;
                    final Context context = ResidentNotificationReceiveService.this;
                    // Apply only if the setting still has this value when the delay has passed
                    Runnable task = step != 0
                            ? new PreferenceChangeTask(isRunInBackground, ResidentNotificationReceiveService.this) : null;
                    // Runs 500 ms later rather than at once.
                    handler.postDelayed(task, RUN_IN_BACKGROUND_SETTING_CHANGED_DELAY);
                }
            } else if (sharedPreferences.getBoolean(key, false)) {
                ResidentNotificationController.showNotification(residentNotificationReceiveService, true);
            } else {
                ResidentNotificationController.hideNotification(residentNotificationReceiveService);
            }
        }
    }
}
