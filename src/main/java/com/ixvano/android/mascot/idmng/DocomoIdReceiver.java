/*
 * Receives broadcasts whose action matches one of four names computed at class load, and maps them
 * to account events for the app. Three of the actions each carry a trigger code (3, 2 or 1). That
 * code is first checked with GetAuthentication.checkAuthenticationEnvironment and, only when the
 * check passes, forwarded to ApplicationContext.notifyUserChange. The fourth action marks the
 * stored cookie expired through SettingAuthentication. Nothing happens while AuthenticationUtils
 * reports an RP_COOKIE or RP_COOKIE_ERROR status.
 */
package com.ixvano.android.mascot.idmng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

import java.util.Arrays;

/**
 *  Class DocomoIdReceiver.
 */
public class DocomoIdReceiver extends BroadcastReceiver {
    /**
     * CLASS_NAME.
     */
    private static final String CLASS_NAME = "";

    /**
     * ACTION_DOCOMOID_SET_DEFAULT.
     */
    static final String IDM_ACTION_DOCOMOID_SET_DEFAULT;
    static {
        // Computed once when the class loads: a seed from TimerTextHelper.seed() selects the input
        // string, and TimerTextHelper.decode turns it into the action name, so the value is known
        // only at run time.
        int key;
        IDM_ACTION_DOCOMOID_SET_DEFAULT = new String(TimerTextHelper.decode((key = TimerTextHelper.seed()) * 5
                % key == 0 ? ""
                : TimerTextHelper.decode("",
                84), 245));
    }
    /**
     * ACTION_DOCOMOID_REMOVED.
     */
    static final String IDM_ACTION_DOCOMOID_REMOVED;
    static {
        // Built the same way as the other action names, with XorStringDecoder supplying the
        // alternative input.
        int key;
        IDM_ACTION_DOCOMOID_REMOVED = new String(TimerTextHelper.decode((key = TimerTextHelper.seed()) * 5
                % key == 0 ? ""
                : XorStringDecoder.decode(122, ""), 225));
    }
    /**
     * ACTION_SERVICEAPP_REMOVED.
     */
    static final String IDM_ACTION_SERVICEAPP_REMOVED;
    static {
        int key;
        IDM_ACTION_SERVICEAPP_REMOVED = new String(TimerTextHelper.decode((key = TimerTextHelper.seed()) * 2
                % key == 0
                ? ""
                : TimerTextHelper.decode("", 74), 1739));
    }
    /**
     * ACTION_DOCOMOID_INVALIDATE.
     */
    static final String IDM_ACTION_DOCOMOID_INVALIDATE;
    static {
        int key;
        IDM_ACTION_DOCOMOID_INVALIDATE = new String(TimerTextHelper.decode((key = TimerTextHelper.seed()) * 3
                % key == 0
                ? ""
                : XorStringDecoder.decode(115, ""), 50));
    }

    /**
     * IDM_FILTER_ACTIONS.
     */
    public static final String[] IDM_FILTER_ACTIONS = {
        IDM_ACTION_SERVICEAPP_REMOVED,
        IDM_ACTION_DOCOMOID_REMOVED,
        IDM_ACTION_DOCOMOID_SET_DEFAULT,
        IDM_ACTION_DOCOMOID_INVALIDATE,
    };
    /**
     * Uses to notify Authenticate result and user change code to an application.
     *
     * @param context   An instance of Context.
     * @param trigger   The event code which has happened.
     */

    private void notifyTrigger(@NonNull Context context, int trigger) {
        // Uses the application context rather than the receiver's context. When that context is
        // not an ApplicationContext, the call is skipped without error and the trigger is not
        // delivered.
        Context appContext = context.getApplicationContext();
    if ((appContext instanceof ApplicationContext)) ((ApplicationContext) appContext).notifyUserChange(trigger);
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // Cookie-based statuses make the receiver ignore every action, including the invalidate
        // one.
        AuthenticationUtils.AuthenticationStatus status = AuthenticationUtils.getStatus(context);
        if ((status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE)
        || (status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR)) {
            return;
        }
        String action = intent.getAction();
        if (action == null) return;
        // Actions outside IDM_FILTER_ACTIONS fall through with no effect. A GetAuthentication is
        // created for every matching action, even the invalidate one that does not use it.
        if (Arrays.asList(IDM_FILTER_ACTIONS).contains(action)) {
            GetAuthentication getAuthentication = new GetAuthentication();
            if (IDM_ACTION_SERVICEAPP_REMOVED.equals(action)) {
                Context appContext = context.getApplicationContext();
                // The same code goes to the check and to the notification, so each action maps to
                // one trigger: service app removed gives 3, ID removed gives 2, default set gives
                // 1.
                if (getAuthentication.checkAuthenticationEnvironment(appContext, 3)) {
                    notifyTrigger(context, 3);
                }
            } else if (IDM_ACTION_DOCOMOID_REMOVED.equals(action)) {
                Context appContext = context.getApplicationContext();
                if (getAuthentication.checkAuthenticationEnvironment(appContext, 2)) {
                    notifyTrigger(context, 2);
                }
            } else if (IDM_ACTION_DOCOMOID_SET_DEFAULT.equals(action)) {
                Context appContext = context.getApplicationContext();
                if (getAuthentication.checkAuthenticationEnvironment(appContext, 1)) {
                    notifyTrigger(context, 1);
                }
            } else if (IDM_ACTION_DOCOMOID_INVALIDATE.equals(action)) {
                // Invalidation only expires the cookie; no user-change trigger is sent.
                SettingAuthentication authentication = new SettingAuthentication();
                authentication.setCookieExpired(context);
            }
        }
    }
}
