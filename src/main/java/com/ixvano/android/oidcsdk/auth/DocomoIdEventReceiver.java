package com.ixvano.android.oidcsdk.auth;

/**
 * The public face of the SDK's ID-event receiver: events that the inner receiver
 * ({@link com.ixvano.android.openidconnectsdk.auth.DocomoIdEventReceiver}) gets from the ID manager
 * app are handed on to a listener of this package, as this package's event types.
 */
public class DocomoIdEventReceiver {

    /** Receives the ID manager app's ID events. */
    public interface IdEventListener {
        void onIdEvent(AuthorizationManager.IdEventType type);
    }

    /** Passes an inner event to the listener, under the event type of the same name. */
    public static void dispatchIdEvent(IdEventListener listener,
                                       com.ixvano.android.openidconnectsdk.auth.DocomoIdEventReceiver.IdEventType type) {
        if (listener == null || type == null) {
            return;
        }
        listener.onIdEvent(AuthorizationManager.IdEventType.valueOf(type.name()));
    }
}
