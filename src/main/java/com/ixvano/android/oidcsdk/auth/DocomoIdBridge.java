package com.ixvano.android.oidcsdk.auth;

/**
 * The public face of the older ID SDK's sign-in status events: an event of
 * {@link com.ixvano.android.openidsdk.auth.DocomoIdBridge} is handed on to a listener of this
 * package.
 */
public class DocomoIdBridge {

    /** Receives changes of the sign-in status reported by the ID manager app. */
    public interface EventListener {
        void onAuthStatusChanged(com.ixvano.android.openidsdk.auth.DocomoIdBridge.EventListener.Event event);
    }

    /** Passes the event on to the listener. */
    public static void notifyAuthStatusChanged(EventListener listener,
                                               com.ixvano.android.openidsdk.auth.DocomoIdBridge.EventListener.Event event) {
        if (listener != null) {
            listener.onAuthStatusChanged(event);
        }
    }
}
