/*
 * Maps each of four ID manager app broadcast actions to one EventListener event and calls the
 * single static listener with it. A missing listener, a missing action or any other action is
 * ignored.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the ID manager app's ID events (the receiver the ID SDK registers with the app) and
 * passes them to the listener set through {@link DocomoIdBridge#setEventListener}.
 */
public class DocomoIdEventReceiver extends BroadcastReceiver {

    static final String ACTION_AUTHENTICATED = "com.ixvano.android.idmanager.action.DOCOMOID_AUTHENTICATED";
    static final String ACTION_REMOVED = "com.ixvano.android.idmanager.action.DOCOMOID_REMOVED";
    static final String ACTION_INVALIDATE = "com.ixvano.android.idmanager.action.DOCOMOID_INVALIDATE";
    static final String ACTION_SET_DEFAULT = "com.ixvano.android.idmanager.action.DOCOMOID_SET_DEFAULT";

    /**
     * Static, so every receiver instance reports to the same listener; null means events are
     * dropped.
     */
    static DocomoIdBridge.EventListener mEventListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("onReceive:" + action);
        // Read once into a local so the null check and the call below use the same listener even
        // if the field changes meanwhile.
        DocomoIdBridge.EventListener listener = mEventListener;
        if (listener == null || action == null) {
            return;
        }
        switch (action) {
            case ACTION_AUTHENTICATED:
                listener.onAuthStatusChanged(DocomoIdBridge.EventListener.Event.SUCCEEDED);
                break;
            case ACTION_REMOVED:
                listener.onAuthStatusChanged(DocomoIdBridge.EventListener.Event.REMOVED);
                break;
            case ACTION_INVALIDATE:
                listener.onAuthStatusChanged(DocomoIdBridge.EventListener.Event.INVALIDATED);
                break;
            case ACTION_SET_DEFAULT:
                listener.onAuthStatusChanged(DocomoIdBridge.EventListener.Event.SETDEFAULT);
                break;
            // Unknown actions are ignored.
            default:
                break;
        }
    }
}
