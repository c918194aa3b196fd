package com.ixvano.android.mascot.utils.authentication;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which sign-in method is in effect: OpenID Connect, or the older RP cookie (or its failed state),
 * and which kind of authentication the device last completed (kept in preferences).
 */
public final class AuthenticationUtils {

    public enum AuthenticationStatus {
        RP_COOKIE,
        RP_COOKIE_ERROR,
        OIDC,
        /** The account states that the top screen's menu shows (sign-in complete, no user information, errors). */
        COMPLETE,
        USER_NO_INFO,
        APP_039_ERROR,
        ERROR
    }

    /** Authentication kind: none yet. */
    public static final int AUTHENTICATION_KIND_NONE = 0;
    /** Authentication kind: the account was authenticated (RP cookie taken). */
    public static final int AUTHENTICATION_KIND_RP = 2;

    private static final String PREF_NAME = "authentication_utils";
    private static final String KEY_KIND = "authentication_kind";
    private static final String KEY_STATUS_CHANGED = "authentication_status_changed";

    /** OpenID Connect sign-in is in effect for this process (until a flow turns it off). */
    private static volatile boolean sOidcAuthenticationStatus = true;

    private AuthenticationUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static AuthenticationStatus getStatus(Context context) {
        if (sOidcAuthenticationStatus) {
            return AuthenticationStatus.OIDC;
        }
        return getAuthenticationKind(context) == AUTHENTICATION_KIND_RP
                ? AuthenticationStatus.RP_COOKIE : AuthenticationStatus.RP_COOKIE_ERROR;
    }

    public static boolean isRpCookie(Context context) {
        return getStatus(context) == AuthenticationStatus.RP_COOKIE;
    }

    public static void setOidcAuthenticationStatus(boolean oidc) {
        sOidcAuthenticationStatus = oidc;
    }

    public static int getAuthenticationKind(Context context) {
        return prefs(context).getInt(KEY_KIND, AUTHENTICATION_KIND_NONE);
    }

    public static void setAuthenticationKind(Context context, int kind) {
        prefs(context).edit().putInt(KEY_KIND, kind).apply();
    }

    /** Records that the sign-in state changed (the next screens re-read the account). */
    public static void saveAuthenticationStatusChangedFlag(Context context) {
        prefs(context).edit().putBoolean(KEY_STATUS_CHANGED, true).apply();
    }
}
