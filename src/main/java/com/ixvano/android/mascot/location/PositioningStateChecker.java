/*
 * Answers whether positioning may run now and watches for the location permission to be granted.
 * checkLocationPositioningAvailable tests roaming, permission, the device location setting and,
 * for REGULAR only, the user agreement in that order and returns the first failure. While neither
 * location permission is held, startMonitoring registers a local receiver for the
 * agreement-category data-lifecycle broadcast, a screen-on and user-present receiver and a
 * 60-second poll on the main thread. runStateCheck compares the permission with
 * mIsGrantedLocationPermission, and on a change to granted it stops all watching and tells the
 * callback.
 */
package com.ixvano.android.mascot.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;

/**
 * Tells whether the device may measure positions now (roaming, location permission, location setting of
 * the device, the user's agreement for regular positioning) and watches the permission: while it is missing,
 * it checks again on screen-on and every POLLING_INTERVAL, and on the "permission completed" data-lifecycle
 * broadcast; when it is granted the callback is told.
 */
public class PositioningStateChecker {

    /** Result of checkLocationPositioningAvailable. */
    public enum StateResult {
        RESULT_OK,
        RESULT_NG_ROAMING,
        RESULT_NG_PERMISSION,
        RESULT_NG_LOCATION_SETTING,
        RESULT_NG_USER_AGREEMENT
    }

    /** Told when the positioning state changed (the permission was granted). */
    public interface StateChangedCallback {
        void onPositioningStateChanged();
    }

    /**
     * 60 × 1000 = 60000 ms between permission polls.
     */
    static final long POLLING_INTERVAL = 60 * 1000L;

    private final Context mContext;
    StateChangedCallback mStateChangedCallback;
    /**
     * The last permission state seen; the callback fires only when it changes from false to true.
     */
    boolean mIsGrantedLocationPermission;
    Handler mPollingHandler;
    Runnable mPollingRunnable;
    private PositioningStateReceiver mPermissionCompletedReceiver;
    private BroadcastReceiver mScreenReceiver;

    public PositioningStateChecker(Context context, StateChangedCallback callback) {
        mContext = context;
        mStateChangedCallback = callback;
        // Captured at construction; startMonitoring reads it again before deciding to watch.
        mIsGrantedLocationPermission = isGrantedLocationPermission();
    }

    /**
     * @return whether positions may be measured now for the given trigger.
     */
    public StateResult checkLocationPositioningAvailable(LocationConstants.LocationType type) {
        // Order decides the reason: a roaming device without permission gets RESULT_NG_ROAMING,
        // not RESULT_NG_PERMISSION.
        if (RoamingStateObserver.getInstance(mContext).isRoaming()) {
            return StateResult.RESULT_NG_ROAMING;
        }
        if (!isGrantedLocationPermission()) {
            return StateResult.RESULT_NG_PERMISSION;
        }
        if (!LocationUtils.isEnableDeviceLocationSetting(mContext)) {
            return StateResult.RESULT_NG_LOCATION_SETTING;
        }
        // KEEP_ALIVE and ONESHOT skip the agreement check and can return RESULT_OK without it.
        if (type == LocationConstants.LocationType.REGULAR && !LocationUtils.isUserPositioningAgree(mContext)) {
            return StateResult.RESULT_NG_USER_AGREEMENT;
        }
        return StateResult.RESULT_OK;
    }

    /**
     * @return the location mode of the device (Settings.Secure.LOCATION_MODE_*).
     */
    public int getTerminalLocationMode() {
        return LocationUtils.getDeviceLocationMode(mContext);
    }

    boolean isGrantedLocationPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts watching the permission when it is missing.
     */
    public void startMonitoring() {
        mIsGrantedLocationPermission = isGrantedLocationPermission();
        // When the permission is already held, nothing is registered and this object never calls
        // the callback.
        if (mIsGrantedLocationPermission) {
            return;
        }
        // Each watch is created only when its field is null, so repeated calls do not register
        // twice.
        if (mPermissionCompletedReceiver == null) {
            mPermissionCompletedReceiver = new PositioningStateReceiver(this);
            IntentFilter filter = new IntentFilter(DataLifecycleManager.ACTION);
            filter.addCategory(DataLifecycleManager.CATEGORY_TYPE_AGREEMENT);
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mPermissionCompletedReceiver, filter);
        }
        if (mScreenReceiver == null) {
            mScreenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Screen-on and unlock give an extra check between polls.
                    runStateCheck(PositioningStateChecker.this);
                }
            };
            IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_USER_PRESENT);
            // System screen broadcasts still reach a receiver registered as not exported.
            mContext.registerReceiver(mScreenReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        if (mPollingHandler == null) {
            // The main looper makes the poll and runStateCheck run on the main thread.
            mPollingHandler = new Handler(Looper.getMainLooper());
            mPollingRunnable = new ServiceCallbackRunnable(this, 0);
            // A single delayed post; the poll repeats only when runStateCheck posts
            // mPollingRunnable again.
            mPollingHandler.postDelayed(mPollingRunnable, POLLING_INTERVAL);
        }
    }

    /**
     * Stops every watch.
     */
    public void stopMonitoring() {
        unregisterScreenBroadcastReceiver();
        unregisterPermissionCompleted();
        if (mPollingHandler != null) {
            // removeCallbacks drops pending polls, and the null handler stops runStateCheck from
            // posting again and lets startMonitoring create a new poll.
            mPollingHandler.removeCallbacks(mPollingRunnable);
            mPollingHandler = null;
        }
    }

    void unregisterScreenBroadcastReceiver() {
        if (mScreenReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, which is ignored here.
                mContext.unregisterReceiver(mScreenReceiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            mScreenReceiver = null;
        }
    }

    void unregisterPermissionCompleted() {
        if (mPermissionCompletedReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mPermissionCompletedReceiver);
            mPermissionCompletedReceiver = null;
        }
    }

    /**
     * Checks the permission again (polling and screen-on); tells the callback once it is granted.
     */
    static void runStateCheck(PositioningStateChecker checker) {
        boolean granted = checker.isGrantedLocationPermission();
        // Only the change from not granted to granted counts; a permission that was already
        // granted does not call the callback again.
        if (granted && !checker.mIsGrantedLocationPermission) {
            checker.mIsGrantedLocationPermission = true;
            // Every watch is stopped before the callback runs, so no receiver or poll fires during
            // or after it.
            checker.stopMonitoring();
            if (checker.mStateChangedCallback != null) {
                checker.mStateChangedCallback.onPositioningStateChanged();
            }
            return;
        }
        // A revoked permission is recorded as false, so a later grant counts as a new change.
        checker.mIsGrantedLocationPermission = granted;
        // Keeps polling only while the handler exists and the permission is still missing.
        if (checker.mPollingHandler != null && !granted) {
            checker.mPollingHandler.postDelayed(checker.mPollingRunnable, POLLING_INTERVAL);
        }
    }
}
