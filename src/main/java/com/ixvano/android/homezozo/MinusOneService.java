/*
 * Exposes MinusOneController to remote clients through the IMinusOneService binder that onBind
 * returns. Calls that act on the controller are posted to the main thread through mHandler.
 * isVisibleToUser answers directly on the binder thread, and openCapture streams a PNG through a
 * pipe filled by a thread of its own. A receiver registered in onCreate and removed in onDestroy
 * resets card and auth data or forces a reload for certain actions. mController is set in onCreate
 * and cleared in onDestroy, so every use checks it for null.
 */
package com.ixvano.android.homezozo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.home.controller.MinusOneController;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.utils.media.BitmapUtils;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class MinusOneService extends Service {
    private static final String CLASS = "MinusOneService";
    private static final boolean DEBUG = false;
    private static final String REQUEST_CARD_UPDATE_ACTION
            = "com.ixvano.android.mascot.action.REQUEST_CARD_UPDATE";
    /**
     * Shared between the main thread and binder threads; posted runnables check it again because
     * they may run after onDestroy has cleared it.
     */
    MinusOneController mController = null;
    /**
     * Bound to the main looper, so runOnMainThread moves binder-thread calls onto the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.ixvano.android.mascot.datalifecycle.action.DATALIFECYCLE":
                    // For either data-lifecycle type, the controller's card cache and auth state
                    // are reset, and the FelicaManager's pending load is aborted before its card
                    // list is cleared; the manager steps run even when mController is null.
                    if (DataLifecycleManager.checkTypeFromIntent(intent, 32) || DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
                        if (MinusOneService.this.mController != null) {
                            MinusOneService.this.mController.getCardCache().clearCardCache();
                            MinusOneService.this.mController.notifyAuthReset();
                        }
                        FelicaManager manager = FelicaManager.getInstance(MinusOneService.this.getApplicationContext());
                        manager.abortLoadData(true);
                        manager.clearFelicaCardDataList();
                    }
                    break;
                // Falls through: a card update request and an alarm-delete completion both call
                // setForceReloadNext.
                case REQUEST_CARD_UPDATE_ACTION:
                case "com.ixvano.android.mascot.top.ui.intent.action.CHANGED_ALARM_DELETE_COMPLETE":
                    if (MinusOneService.this.mController != null) {
                        MinusOneService.this.mController.setForceReloadNext();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private final IMinusOneService.Stub mStub = new IMinusOneService.Stub() {
        public void init(IMinusOneCallback callback) {
            MinusOneService.this.runOnMainThread(() -> initController(callback));
        }

        private void initController(IMinusOneCallback callback) {
            if (MinusOneService.this.mController != null) {
                MinusOneService.this.mController.init(callback);
            }
        }

        public void notifyShowCaptureCompleted(int requestType) {
            MinusOneService.this.runOnMainThread(() -> {
                if (MinusOneService.this.mController != null) {
                    MinusOneService.this.mController.onShowCaptureHome(requestType);
                }
            });
        }

        public ParcelFileDescriptor openCapture() {
            try {
                // fds[0] is the read end returned to the caller and fds[1] is the write end. The
                // PNG is written on a new thread because a pipe write blocks once its buffer
                // fills, and nobody can drain it until this method has returned the read end.
                ParcelFileDescriptor[] fds = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor read = fds[0];
                new Thread(() -> writeCaptureToDescriptor(fds[1])).start();
                return read;
            } catch (IOException e) {
                // A null result reaches the client as a 0 marker, so its Proxy.openCapture returns
                // null.
                return null;
            }
        }

        // Writes the current capture (or a blank bitmap) as PNG into the pipe's write end, then closes it.
        private void writeCaptureToDescriptor(ParcelFileDescriptor descriptor) {
            try {
                // Holds the controller's capture lock for both the read and the compression. It
                // uses MinusOneController.getInstance rather than mController, so it still works
                // after onDestroy has cleared the field.
                synchronized (MinusOneController.getInstance(MinusOneService.this).getCaptureLockObject()) {
                    Bitmap bitmap = (Bitmap) MinusOneController.getInstance(MinusOneService.this).getCapture().get();
                    if (bitmap == null) {
                        bitmap = BitmapUtils.createBlankBitmap(MinusOneService.this.getApplicationContext());
                    }
                    ParcelFileDescriptor.AutoCloseOutputStream stream = null;
                    try {
                        stream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                        // If no bitmap is available even after the fallback, nothing is written
                        // and the reader simply sees end of stream.
                        if (bitmap != null) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        }
                    } catch (RuntimeException e) {
                        MascotLog.warning("MinusOneService.openCapture.Catch Exception" + e);
                    } finally {
                        // Closing the stream also closes the descriptor; the second close is
                        // quiet, so the write end is released on every path.
                        IOUtils.closeQuietly(stream);
                        IOUtils.closeQuietly(descriptor);
                    }
                }
            } catch (Throwable t) {
                // Any other throwable is logged and the write end closed, so the reader sees end of stream.
                MascotLog.warning("MinusOneService.openCapture.Catch Exception" + t);
                IOUtils.closeQuietly(descriptor);
            }
        }

        // Rethrows any throwable (including checked ones from the capture future) without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public void finish() {
            MinusOneService.this.runOnMainThread(() -> {
                if (MinusOneService.this.mController != null) {
                    MinusOneService.this.mController.finishRequestFromLiveUx();
                }
            });
        }

        public boolean isVisibleToUser() {
            // Runs on the binder thread because it must return a value; the field is read once
            // into a local, so a concurrent onDestroy cannot null it between the check and the
            // call.
            MinusOneController controller = MinusOneService.this.mController;
            if (controller != null) {
                return controller.isVisibleToUser();
            }
            return false;
        }
    };

    final void runOnMainThread(Runnable runnable) {
        this.mHandler.post(runnable);
    }

    public IBinder onBind(Intent intent) {
        return this.mStub;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.mController != null) {
            this.mController.changeOrientation(true, newConfig.orientation);
        }
    }

    public void onCreate() {
        super.onCreate();
        this.mController = MinusOneController.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvano.android.mascot.datalifecycle.action.DATALIFECYCLE");
        filter.addAction("com.ixvano.android.mascot.top.ui.intent.action.CHANGED_ALARM_DELETE_COMPLETE");
        filter.addCategory("com.ixvano.android.mascot.datalifecycle.category.AUTH");
        // The data-lifecycle and alarm actions arrive through LocalBroadcastManager, while
        // REQUEST_CARD_UPDATE_ACTION is registered on the application context through ContextUtil;
        // one receiver serves both.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.mReceiver, filter);
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(REQUEST_CARD_UPDATE_ACTION);
        ContextUtil.registerReceiver(getApplicationContext(), this.mReceiver, filter1, 2);
    }

    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.mReceiver);
        // Both registrations from onCreate are undone, so the receiver no longer fires after
        // destruction.
        getApplicationContext().unregisterReceiver(this.mReceiver);
        // Clearing the field makes any runnable still queued on mHandler skip the controller.
        this.mController = null;
    }

    public boolean onUnbind(Intent intent) {
        if (this.mController != null) {
            // The controller is closed here, but the field stays set until onDestroy.
            this.mController.close();
        }
        return super.onUnbind(intent);
    }
}
