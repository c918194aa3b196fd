/*
 * Represents a failed sign-in step with a type naming the endpoint (general, authorization, token,
 * user info), a numeric code for callers, and the OAuth error string, description and URI. Each
 * endpoint group declares static template instances and a map from OAuth error string to template;
 * its byString falls back to that group's OTHER. Callers do not throw the templates directly. They
 * copy them through fromTemplate (adds a cause), fromOAuthTemplate (overrides text fields) or
 * fromOAuthRedirect (reads a redirect's query parameters).
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A failure of an authorization, token or user-info request. {@link #code} is the result code the
 * SDK hands to its callers.
 */
public final class AuthorizationException extends Exception {

    /**
     * AuthState keeps the code only for types 1 and 2, so the type decides whether a failure hides
     * stored tokens.
     */
    public static final int TYPE_GENERAL_ERROR = 0;
    public static final int TYPE_OAUTH_AUTHORIZATION_ERROR = 1;
    public static final int TYPE_OAUTH_TOKEN_ERROR = 2;
    public static final int TYPE_OAUTH_USERINFO_ERROR = 3;

    public static final String PARAM_ERROR = "error";
    public static final String PARAM_ERROR_DESCRIPTION = "error_description";
    public static final String PARAM_ERROR_URI = "error_uri";

    public final int type;
    /**
     * Codes are not unique. SERVER_ERROR and TEMPORARILY_UNAVAILABLE share -1006, and the token
     * group's INVALID_CLIENT and UNAUTHORIZED_CLIENT share -2001, so a code alone doesn't tell
     * which template was used.
     */
    public final int code;
    public final String error;
    public final String errorDescription;
    public final Uri errorUri;

    public AuthorizationException(int type, int code, String error, String errorDescription,
                                  Uri errorUri, Throwable rootCause) {
        // The exception message is the description, so a template built with a null description
        // has a null message until an override supplies one.
        super(errorDescription, rootCause);
        this.type = type;
        this.code = code;
        this.error = error;
        this.errorDescription = errorDescription;
        this.errorUri = errorUri;
    }

    private static AuthorizationException generalEx(int code, String errorDescription) {
        return new AuthorizationException(TYPE_GENERAL_ERROR, code, null, errorDescription, null, null);
    }

    private static AuthorizationException authEx(int code, String error) {
        return new AuthorizationException(TYPE_OAUTH_AUTHORIZATION_ERROR, code, error, null, null, null);
    }

    private static AuthorizationException tokenEx(int code, String error) {
        return new AuthorizationException(TYPE_OAUTH_TOKEN_ERROR, code, error, null, null, null);
    }

    private static AuthorizationException userInfoEx(int code, String error) {
        return new AuthorizationException(TYPE_OAUTH_USERINFO_ERROR, code, error, null, null, null);
    }

    /**
     * Templates with a null error string are skipped, so they can't be reached through byString.
     * If two templates shared an error string, the later argument would win. The returned map
     * can't be modified.
     */
    private static Map<String, AuthorizationException> byCode(AuthorizationException... exs) {
        Map<String, AuthorizationException> map = new HashMap<>();
        for (AuthorizationException ex : exs) {
            if (ex.error != null) {
                map.put(ex.error, ex);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    /** Errors that are not defined by OAuth. */
    public static final class GeneralErrors {
        /**
         * General errors carry a description but no error string, so no lookup ever yields them.
         */
        public static final AuthorizationException INVALID_DISCOVERY_DOCUMENT =
                generalEx(-3, "Invalid discovery document");
        public static final AuthorizationException NETWORK_ERROR = generalEx(-2, "Network error");
        public static final AuthorizationException JSON_DESERIALIZATION_ERROR =
                generalEx(-2006, "JSON deserialization error");
    }

    /** Errors of the authorization endpoint (RFC 6749 4.1.2.1) and of the SDK's flow. */
    public static final class AuthorizationRequestErrors {
        public static final AuthorizationException INVALID_REQUEST = authEx(-1000, "invalid_request");
        public static final AuthorizationException UNAUTHORIZED_CLIENT = authEx(-1002, "unauthorized_client");
        public static final AuthorizationException ACCESS_DENIED = authEx(-1001, "access_denied");
        public static final AuthorizationException UNSUPPORTED_RESPONSE_TYPE =
                authEx(-1004, "unsupported_response_type");
        public static final AuthorizationException INVALID_SCOPE = authEx(-1005, "invalid_scope");
        public static final AuthorizationException SERVER_ERROR = authEx(-1006, "server_error");
        public static final AuthorizationException TEMPORARILY_UNAVAILABLE =
                authEx(-1006, "temporarily_unavailable");
        public static final AuthorizationException LOGIN_REQUIRED = authEx(-1018, "login_required");
        public static final AuthorizationException CONSENT_REQUIRED = authEx(-1019, "consent_required");
        public static final AuthorizationException REQUEST_NOT_SUPPORTED = authEx(-1007, "request_not_supported");
        public static final AuthorizationException REQUEST_URI_NOT_SUPPORTED = authEx(-1008, "request_uri_not_supported");
        public static final AuthorizationException REGISTRATION_NOT_SUPPORTED = authEx(-1009, "registration_not_supported");
        /**
         * These three have no error string. byString returns only OTHER as its fallback, so CANCEL
         * and CHECK_ERROR must be referenced directly.
         */
        public static final AuthorizationException OTHER = authEx(-1012, null);
        public static final AuthorizationException CANCEL = authEx(-1011, null);
        public static final AuthorizationException CHECK_ERROR = authEx(-1010, null);

        /**
         * Static initializers run in textual order, so this map must stay below the constants.
         * Moved above them, byCode would get null entries and fail on ex.error.
         */
        private static final Map<String, AuthorizationException> STRING_TO_EXCEPTION = byCode(
                INVALID_REQUEST, UNAUTHORIZED_CLIENT, ACCESS_DENIED, UNSUPPORTED_RESPONSE_TYPE,
                INVALID_SCOPE, SERVER_ERROR, TEMPORARILY_UNAVAILABLE, LOGIN_REQUIRED,
                CONSENT_REQUIRED, REQUEST_NOT_SUPPORTED, REQUEST_URI_NOT_SUPPORTED, REGISTRATION_NOT_SUPPORTED);

        /**
         * byString("login_required") yields LOGIN_REQUIRED with code -1018. An unknown string or
         * null finds no key and yields OTHER with -1012.
         */
        public static AuthorizationException byString(String error) {
            AuthorizationException ex = STRING_TO_EXCEPTION.get(error);
            return ex != null ? ex : OTHER;
        }
    }

    /** Errors of the token endpoint (RFC 6749 5.2). */
    public static final class TokenRequestErrors {
        public static final AuthorizationException INVALID_REQUEST = tokenEx(-2000, "invalid_request");
        public static final AuthorizationException INVALID_CLIENT = tokenEx(-2001, "invalid_client");
        public static final AuthorizationException INVALID_GRANT = tokenEx(-2002, "invalid_grant");
        /**
         * Reports the same code as INVALID_CLIENT, -2001, though it is looked up under its own
         * string.
         */
        public static final AuthorizationException UNAUTHORIZED_CLIENT = tokenEx(-2001, "unauthorized_client");
        public static final AuthorizationException UNSUPPORTED_GRANT_TYPE =
                tokenEx(-2003, "unsupported_grant_type");
        public static final AuthorizationException INVALID_SCOPE = tokenEx(-2004, "invalid_scope");
        public static final AuthorizationException SERVER_ERROR = tokenEx(-2005, "server_error");
        public static final AuthorizationException OTHER = tokenEx(-2009, null);

        private static final Map<String, AuthorizationException> STRING_TO_EXCEPTION = byCode(
                INVALID_REQUEST, INVALID_CLIENT, INVALID_GRANT, UNAUTHORIZED_CLIENT,
                UNSUPPORTED_GRANT_TYPE, INVALID_SCOPE, SERVER_ERROR);

        /**
         * byString("invalid_grant") yields code -2002, and any string not among the seven mapped
         * ones yields OTHER with -2009.
         */
        public static AuthorizationException byString(String error) {
            AuthorizationException ex = STRING_TO_EXCEPTION.get(error);
            return ex != null ? ex : OTHER;
        }
    }

    /** Errors of the user-info endpoint (RFC 6750 3.1). */
    public static final class UserInfoRequestErrors {
        public static final AuthorizationException INVALID_REQUEST = userInfoEx(-3000, "invalid_request");
        public static final AuthorizationException INVALID_TOKEN = userInfoEx(-3001, "invalid_token");
        public static final AuthorizationException INVALID_CLIENT = userInfoEx(-3002, "invalid_client");
        public static final AuthorizationException INSUFFICIENT_SCOPE = userInfoEx(-3003, "insufficient_scope");
        public static final AuthorizationException SERVER_ERROR = userInfoEx(-3004, "server_error");
        public static final AuthorizationException OTHER = userInfoEx(-3009, null);

        private static final Map<String, AuthorizationException> STRING_TO_EXCEPTION = byCode(
                INVALID_REQUEST, INVALID_TOKEN, INVALID_CLIENT, INSUFFICIENT_SCOPE, SERVER_ERROR);

        /**
         * byString("invalid_token") yields -3001; anything unmapped, null included, yields OTHER
         * with -3009.
         */
        public static AuthorizationException byString(String error) {
            AuthorizationException ex = STRING_TO_EXCEPTION.get(error);
            return ex != null ? ex : OTHER;
        }
    }

    public static AuthorizationException fromTemplate(AuthorizationException ex, Throwable rootCause) {
        // Returns a new instance rather than the shared template, so the cause and stack trace
        // belong to this failure.
        return new AuthorizationException(ex.type, ex.code, ex.error, ex.errorDescription, ex.errorUri, rootCause);
    }

    public static AuthorizationException fromOAuthTemplate(AuthorizationException ex, String errorOverride,
                                                           String errorDescriptionOverride, Uri errorUriOverride) {
        // Each non-null override replaces the template's value; the cause is always null.
        return new AuthorizationException(ex.type, ex.code,
                errorOverride != null ? errorOverride : ex.error,
                errorDescriptionOverride != null ? errorDescriptionOverride : ex.errorDescription,
                errorUriOverride != null ? errorUriOverride : ex.errorUri, null);
    }

    /**
     * The exception an OAuth error redirect ("?error=...") stands for.
     */
    public static AuthorizationException fromOAuthRedirect(Uri redirectUri) {
        // Android's getQueryParameter returns null for a missing parameter, so a redirect without
        // "error" falls through to OTHER.
        String error = redirectUri.getQueryParameter(PARAM_ERROR);
        String errorDescription = redirectUri.getQueryParameter(PARAM_ERROR_DESCRIPTION);
        String errorUri = redirectUri.getQueryParameter(PARAM_ERROR_URI);
        AuthorizationException base = AuthorizationRequestErrors.byString(error);
        // The redirect's own error string is kept even when it matched nothing, so OTHER carries
        // the server's string while its code stays -1012.
        return new AuthorizationException(base.type, base.code, error,
                errorDescription != null ? errorDescription : base.errorDescription,
                errorUri != null ? Uri.parse(errorUri) : base.errorUri, null);
    }
}
