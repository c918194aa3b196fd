package com.ixvano.android.openidsdk.auth;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;

/**
 * Shared helpers of the ID SDK: the log tag, the failed results and the check of the mandatory
 * sign-in parameters.
 */
final class AuthUtil {

    static final String TAG = "OpenIdSdk";

    private AuthUtil() {
    }

    static AuthResult getFailedAuthResult(int detailCode, Exception exception) {
        return new AuthResult(AuthResult.Result.FAILURE, null, detailCode, exception);
    }

    static CheckResult getFailedCheckResult(int detailCode, Exception exception) {
        return new CheckResult(CheckResult.Result.FAILURE, detailCode, exception, null);
    }

    /**
     * Context, service key and connection are mandatory; protocol versions must not be negative.
     * The header key may be missing (then the ID manager app is not asked for a token).
     */
    static boolean hasMandatoryParam(Context context, String serviceKey, HttpURLConnection authUrl,
                                     String headerKey, int major, int minor) {
        return context != null && !TextUtils.isEmpty(serviceKey) && authUrl != null && major >= 0 && minor >= 0;
    }
}
