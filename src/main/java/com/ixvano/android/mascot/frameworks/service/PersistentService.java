/*
 * A bound service that hands every client a MyBinder, through which a client sets the
 * ServiceEngine or asks for a rebind. When onBind sees the action it computes, this service binds
 * in turn to PersistentXBindService using a connection with empty callbacks. mConnection is the
 * single record of that outgoing bind: binding is skipped while it is set, and unbinding always
 * clears it. Configuration changes are posted to the main looper and passed to the engine, but
 * only once an engine has been set.
 */
package com.ixvano.android.mascot.frameworks.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.biometric.c;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class PersistentService extends Service {
    private static final String CLASS = "";
    public static final String ACTION_START = "";
    public static final String ACTION_XBIND = "";
    /**
     * Created once per instance; every onBind returns this same binder.
     */
    private final IBinder mBinder;
    /**
     * Null until a client calls MyBinder.setEngine.
     */
    private ServiceEngine mEngine;
    /**
     * Non-null while an outgoing bind to PersistentXBindService is held; prevents binding twice.
     */
    private ServiceConnection mConnection;
    /**
     * Holds a pending delayed rebind (message what 0). It is cleared once the message fires, and
     * its messages are removed when the matching unbind arrives.
     */
    private Handler mRebindHandler;

    public PersistentService() {
        mBinder = new MyBinder();
        mEngine = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        final int seed = TimerTextHelper.insert();
        String source = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 106);
        // The outgoing bind happens only when the intent's action equals the computed string; any
        // other bind just receives the binder.
        boolean equals = (Integer.parseInt("") == 0 ? TimerTextHelper.insert(source, 93) : source).equals(intent.getAction());

        if (equals) {
            this.bindXBindService();
        }
        return this.mBinder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Changes that arrive before an engine is set are dropped and not replayed later.
            if (this.mEngine == null) {
                return;
            }

            // Forwards the change to the engine on the main thread
            new Handler(Looper.getMainLooper()).post(new c(this, newConfig, 22));
        }
        catch (PersistentServiceException unused) {
        }
    }

    /**
     * Public static bridge to the private onEngineConfigurationChanged of the given instance.
     */
    public static void forwardConfigurationChanged(PersistentService service, Configuration newConfig) {
        service.onEngineConfigurationChanged(newConfig);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 5;
            divisor = seed;
        }
        // Only an unbind with the matching action tears down the outgoing bind. The pending rebind
        // is cancelled first so it cannot bind again afterwards.
        if (XorStringDecoder.lastIndexOf(key, seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(124, "") : "").equals(intent.getAction())) {
            if (this.mRebindHandler != null) {
                this.mRebindHandler.removeMessages(0);
            }
            unbindXBindService();
        }
        return super.onUnbind(intent);
    }

    /**
     * Drops the current outgoing bind and schedules a fresh bind 500 ms later on the calling
     * thread's looper; does nothing when no bind is held.
     */
    private void rebindXBindService() {
        if (this.mConnection != null) {
            this.unbindXBindService();
            Handler mRebindHandler = null;
            if (Integer.parseInt("") == 0) {
                mRebindHandler = this.createRebindHandler();
            }
            this.mRebindHandler = mRebindHandler;
            Handler handler = this.mRebindHandler;
            handler.sendEmptyMessageDelayed(0, 500L);
        }
    }

    private Handler createRebindHandler() {
        try {
            return new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    if (Integer.parseInt("") == 0) {
                        PersistentService.this.bindXBindService();
                    }
                    // Cleared after the bind attempt, so onUnbind has nothing to cancel and the
                    // next rebind creates a new handler.
                    PersistentService.this.mRebindHandler = null;
                }
            };
        } catch (PersistentServiceException unused) {
            return null;
        }
    }

    /**
     * Binds to PersistentXBindService with a new connection whose callbacks are empty; returns at
     * once if a bind is already recorded.
     */
    private void bindXBindService() {
        String str = "";
        try {
            if (this.mConnection != null) {
                return;
            }

            if (Integer.parseInt("") == 0) {
                this.mConnection = this.createConnection();
            }
            Intent intent = new Intent(this, PersistentXBindService.class);
            ServiceConnection connection = null;
            int flags = 0;
            if (Integer.parseInt(str) == 0) {
                connection = this.mConnection;
                // Flag 1 is Context.BIND_AUTO_CREATE, so PersistentXBindService is created if it
                // is not running.
                flags = 1;
            }
            if (!this.bindService(intent, connection, flags)) {
                // When the bind is refused, the connection is dropped so a later call can try
                // again.
                this.mConnection = null;
            }
        } catch (PersistentServiceException unused) {
        }
    }

    private void unbindXBindService() {
        String str = "";
        if (this.mConnection == null) {
            return;
        }
        try {
            // If unbindService throws a RuntimeException, it is logged as a warning with the
            // exception message, and the connection is still cleared afterwards.
            this.unbindService(this.mConnection);
        } catch (RuntimeException ex) {
            StringBuilder sb = new StringBuilder();
            int seed;
            int multiplier;
            int divisor;
            if (Integer.parseInt(str) != 0) {
                seed = 1;
                multiplier = 1;
                divisor = 1;
            } else {
                seed = TimerTextHelper.insert();
                multiplier = 2;
                divisor = seed;
            }

            String encoded = seed * multiplier % divisor == 0 ? "" : TimerTextHelper.insert("", 120);
            final String s = sb.append(Integer.parseInt(str) == 0 ? TimerTextHelper.insert(encoded, 2279) : encoded).append(ex.getMessage()).toString();
            MascotLog.warning(s);
        }
        // Reached on both success and failure, so no outgoing bind is recorded after this call.
        this.mConnection = null;
    }

    private ServiceConnection createConnection() {
        try {
            // The callbacks are empty because the connection only holds the bind; the other
            // service's IBinder is never used.
            return new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                }

                public void onServiceDisconnected(ComponentName name) {
                }
            };
        } catch (PersistentServiceException unused) {
            return null;
        }
    }

    private void onEngineConfigurationChanged(Configuration newConfig) {
        try {
            // Runs when the posted task executes; mEngine was checked for null before posting.
            this.mEngine.onConfigurationChanged(newConfig);
        } catch (PersistentServiceException unused) {
        }
    }

    /**
     * Both methods act on the enclosing service instance, so a client must hold this object
     * directly, not a remote proxy, to call them.
     */
    public class MyBinder extends Binder {
        public void setEngine(ServiceEngine engine) {
            try {
                // Replaces any earlier engine; passing null turns configuration forwarding off
                // again.
                PersistentService.this.mEngine = engine;
            } catch (PersistentServiceException unused) {
            }
        }

        public void rebind() {
            try {
                // Goes through rebindXBindService, so it has no effect while no outgoing bind
                // exists.
                PersistentService.this.rebindXBindService();
            } catch (PersistentServiceException unused) {
            }
        }
    }
}
