/*
 * Registers one broadcast receiver for screen-on, screen-off and user-present events. On each
 * event it asks the keyguard service whether the device is locked and passes the answer to the
 * listener. startObserve replaces any earlier registration, and stopObserve undoes it.
 */
package com.ixvano.android.mascot.top.common;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Watches the lock screen and tells its listener when it is locked or unlocked. */
public class KeyGuardStatusObserver {
    /** Told of each lock-state change. */
    public interface OnKeyGuardStatusChangedListener {
        void onKeyGuardStatusChanged(boolean locked);
    }

    private final Context mContext;
    /**
     * stopObserve uses a non-null value as the sign that the receiver is registered.
     */
    private OnKeyGuardStatusChangedListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OnKeyGuardStatusChangedListener listener = mListener;
            if (listener != null) {
                // The state is queried rather than taken from the action, so a screen-on while
                // still locked reports true. The same value can arrive twice in a row.
                listener.onKeyGuardStatusChanged(isLocked());
            }
        }
    };

    public KeyGuardStatusObserver(Context context) {
        mContext = context;
    }

    public void startObserve(OnKeyGuardStatusChangedListener listener) {
        // Called first so a second start does not register the receiver twice.
        stopObserve();
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void stopObserve() {
        if (mListener != null) {
            mListener = null;
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }

    boolean isLocked() {
        KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // False when the keyguard service is unavailable.
        return km != null && km.isKeyguardLocked();
    }
}
