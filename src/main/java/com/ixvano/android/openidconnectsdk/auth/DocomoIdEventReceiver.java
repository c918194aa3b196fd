package com.ixvano.android.openidconnectsdk.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

/**
 * A BroadcastReceiver that receives intent when the docomo ID event is fired in docomo ID manager.
 * */
public class DocomoIdEventReceiver extends BroadcastReceiver {

    /**
     * Listener for ID event.
     * */
    public interface IdEventListener {
        /**
         * Called when getting an Id event.
         * @param eventType A IdEventType value.
         * */
        void onIdEvent(IdEventType eventType);
    }

    /**
     * The type of ID event.
     * */
    public enum IdEventType {

        /**
         * Enum value for an event that user logs in to dID manager.
         * */
        DOCOMOID_AUTHENTICATED,

        /**
         * Enum value for an event that user removes a current account in dID manager.
         * */
        DOCOMOID_REMOVED,

        /**
         * Enum value for an event that the loggedIn account is invalidated in dID manager.
         * */
        DOCOMOID_INVALIDATE,

        /**
         * Enum value for an event that user sets an account as a default in dID manager.
         * */
        DOCOMOID_SET_DEFAULT
    }

    /**
     * Static, so every receiver instance shares the listener, including instances the system
     * creates for each broadcast. The listener is held strongly until unregisterListener() clears
     * it.
     */
    private static IdEventListener sListener;

    /**
     * These actions must match the ID manager's broadcasts exactly. Any other action is ignored.
     */
    private static final String ACTION_AUTHENTICATED =
            "com.ixvano.android.idmanager.action.DOCOMOID_AUTHENTICATED";
    private static final String ACTION_REMOVED =
            "com.ixvano.android.idmanager.action.DOCOMOID_REMOVED";
    private static final String ACTION_INVALIDATE =
            "com.ixvano.android.idmanager.action.DOCOMOID_INVALIDATE";
    private static final String ACTION_SET_DEFAULT =
            "com.ixvano.android.idmanager.action.DOCOMOID_SET_DEFAULT";

    /**
     * Maps each known action to one IdEventType. With no listener registered, the event is
     * dropped, not queued.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        Logger.debug("DocomoIdEventReceiver onReceive:" + action);

        // The constant is on the left so that an intent with a null action simply matches nothing.
        if (ACTION_AUTHENTICATED.equals(action)) {
            if(sListener != null) {
                sListener.onIdEvent(IdEventType.DOCOMOID_AUTHENTICATED);
            }
        }else if (ACTION_REMOVED.equals(action)) {
            if(sListener != null) {
                sListener.onIdEvent(IdEventType.DOCOMOID_REMOVED);
            }
        }else if (ACTION_INVALIDATE.equals(action)) {
            if(sListener != null) {
                sListener.onIdEvent(IdEventType.DOCOMOID_INVALIDATE);
            }
        }else if (ACTION_SET_DEFAULT.equals(action)) {
            if(sListener != null) {
                sListener.onIdEvent(IdEventType.DOCOMOID_SET_DEFAULT);
            }
        }
    }
    /**
     * Register an ID event listener for receiving ID event.
     * Note that the provided listener will hold in this class until unregisterListener() is called.
     *
     * @param context Activity context.
     * @param listener {@link IdEventListener} caller can receive ID event by set its own listener.
     * */
    public void registerListener(final Context context, final IdEventListener listener) {
        // Only one listener is kept. A later call replaces the earlier one, from whichever
        // instance it is made. The context is not used.
        sListener = listener;
    }
    /**
     * Unregister the ID event listener set in registerListener().
     * After calling this method, you cannot receive ID event.
     *
     * @param context Activity context.
     * */
    public void unregisterListener(final Context context) {
        // Clears whatever listener is stored, even one registered through another instance or
        // caller.
        sListener = null;
    }
}
