/*
 * The partner of PersistentService. When a client binds to it, it binds back to PersistentService
 * with an intent carrying a computed action. The connection is kept in a static field shared
 * across instances in the process, so the back-bind is made at most once while that field is set.
 * A refused bind clears the field, so the next onBind tries again.
 */
package com.ixvano.android.mascot.frameworks.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class PersistentXBindService extends Service {
    private static final String CLASS = "PersistentXBindService";
    private final IBinder mBinder;
    /**
     * Static, so it is shared across instances in the process and outlives this service being
     * recreated.
     */
    private static ServiceConnection sConnection;

    public PersistentXBindService() {
        mBinder = new MyBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        try {
            this.callbackBind();
            // Every bind gets the same binder, which has no methods of its own.
            return this.mBinder;
        }
        catch (PersistentXBindServiceException unused) {
            return null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // The default returns false, so no onRebind callback is requested.
            return super.onUnbind(intent);
        } catch (PersistentXBindServiceException unused) {
            return false;
        }
    }

    // Binds back to PersistentService so both services keep each other alive
    private void callbackBind() {
        if (sConnection != null) {
            return;
        }
        sConnection = this.createConnection();
        final Intent intent = new Intent(this, PersistentService.class);
        int seed = TimerTextHelper.insert();
        // The action is computed by TimerTextHelper.insert; PersistentService.onBind compares its
        // incoming action against its own computed string.
        intent.setAction(TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 48) : "", 30));
        // Flag 1 is Context.BIND_AUTO_CREATE, so PersistentService is created if it is not
        // running.
        final boolean bindService = this.bindService(intent, sConnection, 1);
        if (!bindService) {
            sConnection = null;
        }
    }

    private ServiceConnection createConnection() {
        try {
            return new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                }

                public void onServiceDisconnected(ComponentName name) { }
            };
        } catch (PersistentXBindServiceException unused) {
            return null;
        }
    }

    public class MyBinder extends Binder {

    }
}
