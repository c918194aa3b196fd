/*
 * Queues analytics events onto one background handler thread and forwards them to Firebase
 * Analytics. Every public logging path builds a Bundle and ends in logEvent(String, Bundle), which
 * wraps the name and bundle in a StatisticsDelivery message; StatisticsHandler unwraps it on the
 * worker looper and logs it. Enum events pass a remote-config sampling check first, start-up
 * events consult the startup data store, and external-app transitions are filtered before becoming
 * key/value pairs. A single lazily created instance owns the thread and also carries two flags
 * that callers read and set.
 */
package com.ixvano.android.mascot.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;

import java.util.Arrays;

public class StatisticsLog {
    private static final String CLASS = "";
    /**
     * Intent actions for which logViewTransitionExternalAppEvent returns false without logging;
     * matched with equals through Arrays.asList.
     */
    private static final String[] EXCLUDE_TRANSITION_EXTERNAL_APP_LOG_ACTION_LIST = {
            TimerTextHelper.insert("", 6),
            TimerTextHelper.insert("", 47),
            TimerTextHelper.insert("", 153),
            TimerTextHelper.insert("", 109),
            TimerTextHelper.insert("", 6),
            TimerTextHelper.insert("", 65),
            TimerTextHelper.insert("", 3),
            TimerTextHelper.insert("", 1375),
            TimerTextHelper.insert("", 85),
            TimerTextHelper.insert("", -97),
            TimerTextHelper.insert("", 3),
            TimerTextHelper.insert("", 741),
    };

    /**
     * The only message code StatisticsHandler acts on; messages with any other code are ignored.
     */
    private static final int MSG_LOG_EVENT = 1;
    private static StatisticsLog sInstance;

    private static final String ACTION_SHOW_OK_GOOGLE_SETTINGS = "";

    /**
     * Flag kept for callers; this class only reads and writes it through its accessors and never
     * consults it while logging.
     */
    public boolean mIsSendingShowDisplayLog = false;

    /**
     * Same as above: stored for callers, never read by the logging code here.
     */
    public boolean mIsTabSendingLastTime = false;

    private final Context mContext;
    private StatisticsHandler mHandler;

    /**
     * Keeps the application context so the singleton does not hold an Activity, then starts a
     * dedicated HandlerThread whose looper runs every Firebase call; the thread is started before
     * getLooper so a looper exists to hand to the handler.
     */
    private StatisticsLog(@NonNull Context context) {
        mContext = context.getApplicationContext();
        final HandlerThread handlerThread = new HandlerThread(TimerTextHelper.insert("", -71));
        handlerThread.start();
        mHandler = new StatisticsHandler(handlerThread.getLooper());
    }

    /**
     * Synchronized so concurrent first calls create only one instance and one worker thread; later
     * calls ignore their context argument.
     */
    public static synchronized StatisticsLog getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new StatisticsLog(context);
        }
        return sInstance;
    }

    /**
     * Returns at once; the event is logged later on the worker thread, in the order messages were
     * sent. A null event name is still queued but dropped by the handler.
     */
    public void logEvent(String event, Bundle bundle) {
        final Message message = Message.obtain();
        message.what = MSG_LOG_EVENT;
        message.obj = new StatisticsDelivery(event, bundle);
        mHandler.sendMessage(message);
    }

    /**
     * Logs only when remote config enables this event's sampling kind; otherwise the event is
     * dropped without notice.
     */
    public void logEvent(AnalyticsEnum.Event event, Bundle bundle) {
        if (RemoteConfigManager.getInstance(mContext).isEnableFirebaseLog(event.getSamplingEventKind())) {
            logEvent(event.getName(), bundle);
        }
    }

    public void logStartUpEvent(Context context, AnalyticsEnum.ShowScreenParam showScreenParam) {
        if (null == context) {
            return;
        }

        DataStore dataStore = new StartupDataStore(context);
        // A SHOW_SCREEN_NOW_TOP whose name equals the stored name is skipped, returning before
        // anything is logged or stored; other screens are always logged.
        String lastSendShowScreenName = dataStore.getString(XorStringDecoder.lastIndexOf(665, ""), null);
        if ((AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_NOW_TOP == showScreenParam) &&
                showScreenParam.getName().equals(lastSendShowScreenName)) {
            return;
        }

        // First launch is true while the stored flag is absent or false; this method never sets
        // that flag.
        boolean isFirst = !dataStore.getBoolean(XorStringDecoder.lastIndexOf(165, ""), false);

        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEnum.Param.SHOW_SCREEN.getName(), showScreenParam.getName());
        bundle.putBoolean(AnalyticsEnum.Param.FIRST_LAUNCH.getName(), isFirst);

        logEvent(AnalyticsEnum.Event.START_UP, bundle);
        // Saved after the event is queued, so the stored name is the screen just sent.
        dataStore.setString(XorStringDecoder.lastIndexOf(315, ""), showScreenParam.getName());
    }

    /**
     * Each params entry must hold a key at index 0 and a value at index 1, or indexing throws; an
     * empty or null value is replaced by a fixed fallback string, so {PACKAGE_NAME, null} still
     * puts a non-null string.
     */
    public void logViewTransitionEvent(
            AnalyticsEnum.ViewTransitionTrigger viewTransitionTrigger, String[]... params) {
        final Bundle bundle = new Bundle();
        bundle.putString(
                AnalyticsEnum.ViewTransitionParam.TRIGGER.getName(), viewTransitionTrigger.getName());

        if (null != params) {
            for (String[] param : params) {
                String lastScreen = TextUtils.isEmpty(param[1]) ?
                        TimerTextHelper.insert("", 82) : param[1];
                bundle.putString(param[0], lastScreen);
            }
        }

        logEvent(AnalyticsEnum.Event.VIEW_TRANSITION, bundle);
    }

    /**
     * Returns true only when a VIEW_TRANSITION event was queued; false means a null argument or an
     * intent filtered out as internal or excluded.
     */
    public boolean logViewTransitionExternalAppEvent(Context context, Intent intent) {
        if (null == context) {
            return false;
        }

        if (null == intent) {
            return false;
        }

        String packageName = null;
        // An explicit component inside this app is not an external transition; for implicit
        // intents the package stays null and later becomes the fallback string.
        ComponentName componentName = intent.getComponent();
        if (null != componentName) {
            packageName = componentName.getPackageName();

            if (context.getPackageName().equals(packageName)) {
                return false;
            }
        } else {
            if (CooperationUtil.isDagAppScheme(context, intent.getDataString())) {
                return false;
            }
        }

        // Actions in the excluded list, plus one further action, are not logged; a null action
        // passes these checks.
        String action = intent.getAction();
        if (Arrays.asList(EXCLUDE_TRANSITION_EXTERNAL_APP_LOG_ACTION_LIST).contains(action)) {
            return false;
        } else if (TimerTextHelper.insert("", 51).equals(action)) {
            return false;
        }

        String scheme = intent.getScheme();

        // The before-screen extra falls back to OTHER when missing or not a recognised
        // ViewTransitionBeforeScreen name.
        String lastActivityName = intent.getStringExtra(TimerTextHelper.insert("", 3));
        if (!AnalyticsEnum.ViewTransitionBeforeScreen.isValid(lastActivityName)) {
            lastActivityName = AnalyticsEnum.ViewTransitionBeforeScreen.OTHER.getName();
        }

        AnalyticsEnum.ViewTransitionTrigger trigger = AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_EXTERNAL_APP;
        String[] param_1 = {AnalyticsEnum.ViewTransitionParam.PACKAGE_NAME.getName(), packageName};
        String[] param_2 = {AnalyticsEnum.ViewTransitionParam.SCHEME.getName(), scheme};
        String[] param_3 = {AnalyticsEnum.ViewTransitionParam.ACTION.getName(), action};
        String[] param_4 = {AnalyticsEnum.ViewTransitionParam.BEFORE_SCREEN.getName(), lastActivityName};

        logViewTransitionEvent(trigger, param_1, param_2, param_3, param_4);
        return true;
    }

    public boolean getIsSendingShowDisplayLog() {
        return mIsSendingShowDisplayLog;
    }

    public void setIsSendingShowDisplayLog(boolean isSendingShowDisplayLog) {
        mIsSendingShowDisplayLog = isSendingShowDisplayLog;
    }

    public boolean getIsTabSendingLastTime() {
        return mIsTabSendingLastTime;
    }

    public void setIsTabSendingLastTime(boolean isSendingTabLog) {
        mIsTabSendingLastTime = isSendingTabLog;
    }

    public class StatisticsHandler extends Handler {
        private static final String CLASS = "";

        public StatisticsHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the worker looper; the cast assumes every MSG_LOG_EVENT message carries a
         * StatisticsDelivery, which logEvent ensures.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_LOG_EVENT) {
                Object object = msg.obj;

                StatisticsDelivery delivery = (StatisticsDelivery) object;
                String event = delivery.getEvent();
                Bundle bundle = delivery.getBundle();

                if (null != event) {
                    FirebaseAnalytics.getInstance(mContext).logEvent(event, bundle);
                }
            }
        }
    }

    /**
     * Holds final references to the event name and bundle carried in Message.obj from logEvent to
     * the handler.
     */
    public static class StatisticsDelivery {
        private final String mEvent;
        private final Bundle mBundle;

        public StatisticsDelivery(String event, Bundle bundle) {
            mEvent = event;
            mBundle = bundle;
        }

        public Bundle getBundle() {
            return mBundle;
        }

        public String getEvent() {
            return mEvent;
        }
    }
}
