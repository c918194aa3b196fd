/*
 * Runs in-process LocalService objects, each started by an Intent's component class name, and
 * keeps a persistent companion alive while any of them exists. startService creates each service
 * by reflection on first use, stores it in mServiceMap, and posts its onCreate and onStartCommand
 * calls to the main looper; finishService posts onDestroy and removes it. Whether the map is empty
 * drives shared setup and teardown. The first service starts PersistentJobService, binds
 * PersistentService and registers two broadcast receivers, and removing the last one undoes these
 * steps. The receivers switch between running the job service and scheduling an alarm broadcast to
 * StartProcessReceiver after START_PROCESS_TIME.
 */
package com.ixvano.android.mascot.frameworks.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * startService is synchronized, but the lifecycle callbacks it triggers run later on the main
 * thread, not inside that lock.
 */
public class ServiceEngine {

    private static final String CLASS;

    /**
     * Delay in milliseconds that is added to SystemClock.elapsedRealtime() when the alarm is set;
     * 180000 ms is three minutes.
     */
    private static final int START_PROCESS_TIME;

    /**
     * Application context taken in the constructor and used for binding, receivers, alarms and the
     * job service, so the engine keeps no shorter-lived component's context.
     */
    private final Context mContext;

    /**
     * Running services keyed by fully qualified class name, with one instance per name. When the
     * map goes from empty to non-empty or back, the shared machinery starts or stops.
     */
    private HashMap<String, LocalService> mServiceMap;

    /**
     * Set in onServiceConnected and cleared on disconnect or unbind; while it is null, rebindXBind
     * does nothing.
     */
    private PersistentService.MyBinder mPersistentServiceBinder;

    /**
     * Non-null while a bind is in effect or pending. bindPersistentService and
     * unbindPersistentService use it as their guard, so binding happens at most once per cycle.
     */
    private ServiceConnection mConnection;

    /**
     * Null when not registered; the register and unregister methods check it, so repeated calls do
     * nothing.
     */
    private BroadcastReceiver mCallStatusReceiver;

    private BroadcastReceiver mScreenStatusReceiver;

    static {
        CLASS = "";
        START_PROCESS_TIME = 180000;
    }

    public ServiceEngine(Context context) {
        this.mServiceMap = new HashMap<>();
        this.mContext = context.getApplicationContext();
    }

    /**
     * Called only from the runnable that finishService posts to the main looper.
     */
    private static void destroyLocalService(LocalService service) {
        service.onDestroy();
    }

    /**
     * onCreate runs only for the call that created the instance. Every start, first or repeated,
     * then gets onStartCommand with flags and startId both 0.
     */
    private static void startLocalService(boolean isFirstStart, LocalService service, Intent intent) {
        if (isFirstStart) {
            service.onCreate();
        }

        service.onStartCommand(intent, 0, 0);
    }

    /**
     * Binds with BIND_AUTO_CREATE, so the system creates PersistentService if it is not running.
     * The binder arrives later in onServiceConnected, not during this call.
     */
    private void bindPersistentService() {
        if (mConnection == null) {
            mConnection = createConnection();
            Intent intent = new Intent(mContext, PersistentService.class);
            int seed = XorStringDecoder.lastIndexOf();
            if (!(a_2.a(-102, seed * 2 % seed != 0 ? TimerTextHelper.insert("", 46) : "", intent, "") != 0 ?
                    null : mContext).bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
                // A refused bind leaves no live connection, so clearing the field lets the next
                // first-service start try again.
                mConnection = null;
            }
        }
    }

    /**
     * Clearing both fields lets a later bindPersistentService build a fresh connection and keeps
     * rebindXBind from reaching the old binder.
     */
    private void unbindPersistentService() {
        if (mConnection != null) {
            if (Integer.parseInt("") == 0) {
                mContext.unbindService(mConnection);
            }
            mConnection = null;
            mPersistentServiceBinder = null;
        }
    }

    /**
     * The new receiver is stored before registration, so a second call returns early. The helper
     * calls below fill the filter with actions before ContextUtil registers it.
     */
    private void registerScreenStatusReceiver() {
        if (mScreenStatusReceiver != null) {
            return;
        }

        mScreenStatusReceiver = createScreenStatusReceiver();
        Context context;

        IntentFilter filter = new IntentFilter();

        int seed = TimerTextHelper.insert();
        int result = a_2.h(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(67, "") : "", 86, filter);

        if (a_2.i(result * 4 % result == 0 ? "" : TimerTextHelper.insert("", 18), 3, filter, "") != 0) {
            context = null;
        } else {
            context = mContext;
        }

        ContextUtil.registerReceiver(context, mScreenStatusReceiver, filter, 4);
    }

    /**
     * Returns early when nothing is registered. Afterwards the field is null, so
     * registerScreenStatusReceiver can register again.
     */
    private void unregisterScreenStatusReceiver() {
        if (mScreenStatusReceiver == null) {
            return;
        }
        if (Integer.parseInt("") == 0) {
            mContext.unregisterReceiver(mScreenStatusReceiver);
        }
        mScreenStatusReceiver = null;
    }

    /**
     * Registers for a single action, passed to the IntentFilter constructor, through the same
     * ContextUtil path as the screen receiver.
     */
    private void registerCallStatusReceiver() {
        if (mCallStatusReceiver != null) {
            return;
        }

        mCallStatusReceiver = createCallStatusReceiver();

        IntentFilter filter;
        Context context;
        int seed = TimerTextHelper.insert();
        filter = new IntentFilter(TimerTextHelper.insert(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 88) : "", 169));

        if (Integer.parseInt("") != 0) {
            filter = null;
            context = null;
        } else {
            context = mContext;
        }
        ContextUtil.registerReceiver(context, mCallStatusReceiver,
                filter, 4);
    }

    /**
     * Same pattern as unregisterScreenStatusReceiver, applied to the call receiver.
     */
    private void unregisterCallStatusReceiver() {
        if (mCallStatusReceiver == null) {
            return;
        }

        if (Integer.parseInt("") == 0) {
            mContext.unregisterReceiver(mCallStatusReceiver);
        }
        mCallStatusReceiver = null;
    }

    /**
     * Builds the callbacks for bindPersistentService. On connection they hand this engine to the
     * service through its binder.
     */
    private ServiceConnection createConnection() {
        try {
            return new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    if (Integer.parseInt("") == 0) {
                        mPersistentServiceBinder = (PersistentService.MyBinder) binder;
                    }

                    if (mPersistentServiceBinder != null) {
                        // Passing ServiceEngine.this gives the service a reference back to this
                        // engine while it is connected.
                        mPersistentServiceBinder.setEngine(ServiceEngine.this);
                    }

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try {
                        // Only the binder is dropped; mConnection stays set, so
                        // unbindPersistentService later removes the same binding.
                        mPersistentServiceBinder = null;
                    } catch (EngineException e) {
                    }
                }
            };
        } catch (EngineException e) {
            return null;
        }
    }

    private BroadcastReceiver createCallStatusReceiver() {
        try {
            return new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BaseBundle extras = intent.getExtras();
                    int key = Integer.parseInt("") != 0 ? 1 : 11;
                    int seed = XorStringDecoder.lastIndexOf();
                    // The extra's key comes from the decoder call, and its string value is
                    // compared with TelephonyManager's state constant below.
                    String state = extras.getString(XorStringDecoder.lastIndexOf(key,
                            seed * 3 % seed != 0 ? TimerTextHelper.insert("", 108) : ""));
                    // In the idle state, the job service runs and any pending restart alarm is
                    // cancelled. Any other value, including a missing extra that yields null,
                    // stops the job service and schedules the alarm.
                    if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                        PersistentJobService.start(mContext);
                        cancelAlarmManagerStartProcess();
                    } else {
                        PersistentJobService.finish(mContext);
                        setupAlarmManagerStartProcess();
                    }

                }
            };
        } catch (EngineException e) {
            return null;
        }
    }

    /**
     * Reacts to two actions built by TimerTextHelper.insert. An intent with any other action fails
     * both checks and changes nothing.
     */
    public BroadcastReceiver createScreenStatusReceiver() {
        try {
            return new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int seed = TimerTextHelper.insert();
                    String firstAction = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(106, "");
                    if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(firstAction, 89) : firstAction)
                            .equals(intent.getAction())) {
                        // On the first action, the job service stops and the restart alarm takes
                        // over.
                        PersistentJobService.finish(mContext);
                        setupAlarmManagerStartProcess();
                    } else {
                        int otherSeed = TimerTextHelper.insert();
                        String secondAction = otherSeed * 2 % otherSeed == 0 ? "" : XorStringDecoder.lastIndexOf(8, "");
                        if ((Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondAction, 2597) : secondAction)
                                .equals(intent.getAction())) {
                            // On the second action, the reverse happens: the job service runs and
                            // the pending alarm is dropped.
                            PersistentJobService.start(mContext);
                            cancelAlarmManagerStartProcess();
                        }
                    }

                }
            };
        } catch (EngineException e) {
            return null;
        }
    }

    /**
     * Every call targets StartProcessReceiver with request code 0. PendingIntents made with
     * different flags therefore still match the same alarm for AlarmManager.cancel.
     */
    private PendingIntent createPendingIntent(int flags) {
        Context context;
        Intent intent = new Intent(mContext, StartProcessReceiver.class);
        if (Integer.parseInt("") != 0) {
            intent = null;
            context = null;
        } else {
            context = mContext;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    // Schedules a broadcast that restarts the process after START_PROCESS_TIME.
    private void setupAlarmManagerStartProcess() {
        int seed = TimerTextHelper.insert();
        String unusedValue = seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(1, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(unusedValue, 131);
        }

        boolean enabled;
        int settingSeed;
        int settingFactor;
        if (Integer.parseInt("") != 0) {
            settingSeed = 1;
            settingFactor = 1;
        } else {
            settingSeed = TimerTextHelper.insert();
            settingFactor = 2;
        }
        // Two AOM settings are read. If the first is on, enabled is true without reading the
        // second; otherwise enabled takes the second's value. The alarm is therefore scheduled
        // when either setting is on.
        if (!AomService.getAomSetting(mContext, TimerTextHelper.insert(settingSeed * settingFactor % settingSeed != 0
                ? TimerTextHelper.insert("", 82) : "", 49))) {
            int otherSeed;
            int otherFactor;
            if (Integer.parseInt("") != 0) {
                otherSeed = 1;
                otherFactor = 1;
            } else {
                otherSeed = TimerTextHelper.insert();
                otherFactor = 2;
            }
            enabled = AomService.getAomSetting(mContext, TimerTextHelper.insert(otherSeed * otherFactor % otherSeed == 0
                    ? "" : XorStringDecoder.lastIndexOf(62, ""), 715));
        } else {
            enabled = true;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // Nothing is scheduled on API 29 or lower, or when both settings are off; on API 29, for
        // example, the method returns here whatever the settings say.
        if (sdkInt <= 29 || !enabled) {
            return;
        }

        int alarmSeed;
        int alarmFactor;
        if (Integer.parseInt("") != 0) {
            alarmSeed = 1;
            alarmFactor = 1;
        } else {
            alarmSeed = TimerTextHelper.insert();
            alarmFactor = 4;
        }
        String serviceName = alarmSeed * alarmFactor % alarmSeed == 0 ? "" : TimerTextHelper.insert("", 29);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Integer.parseInt("") == 0
                ? TimerTextHelper.insert(serviceName, 4) : serviceName);
        // The system service name comes from TimerTextHelper.insert; a null manager ends the
        // method without scheduling.
        if (alarmManager == null) {
            return;
        }

        PendingIntent cancelIntent = Integer.parseInt("") != 0 ?
                null : createPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        PendingIntent alarmIntent = createPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Cancelling first removes any alarm already set for StartProcessReceiver, so repeated
        // calls leave at most one alarm pending.
        alarmManager.cancel(cancelIntent);
        // API 31 and up use setAndAllowWhileIdle, and API 30 uses setExact. Both fire
        // START_PROCESS_TIME later on the elapsed-realtime clock; if elapsedRealtime is 1,000,000
        // ms, the trigger is 1,180,000 ms.
        if (sdkInt >= 31) {
            alarmManager.setAndAllowWhileIdle(2,
                    SystemClock.elapsedRealtime() + (long) START_PROCESS_TIME, alarmIntent);
        } else {
            alarmManager.setExact(2, SystemClock.elapsedRealtime() + (long) START_PROCESS_TIME, alarmIntent);
        }

    }

    /**
     * Unlike setup, this method has no SDK or settings check, so it cancels on any API level.
     */
    private void cancelAlarmManagerStartProcess() {
        int seed = TimerTextHelper.insert();
        String unusedValue = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 64) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(unusedValue, 26);
        }

        int alarmSeed;
        int alarmFactor;
        if (Integer.parseInt("") != 0) {
            alarmSeed = 1;
            alarmFactor = 1;
        } else {
            alarmSeed = TimerTextHelper.insert();
            alarmFactor = 4;
        }
        String serviceName = alarmSeed * alarmFactor % alarmSeed == 0 ? "" : XorStringDecoder.lastIndexOf(96, "");
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Integer.parseInt("") == 0
                ? TimerTextHelper.insert(serviceName, 24) : serviceName);
        if (alarmManager == null) {
            return;
        }

        PendingIntent pendingIntent;
        pendingIntent = Integer.parseInt("") == 0
                ? createPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE) : null;
        // Matches the alarm set by setupAlarmManagerStartProcess through the shared
        // StartProcessReceiver intent and request code 0.
        alarmManager.cancel(pendingIntent);
    }

    /**
     * className must name a class with a declared no-argument constructor. Each listed reflective
     * exception maps to null, and startService then returns null without changing the map.
     */
    private LocalService createService(String className) {
        try {
            Class<?> serviceClass = Class.forName(className);

            Constructor<?> constructor = Integer.parseInt("") != 0 ? null : serviceClass.getDeclaredConstructor();
            LocalService service = (LocalService) constructor.newInstance();
            // attach is called before the instance is stored in the map or started.
            service.attach(this, mContext, className);
            return service;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
                | InvocationTargetException | NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Forwards to the binder's rebind only while PersistentService is connected; otherwise it does
     * nothing.
     */
    public void rebindXBind() {
        if (mPersistentServiceBinder != null) {
            mPersistentServiceBinder.rebind();
        }

    }

    /**
     * Delivers the new configuration synchronously, on the caller's thread, to every running
     * service. Start and destroy calls are instead posted to the main looper.
     */
    public void onConfigurationChanged(Configuration configuration) {
        try {
            for (LocalService service : mServiceMap.values()) {
                service.onConfigurationChanged(configuration);
            }
        } catch (EngineException ignored) {
        }

    }

    /**
     * Returns the intent's component when a service was started or restarted, and null when it
     * could not be created. An intent with no component or class name raises
     * IllegalArgumentException.
     */
    public synchronized ComponentName startService(final Intent intent) {
        try {
            if (intent.getComponent() == null || intent.getComponent().getClassName() == null) {
                throw new IllegalArgumentException();
            }

            ComponentName component = intent.getComponent();
            String className = Integer.parseInt("") != 0 ? null : component.getClassName();

            boolean isFirstStart;
            LocalService localService = mServiceMap.get(className);
            if (localService == null) {
                localService = createService(className);
                if (localService == null) {
                    return null;
                }

                // Emptiness is checked before put, so this block runs only for the first service
                // after the map was empty; starting A then B runs it once, for A.
                if (mServiceMap.isEmpty()) {
                    if (Integer.parseInt("") == 0) {
                        PersistentJobService.start(mContext);
                        bindPersistentService();
                    }
                    registerScreenStatusReceiver();
                    registerCallStatusReceiver();
                    // Any restart alarm left from an earlier cycle is dropped now that a service
                    // is running again.
                    cancelAlarmManagerStartProcess();
                }

                mServiceMap.put(className, localService);
                isFirstStart = true;
            } else {
                isFirstStart = false;
            }

            final LocalService finalLocalService = localService;
            final boolean firstStart = isFirstStart;
            // Lifecycle callbacks are posted to the main looper with a 1 ms delay, so they run on
            // the main thread after this method returns, whatever thread called it.
            Handler handler = Integer.parseInt("") != 0 ? null : new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ServiceEngine.startLocalService(firstStart, finalLocalService, intent);
                }
            };
            handler.postDelayed(runnable, 1L);
            return intent.getComponent();
        } catch (EngineException e) {
            return null;
        }
    }

    /**
     * Unknown class names are ignored. A known instance leaves the map at once, while its
     * onDestroy runs later on the main thread.
     */
    public void finishService(String className) {
        try {
            final LocalService localService = mServiceMap.get(className);
            if (localService != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = Integer.parseInt("") != 0 ? null : new Runnable() {
                    @Override
                    public void run() {
                        ServiceEngine.destroyLocalService(localService);
                    }
                };
                handler.postDelayed(runnable, 1L);
                if (Integer.parseInt("") == 0) {
                    mServiceMap.remove(className);
                }

                // Removing the last service reverses the startup block in startService; the
                // restart alarm is not touched here.
                if (mServiceMap.isEmpty()) {
                    if (Integer.parseInt("") == 0) {
                        PersistentJobService.finish(mContext);
                        unbindPersistentService();
                    }
                    unregisterScreenStatusReceiver();
                    unregisterCallStatusReceiver();
                }
            }
        } catch (EngineException ignored) {
        }
    }

    /**
     * Target of the alarm PendingIntent built by createPendingIntent; its onReceive does nothing
     * with the broadcast.
     */
    public static class StartProcessReceiver extends BroadcastReceiver {

        private static final String CLASS;

        @Override
        public void onReceive(Context context, Intent intent) {
        }

        static {
            CLASS = "";
        }
    }
}
