/*
 * Tracks Bluetooth headset connections and keeps two static flags: one for a connected headset
 * whose name matches a decoded string, one for any other connected headset. startMonitoring
 * registers this receiver and opens a headset profile proxy through CielRxFunctionFactory. Each
 * proxy delivery and each relevant broadcast in onReceive leads to checkConnection, which recounts
 * connected devices. On a change it sends a local broadcast and, for the matching device, updates
 * the device kind in TerminalInfo. The static query, toast and notification helpers read those
 * flags, so they reflect the most recent check made by any instance.
 */
package com.ixvano.android.mascot.ciel;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.c;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.TerminalInfo;
import com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * {@link BroadcastReceiver} to monitor Ciel device connection.
 */
public class CielMonitorReceiver extends BroadcastReceiver {
    private static final boolean DEBUG = false;
    private static final String TAG ="";
    private static final String CLASS = "";
    private static final String CIEL_NAME = "";

    public static final String ACTION_CIEL_CONNECTED = "";
    public static final String ACTION_CIEL_DISCONNECTED = "";
    public static final String ACTION_EXPECT_CIEL_CONNECTED = "";
    public static final String ACTION_EXPECT_CIEL_DISCONNECTED = "";

    /**
     * Static, so every instance and the static helpers share them; only checkConnection writes
     * them, and both start false until the first check runs.
     */
    private static boolean sIsCielConnected = false;
    private static boolean sIsConnectedExpectCiel = false;

    /**
     * Used to register the receiver, open the proxy, send local broadcasts and reach TerminalInfo.
     */
    private Context mContext = null;
    /**
     * Non-null while a proxy subscription is live. openHeadsetProfileProxy uses it to avoid
     * subscribing twice, and checkConnection disposes it when no headset is connected.
     */
    private Disposable mBluetoothProfileProxyDisposable = null;
    /**
     * Null means onReceive opens the proxy rather than recounting; the proxy's arrival then runs
     * the check itself.
     */
    private BluetoothHeadset mBluetoothHeadset = null;

    /**
     * Constructor.
     *
     * @param context context for register and access state.
     */
    public CielMonitorReceiver(Context context) {
        mContext = context;
    }

    /**
     * Show notification to users.
     *
     * @param context context which is passed from caller
     * @param messageResId  detail message
     * @param titleResId  title message
     */
    public static void showBluetoothNotification(final Context context, final int messageResId, final int titleResId) {
        CharSequence message = context.getText(messageResId);

        Notification.Builder builderCompat;
        // Above API 25 the builder comes from a helper given a decoded channel id. Below that, a
        // plain builder has its visibility and priority set directly.
        if(Build.VERSION.SDK_INT > 25){ // channel id required from Android O.
            com.google.firebase.perf.transport.a_2.q();
            builderCompat = c.h(context, TimerTextHelper.decode("", 1197));
        } else {
            builderCompat = new Notification.Builder(context);
            builderCompat.setVisibility(Notification.VISIBILITY_PUBLIC).setPriority(Notification.PRIORITY_DEFAULT);
        }
        // Auto-cancel removes the notification when tapped. The shown timestamp is the moment of
        // this call.
        builderCompat.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                  NotificationUtils.getLargeIconId()))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentTitle(context.getText(titleResId))
                .setContentText(message);

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(TimerTextHelper.decode("", 5));
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        if(!(Integer.parseInt("") != 0)) {
            builderCompat.setStyle(bigTextStyle);
        }
        if(!(Integer.parseInt("") != 0)) {
            bigTextStyle.bigText(message);
        }
        // A fixed id from NotificationUtils is used, so a later call replaces the earlier
        // notification instead of adding a second one.
        notificationManager.notify(NotificationUtils.NotificationEnum.ICONCIER_ACTIVITY_FINISH.getNotifyId(),
                builderCompat.build());
    }
    /**
     * Registers this receiver through ContextUtil with a filter built from a decoded action and
     * the flag 2. startMonitoring runs this before opening the proxy, so no state events are lost
     * while the proxy is pending.
     */
    private void registerMonitor() {
        IntentFilter intentFilter = new IntentFilter(XorStringDecoder.decode(3, ""));
        com.google.firebase.perf.transport.a_2.c(171, "", intentFilter, "");
        ContextUtil.registerReceiver(mContext, this, intentFilter, 2);
    }

    private void openHeadsetProfileProxy() {
        // Returns early while a subscription exists, so repeated ON or CONNECTING events do not
        // open more proxies.
        if (!(mBluetoothProfileProxyDisposable == null)) {
            return;
        }

        (!(Integer.parseInt("") != 0)
          ? CielRxFunctionFactory.createBluetoothHeadsetProxyOpener(mContext, true)
          .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> {
          // Both fields are cleared on terminate and on dispose, so the next adapter or headset
          // event can open a fresh proxy.
          mBluetoothProfileProxyDisposable = null;
          mBluetoothHeadset = null; }) : null).doOnDispose(() -> {
          mBluetoothProfileProxyDisposable = null;mBluetoothHeadset = null; })
          .subscribe(new Observer<BluetoothHeadset>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored before any onNext, so the guard above and the dispose in checkConnection
                // can see the live subscription.
                mBluetoothProfileProxyDisposable = d;
            }

            @Override
            public void onNext(BluetoothHeadset bluetoothHeadset) {
                // Every emitted proxy replaces the field and triggers an immediate recount, so a
                // device connected before monitoring started is picked up.
                mBluetoothHeadset = bluetoothHeadset;
                checkConnection();
            }

            // Errors are dropped here. doOnTerminate still clears the fields, so a later event
            // retries the open.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** The headset proxy subscription ended (MonitorActionRunner case 0). */
    static void releaseHeadsetProxy(final CielMonitorReceiver receiver) {
        // Does the same clearing as the subscription's terminate and dispose lambdas, so
        // openHeadsetProfileProxy will subscribe again on the next event.
        receiver.mBluetoothProfileProxyDisposable = null;
        receiver.mBluetoothHeadset = null;
    }

    /** The headset proxy subscription was disposed (MonitorActionRunner case 1). */
    static void releaseHeadsetProxyOnTerminate(final CielMonitorReceiver receiver) {
        receiver.mBluetoothProfileProxyDisposable = null;
        receiver.mBluetoothHeadset = null;
    }

    private void checkConnection() {
        // Keeps the previous values so that broadcasts go out only on transitions.
        boolean isCielPreConnected = sIsCielConnected;
        boolean isConnectedPreExpectCiel = sIsConnectedExpectCiel;
        // Resetting first means that with no proxy, for example after the adapter turns off, both
        // flags end false and disconnections are reported.
        sIsCielConnected = false;
        sIsConnectedExpectCiel = false;
        if (mBluetoothHeadset != null) {
            List<BluetoothDevice> listHeadset = mBluetoothHeadset.getConnectedDevices();
            if (listHeadset != null && !listHeadset.isEmpty()) {
                // A device whose name equals the decoded string sets the first flag; any other
                // device, including one with a null name, sets the second. Two devices can set
                // both. Example: the matching device plus one other gives true, true.
                for (BluetoothDevice deviceHeadset : listHeadset) {
                    if (TimerTextHelper.decode("", -20).equals(deviceHeadset.getName())) {
                        sIsCielConnected = true;
                    } else {
                        sIsConnectedExpectCiel = true;
                    }
                }
            } else {
                // no headset connected: release the profile proxy
                if (!(mBluetoothProfileProxyDisposable == null)) {
                    // Disposing runs the doOnDispose lambda, which nulls the proxy. The next
                    // CONNECTED or ON event then reopens it.
                    mBluetoothProfileProxyDisposable.dispose();
                }
            }
        }
        // Example: the previous flag is false and the matching device now appears, so the flag
        // becomes true. One connected broadcast is sent and the device kind is set to 1. A repeat
        // check with the same devices sends nothing.
        if (sIsCielConnected != isCielPreConnected) {
            TerminalInfo terminalInfo = VoiceRecognitionConflictControl.getInstance(mContext).getTerminalInfo();
            if (sIsCielConnected) {
                Intent intentCielConnected = new Intent(TimerTextHelper.decode("", 2989));
                LocalBroadcastManager.getInstance((!(Integer.parseInt("") != 0)) ? mContext : null)
                  .sendBroadcast((!(Integer.parseInt("") != 0)) ? intentCielConnected : null);
                // TerminalInfo gets device kind 1 while the matching device is connected and 0
                // after it leaves.
                terminalInfo.setDeviceKind(1);
            } else {
                Intent intentCielDisconnected = new Intent(TimerTextHelper.decode("", 29));
                LocalBroadcastManager.getInstance((Integer.parseInt("") != 0) ? null : mContext)
                  .sendBroadcast((Integer.parseInt("") != 0 ) ? null : intentCielDisconnected);
                terminalInfo.setDeviceKind(0);
            }

        }

        // Tracked on its own, apart from the matching-device flag, with its own pair of decoded
        // actions.
        if (sIsConnectedExpectCiel != isConnectedPreExpectCiel){
            if (sIsConnectedExpectCiel){
                Intent intent = new Intent(TimerTextHelper.decode("", 475));
                LocalBroadcastManager.getInstance((Integer.parseInt("") != 0 ) ? null : mContext)
                  .sendBroadcast((Integer.parseInt("") != 0 ) ? null : intent);
            } else {
                Intent intent = new Intent(TimerTextHelper.decode("", -9));
                LocalBroadcastManager.getInstance((Integer.parseInt("") != 0 ) ? null : mContext)
                  .sendBroadcast((Integer.parseInt("") != 0 ) ? null : intent);
            }

        }
    }

    /**
     * Show a long toast.
     *
     * @param context context which is passed from caller
     * @param messageResId message to show
     */
    private static void showToastNow(final Context context, final int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Show toast if Ciel is connected.
     *
     * @param context context which is passed from caller
     * @param messageResId message to show
     * @param changeDevice not used
     * @return if it returns true, Ciel is connected and Toast request invoke.
     */
    public static boolean showToastIfBluetoothConnected(final Context context, final int messageResId,
                                                        final boolean changeDevice) {
        // Reads the shared static flag, so the result is false until some instance has run
        // checkConnection and found the device.
        if (!isCielConnected()) {
            return false;
        }
        // A zero or negative id skips the toast but still returns true, so a caller can use this
        // as a plain query.
        if (messageResId > 0) {
            // Posted to the main looper, so this can be called from any thread. The toast appears
            // later and the return does not wait for it.
            new Handler(Looper.getMainLooper()).post(() -> showToastNow(context, messageResId));
        }
        return true;
    }

    /**
     * Show toast if Ciel is connected.
     *
     * @param context context which is passed from caller
     * @param messageResId message to show
     * @return if it returns true, Ciel is connected and Toast request invoke.
     */
    public static boolean showToastIfBluetoothConnected(final Context context, final int messageResId) {
        return (showToastIfBluetoothConnected(context, messageResId, false));
    }

    /**
     * Show notification if Ciel is connected.
     *
     * @param context context which is passed from caller
     * @param contentResId detail message
     * @param titleResId title message
     * @return if it returns true, Ciel is connected and display notification request invoke.
     */
    public static boolean showNotificationIfBluetoothConnected(final Context context, final int contentResId,
                                                               final int titleResId) {
        // Same gate as the toast helper: if the device is not connected, nothing is posted.
        boolean result = (!isCielConnected());
        if (result) {
            return false;
        }
        // Posted to the main looper, so the notification is built on the main thread whatever the
        // caller's thread.
        new Handler(Looper.getMainLooper()).post(
          (Integer.parseInt("") != 0 ) ? null : () -> showBluetoothNotification(context, contentResId, titleResId));
        return true;
    }

    /**
     * Query if Ciel is connected.
     *
     * @return Return true if Ciel connected
     */
    public static boolean isCielConnected() {
        return sIsCielConnected;
    }

    /**
     * Query any bluetooth device connected.
     *
     * @return Return true if any bluetooth device connected
     */
    public static boolean isConnectedAnyDevice() {
        // True when either flag is set, for example only a non-matching headset connected.
        return sIsCielConnected || sIsConnectedExpectCiel;
    }


    /**
     * Query if other Expect Ciel is connected.
     *
     * @return Return true if other expect Ciel bluetooth device already connected.
     */
    public static boolean isConnectedExpectCiel() {
        return sIsConnectedExpectCiel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored. Otherwise only the two decoded actions are handled and
        // anything else falls through.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // This action carries an adapter state. If the extra is missing it defaults to STATE_OFF,
        // which still triggers a recount.
        if (action.equals(TimerTextHelper.decode("", 2491))) {
            int state = intent.getIntExtra(TimerTextHelper.decode("", 16), BluetoothAdapter.STATE_OFF);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    checkConnection();
                    break;
                case BluetoothAdapter.STATE_ON:
                    // When the adapter turns on, a missing proxy is opened, and its arrival runs
                    // the check. An existing proxy is recounted at once.
                    if (mBluetoothHeadset == null) {
                        openHeadsetProfileProxy();
                    } else {
                        checkConnection();
                    }
                    break;
                default:
                    break;
            }
        } else if (action.equals(TimerTextHelper.decode("", 6))) {
            // This action carries a profile connection state and defaults to disconnected. Both
            // the disconnected and disconnecting states recount, so they clear the flags.
            int state = intent.getIntExtra(TimerTextHelper.decode("", 204), BluetoothProfile.STATE_DISCONNECTED);
            switch (state) {
                case BluetoothProfile.STATE_DISCONNECTED:
                case BluetoothProfile.STATE_DISCONNECTING:
                    checkConnection();
                    break;
                // CONNECTING only makes sure a proxy exists and does not recount.
                case BluetoothProfile.STATE_CONNECTING:
                    if (mBluetoothHeadset == null) {
                        openHeadsetProfileProxy();
                    }
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    if (mBluetoothHeadset == null) {
                        openHeadsetProfileProxy();
                    } else {
                        checkConnection();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request start Ciel device connection monitor.
     */
    public void startMonitoring() {
        // Registration comes first, then the proxy opens. The first check happens when the proxy
        // is delivered, not during this call.
        registerMonitor();
        openHeadsetProfileProxy();
    }
}
