package com.ixvano.android.openidconnectsdk.auth;

import static com.ixvano.android.openidconnectsdk.auth.JsonUtil.getIntIfDefined;
import static com.ixvano.android.openidconnectsdk.auth.JsonUtil.getString;
import static com.ixvano.android.openidconnectsdk.auth.JsonUtil.getStringIfDefined;
import static com.ixvano.android.openidconnectsdk.auth.JsonUtil.getUri;
import static com.ixvano.android.openidconnectsdk.auth.JsonUtil.getUriIfDefined;
import static com.ixvano.android.openidconnectsdk.auth.JsonUtil.put;
import static com.ixvano.android.openidconnectsdk.auth.Preconditions.checkArgument;
import static com.ixvano.android.openidconnectsdk.auth.Preconditions.checkNotNull;
import static com.ixvano.android.openidconnectsdk.auth.Utils.closeQuietly;
import static com.ixvano.android.openidconnectsdk.auth.Utils.readInputStream;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.openidconnectsdk.auth.connectivity.ConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration for an OAuth 2.0 authorization service, obtained through a
 * discovery document compliant with OpenID Connect Discovery 1.0 (the bulk of
 * which is also shared with OAuth 2.0 via the OAuth 2.0 Authorization Server
 * Metadata specification). For most applications, a configuration instance is
 * created by providing an OpenID Connect issuer URI to
 * {@link #fetchFromIssuer(Uri, RetrieveConfigurationCallback)}, that will
 * parse the configuration form the associated discovery document.
 */
public class AuthorizationServiceConfiguration {

    /**
     * JSON keys shared by toJson and fromJson. Renaming any of them makes configurations
     * serialized earlier unreadable.
     */
    private static final String KEY_AUTHORIZATION_ENDPOINT = "authorizationEndpoint";
    private static final String KEY_TOKEN_ENDPOINT = "tokenEndpoint";
    private static final String KEY_REGISTRATION_ENDPOINT = "registrationEndpoint";
    private static final String KEY_USERINFO_ENDPOINT = "userInfoEndpoint";
    private static final String KEY_ISSUER = "issuer";
    private static final String KEY_DISCOVERY_DOC = "discoveryDoc";

    /**
     * This exact spelling is part of the stored format. toJson writes it and fromJson reads it
     * back.
     */
    private static final String KEY_CLIENT_SECRET = "clientSsecret";
    private static final String KEY_AUTHTYPE = "authType";
    private static final String KEY_SERVICE_KEY = "serviceKey";

    /**
     * The default open-id-connect well-known configuration
     * resource, to be appended to an issuer.
     */
    @NonNull
    public static final String WELL_KNOWN_PATH = ".well-known";

    /**
     * The default open-id-connect well-known configuration
     * resource, to be appended to an issuer.
     */
    public static final String OPENID_CONFIGURATION_RESOURCE =
            "openid-configuration";

    /**
     * The authorization endpoint URI for the service, from the `authorization_endpoint` field
     * of the discovery document.
     */
    @NonNull
    public final Uri authorizationEndpoint;

    /**
     * The token endpoint URI for the service, from the `token_endpoint` field
     * of the discovery document.
     */
    @NonNull
    public final Uri tokenEndpoint;

    /**
     * The registration endpoint URI for the service (if dynamic registration is supported),
     * from the `registration_endpoint` field of the discovery document.
     */
    @Nullable
    public final Uri registrationEndpoint;

    /**
     * The userinfo endpoint URI for the service.
     */
    @NonNull
    public final Uri userInfoEndpoint;

    /**
     * The raw service discovery document used to populate this configuration, from which
     * additional properties may be obtained.
     */
    @Nullable
    public final AuthorizationServiceDiscovery discoveryDoc;


    /**
     * The OpenID Provider issuer URI, from the `issuer` field of the discovery document.
     */
    @NonNull
    public final String issuer;

    /**
     * Never null when built from explicit endpoints. The discovery-document constructor sets it to
     * an empty string.
     */
    @NonNull
    public final String clientSecret;

    /**
     * 依存性コントロール
     */
    public final int authType;

    /**
     * サービスキー
     */
    @Nullable
    public final String serviceKey;

    /**
     * Creates a service configuration with the specified endpoint URIs, cleint info and issuer.
     */
    public AuthorizationServiceConfiguration(
                                                        @NonNull Uri authorizationEndpoint,
                                                        @NonNull Uri tokenEndpoint,
                                                        @NonNull Uri userInfoEndpoint,
                                                        @NonNull String Issuer,
                                                        @NonNull String clientSecret,
                                                        int authType,
                                                        @Nullable String serviceKey) {
        // Delegates with a null registration endpoint, so toJson omits that key for instances
        // built this way.
        this(authorizationEndpoint, tokenEndpoint, null, userInfoEndpoint, Issuer, clientSecret ,authType ,serviceKey);
    }

    /**
     * Creates a service configuration with the specified endpoint URIs, client info and issuer.
     */
    public AuthorizationServiceConfiguration(
                                                        @NonNull Uri authorizationEndpoint,
                                                        @NonNull Uri tokenEndpoint,
                                                        @Nullable Uri registrationEndpoint,
                                                        @NonNull Uri userInfoEndpoint,
                                                        @NonNull String Issuer,
                                                        @NonNull String clientSecret,
                                                        int authType,
                                                        @Nullable String serviceKey) {
        // The three endpoints, the issuer and the client secret fail fast on null. The
        // registration endpoint and the service key may be null.
        this.authorizationEndpoint = checkNotNull(authorizationEndpoint);
        this.tokenEndpoint = checkNotNull(tokenEndpoint);
        this.registrationEndpoint = registrationEndpoint;
        this.userInfoEndpoint = checkNotNull(userInfoEndpoint);
        // Instances built from explicit endpoints carry no discovery document, so toJson writes no
        // discoveryDoc key for them.
        this.discoveryDoc = null;
        this.issuer = checkNotNull(Issuer);
        this.clientSecret = checkNotNull(clientSecret);
        this.authType = authType;
        this.serviceKey = serviceKey;
    }


    /**
     * Builds the well-known URI from the specified OpenID Connect Issuer.
     */
    public static Uri buildConfigurationUriFromIssuer(Uri openIdConnectIssuerUri) {
        // Appends two path segments, so an issuer path /issuer becomes
        // /issuer/.well-known/openid-configuration. Any query on the issuer is kept after the new
        // path.
        return openIdConnectIssuerUri.buildUpon()
                .appendPath(WELL_KNOWN_PATH)
                .appendPath(OPENID_CONFIGURATION_RESOURCE)
                .build();
    }
    /**
     * Retrieves an authorization service configuration from the specified OpenID Connect
     * issuer. This will initiate an HTTP GET request to the issuer configuration
     * path: `[issuer uri]/.well-known/openid-configuration`.
     * @param openIdConnectIssuerUri The issuer to base the configuration retrieval from.
     * @param callback The callback to invoke when the request completes or fails.
     */
    public static void fetchFromIssuer(@NonNull Uri openIdConnectIssuerUri,
                                       @NonNull RetrieveConfigurationCallback callback) {
        Uri discoveryUri = buildConfigurationUriFromIssuer(openIdConnectIssuerUri);
        fetchFromUrl(discoveryUri, callback);
    }
    /**
     * Retrieves an authorization service configuration from the specified URI.
     * @param openIdConnectDiscoveryUri The URI of the discovery document, typically named
     *     `openid-configuration` under a `.well-known` subdirectory.
     * @param callback The callback to invoke when the request completes or fails.
     */
    public static void fetchFromUrl(@NonNull Uri openIdConnectDiscoveryUri,
                                    @NonNull RetrieveConfigurationCallback callback) {
        // Uses the shared default connection builder. The three-argument overload accepts a custom
        // one.
        fetchFromUrl(openIdConnectDiscoveryUri, callback, DefaultConnectionBuilder.INSTANCE);
    }
    /**
     * Retrieves an authorization service configuration from the specified URI,
     * using the provided connection builder.
     * @param openIdConnectDiscoveryUri the URI of the discovery document
     * @param callback the callback to invoke when complete
     * @param connectionBuilder the connection builder to use
     */
    public static void fetchFromUrl(@NonNull Uri openIdConnectDiscoveryUri,
                                     @NonNull RetrieveConfigurationCallback callback,
                                     @NonNull ConnectionBuilder connectionBuilder) {
        // Checked on the caller's thread, so a null argument throws at once rather than inside the
        // background task.
        checkNotNull(openIdConnectDiscoveryUri, "openIDConnectDiscoveryUri cannot be null");
        checkNotNull(callback, "callback cannot be null");
        checkNotNull(connectionBuilder, "connectionBuilder must not be null");

        // The request runs off the calling thread. The result reaches the callback through
        // onPostExecute, on the main thread.
        new ConfigurationRetrievalAsyncTask(
                openIdConnectDiscoveryUri,
                connectionBuilder,
                callback).execute();
    }

    /**
     * The client secret, auth type and service key are not part of the discovery document, so they
     * get fixed values here: empty, 0 and empty.
     */
    public AuthorizationServiceConfiguration(@NonNull AuthorizationServiceDiscovery docJson) {
        checkNotNull(docJson, "docJson cannot be null");
        // get mandatory fields
        this.discoveryDoc = docJson;
        this.authorizationEndpoint = docJson.getAuthorizationEndpoint();
        this.tokenEndpoint = docJson.getTokenEndpoint();
        this.registrationEndpoint =docJson.getRegistrationEndpoint();
        this.userInfoEndpoint = docJson.getUserinfoEndpoint();
        this.issuer = docJson.getIssuer();
        this.clientSecret = "";
        this.authType = 0;
        this.serviceKey = "";
    }

    /**
     * Accepts both shapes written by toJson: a nested discoveryDoc, or flat endpoint fields.
     */
    @NonNull
    public static AuthorizationServiceConfiguration fromJson(@NonNull JSONObject json)
            throws JSONException {
        checkNotNull(json, "json object cannot be null");
        // When a discovery document is present, only it is used. Flat fields stored beside it,
        // including the client secret, auth type and service key, are not read back.
        if (json.has(KEY_DISCOVERY_DOC)) {
            try {
                AuthorizationServiceDiscovery discoveryDoc =
                        new AuthorizationServiceDiscovery(json.optJSONObject(KEY_DISCOVERY_DOC));
                return new AuthorizationServiceConfiguration(discoveryDoc);
            } catch (AuthorizationServiceDiscovery.MissingArgumentException ex) {
                // Converted so that callers handle a single exception type for bad input.
                throw new JSONException("Missing required field in discovery doc: "
                        + ex.getMissingField());
            }
        } else {
            // These two keys are checked through checkArgument, not JSONException. The userinfo
            // endpoint, issuer and client secret are left to the required getters below.
            checkArgument(json.has(KEY_AUTHORIZATION_ENDPOINT), "missing authorizationEndpoint");
            checkArgument(json.has(KEY_TOKEN_ENDPOINT), "missing tokenEndpoint");

            // The registration endpoint, auth type and service key are optional. All other fields
            // are read with the required getters.
            return new AuthorizationServiceConfiguration(
                    getUri(json, KEY_AUTHORIZATION_ENDPOINT),
                    getUri(json, KEY_TOKEN_ENDPOINT),
                    getUriIfDefined(json, KEY_REGISTRATION_ENDPOINT),
                    getUri(json, KEY_USERINFO_ENDPOINT),
                    getString(json, KEY_ISSUER),
                    getString(json, KEY_CLIENT_SECRET),
                    getIntIfDefined(json, KEY_AUTHTYPE),
                    getStringIfDefined(json, KEY_SERVICE_KEY));
        }
    }
    /**
     * Reads an instance from its JSON representation.
     */
    @NonNull
    public static AuthorizationServiceConfiguration fromJson(@NonNull String json)
            throws JSONException {
        checkNotNull(json, "json cannot be null");
        // Malformed JSON text surfaces as a JSONException from the JSONObject constructor.
        return fromJson(new JSONObject(json));
    }

    /**
     * Inverse of fromJson. Optional fields are written only when non-null, so a round trip leaves
     * them absent instead of storing null.
     */
    @NonNull
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        put(json, KEY_AUTHORIZATION_ENDPOINT, authorizationEndpoint.toString());
        put(json, KEY_TOKEN_ENDPOINT, tokenEndpoint.toString());
        put(json, KEY_USERINFO_ENDPOINT, userInfoEndpoint.toString());
        put(json, KEY_ISSUER, issuer);
        put(json, KEY_CLIENT_SECRET, clientSecret);
        // Always written, including the value 0.
        put(json, KEY_AUTHTYPE, authType);
        if(serviceKey != null) {
            put(json, KEY_SERVICE_KEY, serviceKey);
        }
        if (registrationEndpoint != null) {
            put(json, KEY_REGISTRATION_ENDPOINT, registrationEndpoint.toString());
        }

        if(discoveryDoc != null) {
            // Stores the raw document JSON. fromJson later rebuilds the configuration from this
            // alone.
            put(json, KEY_DISCOVERY_DOC, discoveryDoc.docJson);
        }

        return json;
    }
    /**
     * String form of toJson, readable by fromJson(String).
     */
    public String toJsonString() {
        return toJson().toString();
    }

    /**
     * When called from the retrieval task, exactly one of the two arguments is non-null.
     */
    public interface RetrieveConfigurationCallback {
        /**
         * Invoked when the configuration retrieval transaction completes. If successful,
         * the retrieved configuration will be passed to the callback; otherwise a
         * {@link AuthorizationException} detailing the cause of the failure will be
         * provided.
         * @param config The retrieved configuration, or null if a failure occurred.
         * @param ex The error detailing the cause of configuration retrieval failure.
         */
        void onFetchConfigurationCompleted(@Nullable AuthorizationServiceConfiguration config,
                                           @Nullable AuthorizationException ex);
    }

    /**
     * An AsyncTask can be executed only once, so each fetch creates a new instance.
     */
    public static class ConfigurationRetrievalAsyncTask
            extends AsyncTask<Void, Void, AuthorizationServiceConfiguration> {

        private Uri mUri;
        private ConnectionBuilder mConnectionBuilder;
        private RetrieveConfigurationCallback mCallback;

        /**
         * Set on the background thread and read in onPostExecute. A non-null value marks failure,
         * whatever value was returned.
         */
        private AuthorizationException mException;

        public ConfigurationRetrievalAsyncTask(Uri uri,
                                               ConnectionBuilder connectionBuilder,
                                               RetrieveConfigurationCallback callback) {
            mUri = uri;
            mConnectionBuilder = connectionBuilder;
            mCallback = callback;
            mException = null;
        }

        @Override
        public AuthorizationServiceConfiguration doInBackground(Void... voids) {
            InputStream stream = null;
            try {
                // Connection settings beyond the request method and input come from the supplied
                // builder.
                HttpURLConnection conn = mConnectionBuilder.openConnection(mUri);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                // An HTTP error status makes getInputStream throw IOException, which is reported
                // as a network error.
                stream = conn.getInputStream();
                JSONObject json = new JSONObject(readInputStream(stream));
                // A document without its required fields throws MissingArgumentException, which is
                // reported as an invalid discovery document.
                AuthorizationServiceDiscovery discoveryDoc =
                        new AuthorizationServiceDiscovery(json);
                return new AuthorizationServiceConfiguration(discoveryDoc);
            } catch (IOException ex) {
                Logger.errorWithStack(ex,
                        "Network error when retrieving discovery document");
                mException = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.NETWORK_ERROR,
                        ex);
                return null;
            } catch (JSONException ex) {
                Logger.errorWithStack(ex, "Error parsing discovery document");
                mException = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, ex);
                return null;
            } catch (AuthorizationServiceDiscovery.MissingArgumentException ex) {
                Logger.errorWithStack(ex, "Malformed discovery document");
                mException = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.INVALID_DISCOVERY_DOCUMENT,
                                                                 ex);
                return null;
            } finally {
                // Runs on every path. The stream is still null if the failure came before the
                // response was opened.
                closeQuietly(stream);
            }
        }

        @Override
        public void onPostExecute(AuthorizationServiceConfiguration result) {
            // The exception is checked first, so a failure always reports a null configuration.
            if (mException != null) {
                mCallback.onFetchConfigurationCompleted(null, mException);
            } else {
                mCallback.onFetchConfigurationCompleted(result, null);
            }
        }
    }
}
