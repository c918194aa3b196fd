/*
 * Tracks whether a Bluetooth headset, through a BluetoothHeadset proxy, or another output reported
 * by an intent extra is connected, and uses that to offer or start read-aloud or to stop its
 * players. startMonitoring registers this one receiver with the system and with
 * LocalBroadcastManager, then opens the headset proxy asynchronously. onReceive branches on the
 * action string, sending connect events to startDeviceReadAloud and disconnect events to
 * stopDeviceReadAloud. Connection status lives in two static flags that all instances share and
 * that isDeviceConnected reads. The proxy and its Disposable are per-instance state that both
 * stream-end callbacks reset to null, so a later event can open the proxy again.
 */
package com.ixvano.android.mascot.readaloud.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.ciel.CielRxFunctionFactory;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.ReadAloudConfigurator;
import com.ixvano.android.mascot.readaloud.ReadAloudGuideActivity;
import com.ixvano.android.mascot.readaloud.ReadAloudService;
import com.ixvano.android.mascot.readaloud.ReadAloudValidator;
import com.ixvano.android.mascot.readaloud.database.ReadAloudDatabase;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The type Headset monitor receiver.
 */
public class HeadsetMonitorReceiver extends BroadcastReceiver {
    /**
     * Static, so any instance sets it and isDeviceConnected reads it without an instance; one
     * action's extra sets it true on 1 and false on 0, and other values leave it unchanged.
     */
    private static boolean sEarphoneConnected;
    /**
     * Recomputed by checkBluetoothConnection from the proxy's connected-device list; it stays
     * false whenever no proxy is held.
     */
    private static boolean sBluetoothConnected;
    /**
     * Null until the proxy stream emits, and reset to null when that stream ends or is disposed.
     */
    private BluetoothHeadset mBluetoothHeadset;
    /**
     * Used only by startMonitoring for registration; it stays null when the no-argument
     * constructor is used.
     */
    private Context mContext;
    /**
     * Non-null while a proxy subscription is live; getHeadsetProfileProxy checks it to avoid
     * subscribing twice.
     */
    @Nullable
    private Disposable mDisposable = null;
    /**Invalid time*/
    private static final int INVALID_TIME = 5000;
    /**
     * Starts true and is cleared only by the delayed task from the context constructor; while it
     * is true, startDeviceReadAloud does nothing, and the no-argument constructor never schedules
     * that task.
     */
    private boolean mInvalid = true;
    /**Show notification of Read Aloud*/
    private long mLastShowingTimeOfReadAloudNotification = 0L;
    /**
     * Minimum gap in milliseconds between two guide notifications.
     */
    private static final int READ_ALOUD_NOTIFICATION_SHOWING_DURATION = 3000;// 3 second

    private static final String CLASS_NAME = "";

    /**
     * Instantiates a new Headset monitor receiver.
     */
    public HeadsetMonitorReceiver() {
        // Nothing to do in constructor.
    }

    /**
     * Instantiates a new Headset monitor receiver.
     *
     * @param context the context
     */
    public HeadsetMonitorReceiver(@NonNull Context context) {
        mContext = context;

        // events are ignored until the invalid time has passed
        Handler mHandler = new Handler(Looper.myLooper());
        // Posted to the constructing thread's looper, so mInvalid turns false 5000 ms after
        // construction.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInvalid = false;
            }
        }, INVALID_TIME);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an intent or an action there is nothing to match, so return early.
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null || action.isEmpty()) return;

        // The integer extra selects the step. 1 only makes sure a proxy is being opened. 2 opens
        // the proxy if missing, and its onNext then refreshes and starts; with a proxy present it
        // refreshes the flag and starts at once. 0 and 3 refresh the flag and stop. Any other
        // value is ignored.
        if (action.equals(XorStringDecoder.lastIndexOf(32, ""))) {
            switch (intent.getIntExtra(XorStringDecoder.lastIndexOf(83, ""), 0)) {
                case 1:
                    if (mBluetoothHeadset == null) {
                        getHeadsetProfileProxy(context);
                    }
                    break;
                case 2:
                    if (mBluetoothHeadset == null) {
                        getHeadsetProfileProxy(context);
                    } else {
                        checkBluetoothConnection();
                        startDeviceReadAloud(context);
                    }
                    break;
                case 0:
                case 3:
                    checkBluetoothConnection();
                    stopDeviceReadAloud(context);
                    break;
                default:
                    break;
            }
        } else if (action.equals(XorStringDecoder.lastIndexOf(-18, ""))) {
            // A missing extra defaults to 10 and so also passes this test. Players are stopped
            // only if the Bluetooth flag was set before it is recomputed.
            if (intent.getIntExtra(XorStringDecoder.lastIndexOf(5, ""), 10) == 10) {
                if (sBluetoothConnected) {
                    stopDeviceReadAloud(context);
                }
                checkBluetoothConnection();
            }
        } else if (action.equals(XorStringDecoder.lastIndexOf(2, ""))) {
            switch (intent.getIntExtra(XorStringDecoder.lastIndexOf(45, ""), 0)) {
                case 1:
                    if (mBluetoothHeadset == null) {
                        getHeadsetProfileProxy(context);
                    }
                    break;
                case 2:
                    if (mBluetoothHeadset == null) {
                        getHeadsetProfileProxy(context);
                    } else {
                        checkBluetoothConnection();
                        startDeviceReadAloud(context);
                    }
                    break;
                case 0:
                case 3:
                    checkBluetoothConnection();
                    stopDeviceReadAloud(context);
                    break;
                default:
                    break;
            }
        } else if (action.equals(XorStringDecoder.lastIndexOf(115, ""))) {
            // The default of -1 sends a missing extra to the default branch, leaving the flag
            // unchanged.
            switch (intent.getIntExtra(XorStringDecoder.lastIndexOf(108, ""), -1)) {
                case 0:
                    sEarphoneConnected = false;
                    // disconnect headset
                    stopDeviceReadAloud(context);
                    break;
                case 1:
                    sEarphoneConnected = true;
                    // connect headset
                    startDeviceReadAloud(context);
                    break;
                default:
                    break;
            }
        } else if (action.equals(XorStringDecoder.lastIndexOf(5, ""))) {
            // Stops players unconditionally, whatever the flags say.
            stopDeviceReadAloud(context);
        } else if (action.equals(XorStringDecoder.lastIndexOf(217, ""))) {
            ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext();
            // Skips the launch when the guide screen is already in front, so it is not opened
            // twice.
            if (!(applicationContext.getActivityMonitor().getForegroundActivity()
                    instanceof ReadAloudGuideActivity)) {
                Intent readAloudSetting = new Intent(context, ReadAloudGuideActivity.class);
                readAloudSetting.putExtra(XorStringDecoder.lastIndexOf(131, ""), 0);
                // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP
                // brings back an existing guide instance in the task instead of stacking another.
                readAloudSetting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(readAloudSetting);
            }
        } else if (action.equals(XorStringDecoder.lastIndexOf(-35, ""))) {
            // Only removes the guide notification; stored data is left alone.
            ReadAloudUtils.removeGuideNotificationReadAloud(context);
        } else if (action.equals(XorStringDecoder.lastIndexOf(130, ""))) {
            // Any one of the three types triggers a full reset: notification, database rows, saved
            // time and heads-up data, then the players.
            if (DataLifecycleManager.checkTypeFromIntent(intent, 32) ||
                    DataLifecycleManager.checkTypeFromIntent(intent, 128) ||
                    DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
                // まとめて消す
                ReadAloudUtils.removeGuideNotificationReadAloud(context);
                ReadAloudDatabase database = new ReadAloudDatabase(context);
                database.delete();
                // Closed right after the delete so the receiver does not keep the handle.
                database.closeDB();
                ReadAloudConfigurator configurator = new ReadAloudConfigurator(context);
                configurator.clearTime();
                configurator.clearHeadsUpData();
                stopDeviceReadAloud(context);
            }
        } else if (action.equals(XorStringDecoder.lastIndexOf(12, ""))) {
            // Clears only the saved time, unlike the full reset above.
            new ReadAloudConfigurator(context).clearTime();
        }
    }

    /**
     * Get headset profile proxy in order to get BluetoothHeadset.
     * @param context   Context.
     */
    private void getHeadsetProfileProxy(@NonNull Context context) {
        // A live subscription means a proxy is already on its way or held, so another request
        // would open a second one.
        if (mDisposable != null) {
            return;
        }

        // Results are observed on the main thread, so the fields are written there; doOnTerminate
        // and doOnDispose both reset the proxy state.
        CielRxFunctionFactory.createBluetoothHeadsetProxyOpener(context, true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::clearHeadsetProxyOnTerminate)
                .doOnDispose(this::clearHeadsetProxy)
                .subscribe(new Observer<BluetoothHeadset>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored at once, so the guard above treats the request as in flight before
                    // any value arrives.
                    mDisposable = d;
                }

                @Override
                public void onNext(BluetoothHeadset bluetoothHeadset) {
                    // With the proxy in hand, the flag is refreshed and read-aloud is tried,
                    // covering events that arrived before the proxy.
                    mBluetoothHeadset = bluetoothHeadset;
                    checkBluetoothConnection();
                    startDeviceReadAloud(context);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * checkBluetoothConnection
     */
    private void checkBluetoothConnection () {
        // If Bluetooth state is updated, set the new value after clearing it
        sBluetoothConnected = false;
        // Without a proxy the flag stays false.
        if (mBluetoothHeadset != null) {
            List<BluetoothDevice> devices = mBluetoothHeadset.getConnectedDevices();
            if (devices != null && !devices.isEmpty()) {
                sBluetoothConnected = true;
            } else {
                // An empty device list disposes the subscription; doOnDispose then nulls the proxy
                // and the disposable, so the next event opens the proxy again.
                if (mDisposable != null) {
                    mDisposable.dispose();
                }
            }
        }
    }

    /**
     * Is device connected boolean.
     *
     * @return the boolean
     */
    public static boolean isDeviceConnected() {
        // True if either flag is set; both are static, so the answer is the same for every
        // instance.
        return sEarphoneConnected || sBluetoothConnected;
    }

    /**
     * Clear headset proxy.
     */
    private void clearHeadsetProxy() {
        // Runs when the subscription is disposed.
        mDisposable = null;
        mBluetoothHeadset = null;
    }

    /**
     * Clear headset proxy on terminate.
     */
    private void clearHeadsetProxyOnTerminate() {
        // Runs when the stream completes or fails.
        mDisposable = null;
        mBluetoothHeadset = null;
    }

    /**
     * show Read aloud guide notification
     * Notification is controlled by showing interval.
     * @param context   Context
     */
    private void showReadAloudNotificationIfNeeded(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The stamp starts at 0, so the first call always shows. If the last notification was at
        // 10,000 ms, a call at 12,500 is skipped because 13,000 > 12,500, and a call at 13,000
        // shows.
        if (mLastShowingTimeOfReadAloudNotification
                + READ_ALOUD_NOTIFICATION_SHOWING_DURATION <= currentTimeMillis) {
            // guide notification for ReadAloudGuideActivity
            Notification notification = ReadAloudUtils.showNotificationReadAloud(context);
            ((NotificationManager) context.getSystemService(TimerTextHelper.insert("", 4)))
                    .notify(NotificationUtils.NotificationEnum.READ_ALOUD_GUIDE.getNotifyId(), notification);

            // Updated only when a notification is shown, so skipped calls do not extend the wait.
            mLastShowingTimeOfReadAloudNotification = currentTimeMillis;
        }
    }

    /**
     * Start device Read Aloud
     * in case that any device is connected
     * @param context   Context
     */
    private void startDeviceReadAloud(@NonNull Context context) {
        // Ignored during the invalid time after creation
        if (mInvalid) return;

        // With the license agreed, not the first-device case, and a device connected, only the
        // guide notification is shown; otherwise the validator decides whether to start the
        // service.
        if (ReadAloudUtils.isAgreedReadAloudLicense(context)
                && !ReadAloudUtils.isFirstDevices(context)
                && isDeviceConnected()) {
            showReadAloudNotificationIfNeeded(context);
        } else if ((new ReadAloudValidator()).checkDeviceReadAloud(context, false)) {
            // Starts ReadAloudService with a fixed action through the application's local-service
            // helper.
            Intent readIntent = new Intent(context, ReadAloudService.class);
            readIntent.setAction(TimerTextHelper.insert("", 2679));

            ApplicationContext applicationContext = (ApplicationContext) context;
            applicationContext.startLocalService(readIntent);
        }
    }

    /**
     * Stop device Read Aloud
     * @param context   Context
     */
    private void stopDeviceReadAloud(@NonNull Context context) {
        // Delegates entirely to ReadAloudUtils and runs on every disconnect event.
        ReadAloudUtils.stopAllPlayer(context);
    }

    /**
     * Start monitoring.
     */
    public void startMonitoring() {
        IntentFilter filterFromOS = new IntentFilter();

        // each call adds an action to the filter
        a_2.h("", 6, filterFromOS);
        a_2.h("", -42, filterFromOS);
        a_2.h("", 3, filterFromOS);
        a_2.h("", 969, filterFromOS);
        a_2.i("", 4, filterFromOS, "");

        // System broadcasts are registered through ContextUtil rather than directly on the
        // context.
        ContextUtil.registerReceiver(mContext, this, filterFromOS, 2);

        // The same receiver is also registered locally for one action and one category, so
        // onReceive's single chain serves both sources.
        IntentFilter localFilter = new IntentFilter(TimerTextHelper.insert("", 5));
        localFilter.addCategory(TimerTextHelper.insert("", -37));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(this, localFilter);

        // get the proxy object for the connected device
        getHeadsetProfileProxy(mContext);
    }

    /** Static entries of HeadsetMonitorAction. */
    static void clearHeadsetProxyOnTerminate(HeadsetMonitorReceiver receiver) {
        // Package-level static forwarders give callers without this instance's private access a
        // way to run the reset methods.
        receiver.clearHeadsetProxyOnTerminate();
    }

    static void clearHeadsetProxy(HeadsetMonitorReceiver receiver) {
        receiver.clearHeadsetProxy();
    }
}
