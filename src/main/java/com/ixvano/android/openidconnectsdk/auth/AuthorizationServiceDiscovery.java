/*
 * Wraps a parsed discovery document and reads endpoint URIs from it each time a getter is called.
 * The constructor rejects a document without issuer or authorization_endpoint by throwing
 * MissingArgumentException. The token, userinfo and registration getters return null when their
 * field is absent.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An OpenID Connect discovery document (".well-known/openid-configuration").
 */
public class AuthorizationServiceDiscovery {

    static final String ISSUER = "issuer";
    static final String AUTHORIZATION_ENDPOINT = "authorization_endpoint";
    static final String TOKEN_ENDPOINT = "token_endpoint";
    static final String USERINFO_ENDPOINT = "userinfo_endpoint";
    static final String REGISTRATION_ENDPOINT = "registration_endpoint";

    /**
     * Only these two fields are checked at construction; adding a name here makes documents that
     * lack it fail to load.
     */
    private static final String[] MANDATORY_FIELDS = {ISSUER, AUTHORIZATION_ENDPOINT};

    public final JSONObject docJson;

    public AuthorizationServiceDiscovery(JSONObject discoveryDoc)
            throws JSONException, MissingArgumentException {
        docJson = Preconditions.checkNotNull(discoveryDoc);
        for (String field : MANDATORY_FIELDS) {
            // A key that is explicitly set to JSON null counts as missing.
            if (!docJson.has(field) || docJson.isNull(field)) {
                throw new MissingArgumentException(field);
            }
        }
    }

    public String getIssuer() {
        return docJson.optString(ISSUER, null);
    }

    public Uri getAuthorizationEndpoint() {
        return getUri(AUTHORIZATION_ENDPOINT);
    }

    public Uri getTokenEndpoint() {
        return getUri(TOKEN_ENDPOINT);
    }

    public Uri getUserinfoEndpoint() {
        return getUri(USERINFO_ENDPOINT);
    }

    public Uri getRegistrationEndpoint() {
        return getUri(REGISTRATION_ENDPOINT);
    }

    /**
     * Uri.parse does not validate its input, so a malformed endpoint string only causes trouble
     * when the resulting URI is used.
     */
    private Uri getUri(String field) {
        String value = docJson.optString(field, null);
        return value == null ? null : Uri.parse(value);
    }

    /**
     * A mandatory field of the discovery document is missing.
     */
    public static class MissingArgumentException extends Exception {
        private final String mMissingField;

        public MissingArgumentException(String field) {
            super("Missing mandatory configuration field: " + field);
            mMissingField = field;
        }

        public String getMissingField() {
            return mMissingField;
        }
    }
}
