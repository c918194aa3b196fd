/*
 * Runs a local service that acquires device location in three modes: continuous regular
 * positioning, an hourly keep-alive check, and a single on-demand fix with a 10-second limit.
 * onStartCommand dispatches on the intent action to start or stop each mode, and each mode owns a
 * LocationAcquirer whose callback stores results through LocationStorage. A
 * PositioningStateChecker reports setting changes to onPositioningStateChanged, which restarts or
 * stops regular positioning and ends a running one-shot request when it is no longer allowed.
 * Keep-alive cycles and timeouts are scheduled with AlarmManager through PendingIntents aimed at
 * LocationAlarmReceiver. One-shot completion is announced through a local broadcast guarded by
 * mIsWaitCompleteOneshot.
 */
package com.ixvano.android.mascot.location;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.service.ResidentForegroundService;
import com.ixvano.android.mascot.utils.dappmodule.DAppModuleWrapper;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

/**
 * Registered as the StateChangedCallback of the PositioningStateChecker it creates, so setting
 * changes arrive in onPositioningStateChanged.
 */
public class LocationPositioningService extends LocalService implements PositioningStateChecker.StateChangedCallback {
    private static final String CLASS = "";
    public static final String ACTION_START_REGULAR_POSITIONING = "";
    public static final String ACTION_KEEP_ALIVE_POSITIONING_CYCLE = "";
    public static final String ACTION_TIMEOUT_KEEP_ALIVE_POSITIONING = "";
    public static final String ACTION_START_ONESHOT_POSITIONING = "";
    public static final String ACTION_STOP_ONESHOT_POSITIONING = "";
    public static final String ACTION_INIT_BY_USER_CHANGED = "";
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour between keep-alive cycle alarms on the
     * elapsedRealtime clock; it fits easily in an int.
     */
    private static final int KEEP_ALIVE_INTERVAL = 60 * 60 * 1000;
    /**
     * 90,000 ms (90 s) after a keep-alive request starts, its timeout alarm fires.
     */
    private static final int KEEP_ALIVE_TIMEOUT = 90000;
    /**
     * If no one-shot fix arrives within 10,000 ms, onOneshotTimeout ends the request and reports a
     * null result.
     */
    private static final int ONESHOT_TIMEOUT = 10000;
    /**
     * Only stopped, not cleared, by stopRegularLocationPositioning, so
     * requestRegularLocationPositioning can reuse it; onDestroy is where it is set back to null.
     */
    private LocationAcquirer mRegularLocationAcquirer = null;
    /**
     * Replaced on each keep-alive request and cleared by stopKeepAliveLocationPositioning.
     */
    private LocationAcquirer mKeepAliveLocationAcquirer = null;
    private LocationAcquirer mOneshotLocationAcquirer = null;
    /**
     * Non-null only while a one-shot timeout may still be pending; stopOneshotLocationPositioning
     * removes the runnable and clears it.
     */
    private Handler mOneshotTimeoutHandler = null;
    /**
     * Set when a one-shot action arrives and cleared by the first
     * sendCompleteOneshotLocationPositioning, so a result, a stop, a timeout or a state change
     * produce at most one completion broadcast per request.
     */
    private boolean mIsWaitCompleteOneshot = false;
    /**
     * Created lazily by startRegularLocationPositioning or requestOneshotLocationPositioning, with
     * this service as its callback.
     */
    private PositioningStateChecker mPositioningStateChecker = null;
    private LocationAcquirer.LocationAcquirerCallback mRegularLocationAcquirerCallback =
            new LocationAcquirer.LocationAcquirerCallback() {
        @Override
        public void onLocationResult(LocationData result) {
            // On API 28 and up, the warning notification is shown when general location is on but
            // the Google location setting is off; locationEnable defaults to 1, so if the lookup
            // is skipped only the Google setting decides.
            if (Build.VERSION.SDK_INT >= 28) {
                int locationEnable = 1;
                if (Integer.parseInt("") == 0) {
                    locationEnable = LocationUtils.getLocationEnable(LocationPositioningService.this.getApplicationContext());
                }
                int googleLocationEnable = LocationUtils.getGoogleLocationEnable(LocationPositioningService.this.getApplicationContext());
                if (locationEnable == 1 && googleLocationEnable == 0) {
                    LocationNotification.showLocationSettingStatusNotification(LocationPositioningService.this.getApplicationContext());
                }
            } else {
                // Below API 28 the check uses the terminal location mode instead; battery-saving
                // or sensors-only modes trigger the same notification.
                int locationMode = LocationPositioningService.this.mPositioningStateChecker.getTerminalLocationMode();
                if (locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING
                        || locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY) {
                    LocationNotification.showLocationSettingStatusNotification(LocationPositioningService.this.getApplicationContext());
                }
            }
            if (Integer.parseInt("") == 0) {
                LocationStorage.getInstance(LocationPositioningService.this.getApplicationContext()).doStorageLocationData(result);
            }
            // Every regular result also gives startNwInfoModule a chance to accumulate network
            // data.
            LocationPositioningService.this.startNwInfoModule();
        }

        @Override
        public void onStopLocationUpdates() {
            // When the acquirer reports that updates stopped, regular positioning is started again
            // from the top, which rechecks availability, notifications and alarms; the service
            // exception is ignored.
            try {
                LocationPositioningService.this.startRegularLocationPositioning();
            } catch (LocationPositioningService$Exception ex) {
            }
        }
    };
    private LocationAcquirer.LocationAcquirerCallback mKeepAliveLocationAcquirerCallback =
            new LocationAcquirer.LocationAcquirerCallback() {
        @Override
        public void onLocationResult(LocationData result) {
            if (Integer.parseInt("") == 0) {
                LocationPositioningService.this.startNwInfoModule();
            }
            // The first result ends the keep-alive session, stopping its acquirer and cancelling
            // the 90-second timeout alarm, before the data is stored.
            LocationPositioningService.this.stopKeepAliveLocationPositioning();
            LocationStorage.getInstance(LocationPositioningService.this.getApplicationContext()).doStorageLocationData(result);
        }

        @Override
        public void onStopLocationUpdates() {
            try {
                // A stopped keep-alive acquirer is cleaned up the same way as one that delivered a
                // result.
                LocationPositioningService.this.stopKeepAliveLocationPositioning();
            } catch (LocationPositioningService$Exception ex) {
            }
        }
    };
    /**
     * Kept in a field so removeCallbacks in stopOneshotLocationPositioning matches the exact
     * instance that was posted.
     */
    private Runnable mOneshotTimeoutRunnable = () -> onOneshotTimeout();
    private LocationAcquirer.LocationAcquirerCallback mOneshotLocationAcquirerCallback =
            new LocationAcquirer.LocationAcquirerCallback() {
        @Override
        public void onLocationResult(LocationData result) {
            if (Integer.parseInt("") == 0) {
                LocationPositioningService.this.stopOneshotLocationPositioning();
            }
            // One-shot results are saved with setLatestData rather than doStorageLocationData,
            // unlike the other two modes.
            LocationStorage.getInstance(LocationPositioningService.this.getApplicationContext()).setLatestData(result);
            try {
                LocationPositioningService.this.sendCompleteOneshotLocationPositioning(result);
            } catch (LocationPositioningService$Exception ex) {
            }
        }

        @Override
        public void onStopLocationUpdates() {
            try {
                // Stopping without a fix still sends a completion broadcast, with no location
                // extra, so the waiting receiver is released.
                LocationPositioningService.this.stopOneshotLocationPositioning();
                try {
                    LocationPositioningService.this.sendCompleteOneshotLocationPositioning(null);
                } catch (LocationPositioningService$Exception ex) {
                }
            } catch (LocationPositioningService$Exception ex) {
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY is returned on every path, so the system does not restart the service
        // with a null intent after killing it.
        int flag = Service.START_NOT_STICKY;

        if (intent == null) {
            return (flag);
        }
        String action = intent.getAction();
        int seed;
        if (Integer.parseInt("") != 0) {
            action = null;
            seed = 1;
        } else {
            seed = TimerTextHelper.insert();
        }
        // Each branch compares the action with a string built by the helper; the first match wins,
        // and an unmatched action does nothing beyond returning the flag.
        if (TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 117), 4).equals(action)) {
            // Regular positioning starts only with user consent; without it the service stops
            // itself.
            if (LocationUtils.isUserPositioningAgree(getApplicationContext())) {
                startRegularLocationPositioning();
            } else {
                stopSelf();
            }
        } else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed != 0 ? TimerTextHelper.insert("", 73) : "", 783).equals(action)) {
            // The flag is set before the consent check so that the null completion sent on the
            // refusal path is not swallowed by sendCompleteOneshotLocationPositioning's early
            // return.
            mIsWaitCompleteOneshot = true;
            if (LocationUtils.isUserPositioningAgree(getApplicationContext())) {
                requestOneshotLocationPositioning();
            } else {
                sendCompleteOneshotLocationPositioning(null);
                stopSelf();
            }
        } else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(103, "") : "", 49).equals(action)) {
            // Stopping a one-shot here sends no completion, so mIsWaitCompleteOneshot keeps its
            // value.
            stopOneshotLocationPositioning();
            if (!LocationUtils.isUserPositioningAgree(getApplicationContext())) {
                stopSelf();
            }
        } else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 95), -11).equals(action)) {
            if (LocationUtils.isUserPositioningAgree(getApplicationContext())) {
                // With consent, a new keep-alive session starts, which also pushes the next cycle
                // alarm one hour ahead.
                requestKeepAliveLocationPositioning();
            } else {
                stopSelf();
            }
        } else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 113), -22).equals(action)) {
            // On this action the running keep-alive session is ended, and a fresh KEEP_ALIVE
            // acquirer, held only in a local variable, asks for the last known location; its
            // result goes through the keep-alive callback and is stored.
            stopKeepAliveLocationPositioning();
            LocationAcquirer.LocationAcquirerCallback locationAcquirerCallback = null;
            LocationAcquirer locationAcquirer = null;
            if (Integer.parseInt("") == 0) {
                locationAcquirerCallback = mKeepAliveLocationAcquirerCallback;
                locationAcquirer = new LocationAcquirer(getApplicationContext(), locationAcquirerCallback, LocationConstants.LocationType.KEEP_ALIVE);
            }
            locationAcquirer.requestLastLocation();
        } else if (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 63), 4).equals(action)) {
            // Resets all location state and storage, then ends the service.
            doInitializationProcessingByUserChanged();
            stopSelf();
        }

        return (flag);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors stopRegularLocationPositioning but also drops the regular acquirer and
        // does not start the notify services.
        if (Build.VERSION.SDK_INT >= 28) {
            stopLocationForegroundService();
        }
        if (mRegularLocationAcquirer != null) {
            mRegularLocationAcquirer.stopLocationUpdates();
            mRegularLocationAcquirer = null;
        }
        stopKeepAliveLocationPositioning();
        stopKeepAliveCycleProcessing();
        stopOneshotLocationPositioning();
    }

    @Override
    public void onPositioningStateChanged() {
        // Each state change rechecks REGULAR availability from scratch rather than trusting
        // earlier results.
        PositioningStateChecker.StateResult stateResult =
                mPositioningStateChecker.checkLocationPositioningAvailable(LocationConstants.LocationType.REGULAR);

        if (stateResult == PositioningStateChecker.StateResult.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 28) {
                // The foreground notification is started only when regular positioning is not
                // already running; requestRegularLocationPositioning is itself a no-op in that
                // case.
                if (mRegularLocationAcquirer == null || mRegularLocationAcquirer.isRunning() == false) {
                    startLocationForegroundService();
                }
            }
            requestRegularLocationPositioning();
        } else {
            stopRegularLocationPositioning(stateResult);
        }
        // A running one-shot request is checked separately against ONESHOT rules and, if no longer
        // allowed, is ended with a null completion.
        if (mOneshotLocationAcquirer != null && mOneshotLocationAcquirer.isRunning()) {
            stateResult = mPositioningStateChecker.checkLocationPositioningAvailable(LocationConstants.LocationType.ONESHOT);
            if (stateResult != PositioningStateChecker.StateResult.RESULT_OK) {
                stopOneshotLocationPositioning();
                sendCompleteOneshotLocationPositioning(null);
            }
        }
    }

    private void startRegularLocationPositioning() {
        // The foreground service is started before monitoring and acquisition begin, on API 28 and
        // up.
        if (Build.VERSION.SDK_INT >= 28) {
            startLocationForegroundService();
        }
        if (mPositioningStateChecker == null) {
            mPositioningStateChecker = new PositioningStateChecker(getApplicationContext(), this);
        }
        // startMonitoring is called on each start, whether the checker is new or reused.
        mPositioningStateChecker.startMonitoring();
        if (Build.VERSION.SDK_INT >= 28) {
            Context context = null;
            int locationEnable = 1;
            if (Integer.parseInt("") == 0) {
                locationEnable = LocationUtils.getLocationEnable(getApplicationContext());
                context = this;
            }
            int googleLocationEnable = LocationUtils.getGoogleLocationEnable(context.getApplicationContext());
            // Shown when location is on but the Google setting is off; hidden when location is off
            // or the Google setting is on; any other pair of values leaves the notification
            // unchanged.
            if (locationEnable == 1 && googleLocationEnable == 0) {
                LocationNotification.showLocationSettingStatusNotification(getApplicationContext());
            } else if (locationEnable == 0 || googleLocationEnable == 1) {
                LocationNotification.hideLocationSettingStatusNotification(getApplicationContext());
            }
        } else {
            int locationMode = mPositioningStateChecker.getTerminalLocationMode();
            // Below API 28, battery-saving or sensors-only modes show the notification and every
            // other mode hides it.
            if (locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING
                || locationMode == Settings.Secure.LOCATION_MODE_SENSORS_ONLY) {
                LocationNotification.showLocationSettingStatusNotification(getApplicationContext());
            } else {
            LocationNotification.hideLocationSettingStatusNotification(getApplicationContext());
            }
        }
        PositioningStateChecker.StateResult stateResult =
                mPositioningStateChecker.checkLocationPositioningAvailable(LocationConstants.LocationType.REGULAR);
        if (stateResult != PositioningStateChecker.StateResult.RESULT_OK) {
            // An unavailable state stops regular positioning and passes the result on so the
            // suspend notification can be started.
            stopRegularLocationPositioning(stateResult);
            return;
        }

        requestRegularLocationPositioning();
    }

    /**
     * Stops the foreground service, regular updates and both keep-alive alarms, then starts
     * SuspendNotifyService unless stateResult is null or RESULT_NG_ROAMING; the user-change reset
     * passes null to skip it.
     */
    private void stopRegularLocationPositioning(PositioningStateChecker.StateResult stateResult) {
        if (Build.VERSION.SDK_INT >= 28) {
            stopLocationForegroundService();
        }
        if (mRegularLocationAcquirer != null) {
            mRegularLocationAcquirer.stopLocationUpdates();
        }
        stopKeepAliveLocationPositioning();
        stopKeepAliveCycleProcessing();
        if (stateResult != null && stateResult != PositioningStateChecker.StateResult.RESULT_NG_ROAMING) {
            Intent startServiceIntent = new Intent(getApplicationContext(), SuspendNotifyService.class);
            int seed = XorStringDecoder.lastIndexOf();
            ((ApplicationContext) (com.google.firebase.perf.transport.a_2.a(73,
                    seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(67, "") : "",
                    startServiceIntent, "") != 0 ? null : getApplicationContext())).startLocalService(startServiceIntent);
        }
        // LocationNotifyService is started on every stop, whatever the reason.
        Intent startServiceIntent = new Intent(getApplicationContext(), LocationNotifyService.class);
        int seed = XorStringDecoder.lastIndexOf();
        ((ApplicationContext) (com.google.firebase.perf.transport.a_2.a(-10,
                seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 107),
                startServiceIntent, "") == 0 ? getApplicationContext() : null)).startLocalService(startServiceIntent);
    }

    @TargetApi(28)
    private void startLocationForegroundService() {
        // The exception is ignored so teardown paths continue after a failed foreground start.
        try {
            ResidentForegroundService.startLocationForeground(getApplicationContext());
        } catch (LocationPositioningService$Exception ex) {
        }
    }

    @TargetApi(28)
    private void stopLocationForegroundService() {
        // As above, a failed foreground stop does not interrupt the rest of the stop sequence.
        try {
            ResidentForegroundService.stopLocationForeground(getApplicationContext());
        } catch (LocationPositioningService$Exception ex) {
        }
    }

    private void doInitializationProcessingByUserChanged() {
        Context context = null;
        // Order matters: positioning stops first, then the checker is dropped so the next start
        // builds a new one, then notifications, storage and preferences are reset.
        stopRegularLocationPositioning(null);
        stopOneshotLocationPositioning();
        if (mPositioningStateChecker != null) {
            mPositioningStateChecker.stopMonitoring();
            mPositioningStateChecker = null;
        }
        // SuspendNotifyService is started with an action built by the helper, rather than from
        // stopRegularLocationPositioning, which is skipped here because null is passed.
        Intent startServiceIntent = new Intent(getApplicationContext(), SuspendNotifyService.class);
        int seed = TimerTextHelper.insert();
        startServiceIntent.setAction(TimerTextHelper.insert(seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(100, "") : "", 22));
        ((ApplicationContext) (Integer.parseInt("") != 0 ? null : getApplicationContext())).startLocalService(startServiceIntent);
        LocationNotification.hideRestrictBackgroundStatusNotification(Integer.parseInt("") != 0 ? null : getApplicationContext());
        context = getApplicationContext();
        if (Integer.parseInt("") == 0) {
            LocationNotification.hideLocationSettingStatusNotification(context);
        }
        // Stored location data and the related preference are cleared last, after every acquirer
        // is stopped, so no late callback writes into the cleared storage.
        LocationStorage.getInstance(context).initializeStorage();
        LocationUtils.initializeStorageLocationPreference(getApplicationContext());
    }

    private void requestRegularLocationPositioning() {
        // Guarded so repeated state changes do not restart a running acquirer; the one-hour cycle
        // alarm is rescheduled only when positioning actually starts.
        if (mRegularLocationAcquirer == null || mRegularLocationAcquirer.isRunning() == false) {
            startKeepAliveCycleProcessing();
            if (mRegularLocationAcquirer == null) {
                mRegularLocationAcquirer = new LocationAcquirer(getApplicationContext(), mRegularLocationAcquirerCallback, LocationConstants.LocationType.REGULAR);
            }
            mRegularLocationAcquirer.requestLocationUpdates();
        }
    }

    private void requestKeepAliveLocationPositioning() {
        LocationAcquirer.LocationAcquirerCallback locationAcquirerCallback = null;
        LocationAcquirer locationAcquirer = null;
        LocationPositioningService alarmOwner = null;
        LocationPositioningService acquirerOwner = null;
        Context context = null;
        long firstTime = 0;
        long triggerAtMillis = 0;
        int intentFlag = 1;

        // The cycle alarm is pushed one hour ahead; e.g. at elapsedRealtime 1,000,000 it moves to
        // 4,600,000 and the timeout below is set for 1,090,000.
        startKeepAliveCycleProcessing();
        if (Integer.parseInt("") == 0) {
            firstTime = SystemClock.elapsedRealtime() + KEEP_ALIVE_TIMEOUT;
        }
        context = getApplicationContext();
        if (Integer.parseInt("") == 0) {
            triggerAtMillis = firstTime;
            // FLAG_CANCEL_CURRENT replaces any matching PendingIntent already in place; a
            // mutability flag is required on Android 12 and later.
            intentFlag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
            alarmOwner = this;
        }
        LocationUtils.setAlarmManager(context, triggerAtMillis, alarmOwner.createKeepAliveTimeoutIntent(intentFlag));
        if (Integer.parseInt("") == 0) {
            locationAcquirerCallback = mKeepAliveLocationAcquirerCallback;
            locationAcquirer = new LocationAcquirer(getApplicationContext(), locationAcquirerCallback, LocationConstants.LocationType.KEEP_ALIVE);
            acquirerOwner = this;
        }
        acquirerOwner.mKeepAliveLocationAcquirer = locationAcquirer;
        // The new acquirer replaces the field before updates are requested, so the keep-alive
        // callbacks stop the acquirer that is now running.
        mKeepAliveLocationAcquirer.requestLocationUpdates();
    }

    private void requestOneshotLocationPositioning() {
        // An existing one-shot acquirer is reused; stopOneshotLocationPositioning clears it, so a
        // fresh one is normally built per request.
        if (mOneshotLocationAcquirer == null) {
            mOneshotLocationAcquirer = new LocationAcquirer(getApplicationContext(), mOneshotLocationAcquirerCallback, LocationConstants.LocationType.ONESHOT);
        }

        LocationPositioningService locationPositioningService = null;
        Handler handler = null;
        if (Integer.parseInt("") == 0) {
            mOneshotLocationAcquirer.requestLocationUpdates();
            locationPositioningService = this;
            // The Handler is bound to the calling thread's Looper, so onOneshotTimeout runs on
            // that thread after 10,000 ms.
            handler = new Handler(Looper.myLooper());
        }
        locationPositioningService.mOneshotTimeoutHandler = handler;
        Runnable runnable = null;
        long delayMillis = 0;
        if (Integer.parseInt("") == 0) {
            runnable = mOneshotTimeoutRunnable;
            delayMillis = ONESHOT_TIMEOUT;
        }
        mOneshotTimeoutHandler.postDelayed(runnable, delayMillis);

        // The checker is only created here, not started, so one-shot state checks reach
        // onPositioningStateChanged only if regular positioning has started monitoring.
        if (mPositioningStateChecker == null) {
            mPositioningStateChecker = new PositioningStateChecker(getApplicationContext(), this);
        }
    }

    private void stopOneshotLocationPositioning() {
        // Each part is null-checked and then cleared, so this can be called again from the
        // callback, the timeout, state changes and onDestroy without harm.
        if (mOneshotLocationAcquirer != null) {
            mOneshotLocationAcquirer.stopLocationUpdates();
            mOneshotLocationAcquirer = null;
        }
        if (mOneshotTimeoutHandler != null) {
            mOneshotTimeoutHandler.removeCallbacks(mOneshotTimeoutRunnable);
            mOneshotTimeoutHandler = null;
        }
    }

    private void sendCompleteOneshotLocationPositioning(LocationData locationData) {
        // Without a pending one-shot request nothing is sent; the flag is cleared before sending
        // so a second call becomes a no-op.
        if (mIsWaitCompleteOneshot == false) {
            return;
        }
        mIsWaitCompleteOneshot = false;
        int seed = XorStringDecoder.lastIndexOf();
        Intent intent = new Intent(XorStringDecoder.lastIndexOf(112,
                seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(74, "")));
        // The location extra is attached only for a real fix, so receivers detect failure by its
        // absence.
        if (locationData != null) {
            int extraSeed = XorStringDecoder.lastIndexOf();
            intent.putExtra(XorStringDecoder.lastIndexOf(4,
                    extraSeed * 2 % extraSeed == 0 ? "" : XorStringDecoder.lastIndexOf(13, "")), locationData);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void startKeepAliveCycleProcessing() {
        // The cycle alarm is set one hour from now, e.g. elapsedRealtime 500,000 gives a trigger
        // at 4,100,000.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Context context = null;
        long triggerAtMillis = 0;
        if (Integer.parseInt("") == 0) {
            triggerAtMillis = elapsedRealtime + KEEP_ALIVE_INTERVAL;
            context = this;
        }
        LocationUtils.setAlarmManager(context.getApplicationContext(), triggerAtMillis,
                createKeepAliveCycleIntent(PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE));
    }

    private void stopKeepAliveCycleProcessing() {
        try {
            // Cancelling matches the scheduled alarm because the PendingIntent has the same
            // receiver, action and request code 0; differing flags do not affect that match.
            LocationUtils.cancelAlarmManager(getApplicationContext(),
                    createKeepAliveCycleIntent(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        } catch (LocationPositioningService$Exception ex) {
        }
    }

    private void stopKeepAliveLocationPositioning() {
        if (mKeepAliveLocationAcquirer != null) {
            mKeepAliveLocationAcquirer.stopLocationUpdates();
            mKeepAliveLocationAcquirer = null;
        }
        // The timeout alarm is cancelled even when no acquirer is held, which is the case after
        // the last-location request made on the timeout action.
        LocationUtils.cancelAlarmManager(getApplicationContext(),
                createKeepAliveTimeoutIntent(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }

    private void startNwInfoModule() {
        Context applicationContext = getApplicationContext();
        Context context = null;
        // The RemoteConfigManager instance is obtained before the network checks.
        if (Integer.parseInt("") == 0) {
            RemoteConfigManager.getInstance(applicationContext);
            context = this;
        }
        // Data is accumulated only when the network status is not 1 and network performance
        // diagnosis is enabled.
        if (NetworkUtils.getNetworkStatus(context.getApplicationContext()) != 1
                && LocationUtils.isEnableNwPerformanceDiagnosis(getApplicationContext())) {
            DAppModuleWrapper.accumulateNetworkData();
        }
    }

    private PendingIntent createKeepAliveCycleIntent(int intentFlag) {
        // Cycle alarms are told apart from timeout alarms by the action set on this intent, since
        // both target LocationAlarmReceiver with request code 0.
        Intent intent = new Intent(getApplicationContext(), LocationAlarmReceiver.class);
        int seed = TimerTextHelper.insert();
        intent.setAction(TimerTextHelper.insert(seed * 3 % seed == 0
                ? "" : XorStringDecoder.lastIndexOf(29, ""), 6));

        return (PendingIntent.getBroadcast(Integer.parseInt("") != 0 ? null : getApplicationContext(), 0, intent, intentFlag));
    }

    private PendingIntent createKeepAliveTimeoutIntent(int intentFlag) {
        // Unlike the cycle intent, no action is set here, so this PendingIntent is matched by
        // receiver and request code alone.
        Intent intent = new Intent(getApplicationContext(), LocationAlarmReceiver.class);
        int seed = XorStringDecoder.lastIndexOf();

        return (PendingIntent.getBroadcast(com.google.firebase.perf.transport.a_2.a(10,
                seed * 4 % seed != 0 ? TimerTextHelper.insert("", 10) : "",
                intent, "") != 0 ? null : getApplicationContext(), 0, intent, intentFlag));
    }

    private void onOneshotTimeout() {
        try {
            // A result or stop that arrives first removes this runnable through
            // stopOneshotLocationPositioning, so the timeout fires only when neither came within
            // 10 seconds.
            stopOneshotLocationPositioning();
            sendCompleteOneshotLocationPositioning(null);
        } catch (LocationPositioningService$Exception ex) {
        }
    }

    /** Static entry of ServiceCallbackRunnable. */
    static void runPositioning(LocationPositioningService service) {
        // Gives code in the same package a way to start regular positioning, with its state
        // checks, notifications and alarms, on a given service.
        service.startRegularLocationPositioning();
    }
}
