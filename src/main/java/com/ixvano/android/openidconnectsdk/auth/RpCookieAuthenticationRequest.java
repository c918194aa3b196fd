package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import com.ixvano.android.openidconnectsdk.auth.internal.UriUtil;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rpCookieAuthentication 要求
 */
public class RpCookieAuthenticationRequest {

    /**
     * Fields stay as they were built; the getters return them unchanged, and jsonDeserialize
     * builds a new instance.
     */
    private static final String TAG = RpCookieAuthenticationRequest.class.getSimpleName();

    /**
     * Number of random bytes behind the generated state. Base64 without padding turns 16 bytes
     * into 22 characters (16 × 4 / 3 = 21.3, rounded up), so a generated state is always 22
     * characters long.
     */
    private static final int STATE_LENGTH = 16;

    /**
     * JSON keys shared by jsonSerialize and jsonDeserialize. Both sides must use the same names;
     * renaming one makes requests serialized under the old name fail to load or lose their
     * optional values.
     */
    private static final String KEY_REDIRECT_URI = "redirectUri";
    private static final String KEY_STATE = "state";
    private static final String KEY_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI = "rpCookieAuthenticationEndpoint";
    private static final String KEY_AUTH_LEVEL_URI = "authLevelUri";
    private static final String KEY_PUBLIC_KEY = "publicKey";
    private static final String KEY_PROMPT = "prompt";
    private static final String KEY_SERVICE_KEY = "serviceKey";
    private static final String KEY_AUTH_OTP = "authotp";
    private static final String KEY_UI_LOCALES = "uiLocales";
    private static final String KEY_GAP = "gap";
    private static final String KEY_APP = "app";
    private static final String KEY_AUTHTPL = "authtpl";

    /**
     * Query parameter names written by toUri. They differ from the JSON keys (for example
     * authlevel_uri versus authLevelUri), so the two sets must not be mixed up. There is no
     * parameter for the service key, so it travels only in the JSON form.
     */
    private static final String PARAM_REDIRECT_URI = "redirect_uri";
    private static final String PARAM_STATE = "state";
    private static final String PARAM_AUTH_LEVEL_URI = "authlevel_uri";
    private static final String PARAM_PUBLIC_KEY = "publickey";
    private static final String PARAM_PROMPT = "prompt";
    private static final String PARAM_UI_LOCALES = "ui_locales";
    private static final String PARAM_GAP = "gap";
    private static final String PARAM_APP = "app";
    private static final String PARAM_AUTHTPL = "authtpl";
    private static final String PARAM_AUTH_OTP = "authotp";

    @NonNull
    private final Uri mRedirectUri;

    @NonNull
    private final Uri mRpCookieAuthenticationEndpointUri;

    @NonNull
    private final String mState;

    @NonNull
    private final Uri mAuthLevelUri;

    @NonNull
    private final String mPublicKey;

    @Nullable
    private final String mPrompt;

    @Nullable
    private final String mServiceKey;

    @Nullable
    private final String mAuthOtp;

    @Nullable
    private final String mUiLocales;

    @Nullable
    private final String mGap;

    @Nullable
    private final String mApp;

    @Nullable
    private final String mAuthtpl;


    /**
     * Produces the default state for every new Builder. SecureRandom supplies the bytes so the
     * value cannot be predicted from earlier requests.
     */
    private static String generateRandomState() {
        Logger.enter(TAG, "generateRandomState", null);
        SecureRandom sr = new SecureRandom();
        byte[] randomState = new byte[STATE_LENGTH];
        sr.nextBytes(randomState);
        // URL_SAFE uses '-' and '_' instead of '+' and '/', NO_PADDING drops the trailing "==",
        // and NO_WRAP suppresses the line break, so the result fits into a query string and a JSON
        // string without further escaping.
        String state = Base64.encodeToString(randomState,
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Logger.exit(TAG, "generateRandomState", null, state);
        return state;
    }

    /**
     * Constructs an RpCookieAuthenticationRequest with all fields required
     * for a rpCookieAuthentication request. The additional builder lets the user set all optional fields
     */
    public static final class Builder {
        @NonNull
        private Uri mRpCookieAuthenticationEndpointUri;
        @NonNull
        private Uri mRedirectUri;
        @NonNull
        private String mState;
        @NonNull
        private Uri mAuthLevelUri;
        @NonNull
        private String mPublicKey;
        @Nullable
        private String mAuthOtp;
        @Nullable
        private String mPrompt;
        @Nullable
        private String mServiceKey;
        @Nullable
        private String mUiLocales;
        @Nullable
        private String mGap;
        @Nullable
        private String mApp;
        @Nullable
        private String mAuthtpl;

        /**
         * Takes the four values every request needs. Each goes through its setter, so the null
         * checks run here rather than later when toUri or jsonSerialize dereferences the value.
         */
        public Builder(@NonNull Uri rpCookieAuthenticationEndpointUri,
                       @NonNull Uri redirectUri,
                       @NonNull Uri authLevelUri,
                       @NonNull String publicKey) {
            Logger.construct(TAG, "Builder",
                    this,
                    rpCookieAuthenticationEndpointUri,
                    redirectUri,
                    authLevelUri,
                    publicKey
            );
            setRpCookieAuthenticationUri(rpCookieAuthenticationEndpointUri);
            setRedirectUri(redirectUri);

            setAuthLevelUri(authLevelUri);

            setPublicKey(publicKey);

            // The state is set last and can be replaced afterwards with setState; jsonDeserialize
            // relies on this to restore the stored state instead of the one generated here.
            setState(generateRandomState());
        }

        /**
         * Build the RpCookieAuthenticationRequest instance
         */
        @NonNull
        public RpCookieAuthenticationRequest build() {
            Logger.enter(TAG, "build", this);
            // Arguments follow the private constructor's parameter order, not the field order:
            // prompt comes before state, and serviceKey before authOtp. Several of these are plain
            // Strings, so swapping two would still compile.
            RpCookieAuthenticationRequest request = new RpCookieAuthenticationRequest(
                    mRpCookieAuthenticationEndpointUri,
                    mRedirectUri,
                    mPrompt,
                    mState,
                    mServiceKey,
                    mAuthOtp,
                    mAuthLevelUri,
                    mPublicKey,
                    mUiLocales,
                    mGap,
                    mApp,
                    mAuthtpl);
            Logger.exit(TAG, "build", this, request);
            return request;
        }

        /**
         * Specifies the optional App name parameter.
         *
         * @param app the app name
         * @return the builder instance
         */
        @NonNull
        public Builder setApp(@Nullable String app) {
            Logger.enter(TAG, "setApp", this, app);
            // The optional setters accept null to clear a value but reject an empty string, so
            // each optional field is either absent or holds text.
            mApp = Preconditions.checkNullOrNotEmpty(app, "app cannot be empty if defined");
            Logger.exit(TAG, "setApp", this, this);
            return this;
        }

        /**
         * Specifies the authLevelUri. This cannot be null.
         *
         * @param authLevelUri the Level uri
         * @return the builder instance
         */
        @NonNull
        public Builder setAuthLevelUri(@NonNull Uri authLevelUri) {
            Logger.enter(TAG, "setAuthLevelUri", this, authLevelUri);
            mAuthLevelUri = Preconditions.checkNotNull(authLevelUri, "authLevel URI cannot be null or empty");
            Logger.exit(TAG, "setAuthLevelUri", this, this);
            return this;
        }

        /**
         * Specifies the optional auth OTP parameter.
         *
         * @param authOtp the auth OTP
         * @return the builder instance
         */
        @NonNull
        public Builder setAuthOtp(@Nullable String authOtp) {
            Logger.enter(TAG, "setAuthOtp", this, authOtp);
            mAuthOtp = Preconditions.checkNullOrNotEmpty(authOtp, "authOtp cannot be empty if defined");
            Logger.exit(TAG, "setAuthOtp", this, this);
            return this;
        }

        /**
         * Specifies the optional Authorization template name parameter.
         *
         * @param authtpl the template name
         * @return the builder instance
         */
        @NonNull
        public Builder setAuthtpl(@Nullable String authtpl) {
            Logger.enter(TAG, "setAuthtpl", this, authtpl);
            mAuthtpl = Preconditions.checkNullOrNotEmpty(authtpl, "authtpl cannot be empty if defined");
            Logger.exit(TAG, "setAuthtpl", this, this);
            return this;
        }

        /**
         * Specifies the optional GAP parameter.
         *
         * @param gap the gap code
         * @return the builder instance
         */
        @NonNull
        public Builder setGap(@Nullable String gap) {
            Logger.enter(TAG, "setGap", this, gap);
            mGap = Preconditions.checkNullOrNotEmpty(gap, "gap cannot be empty if defined");
            Logger.exit(TAG, "setGap", this, this);
            return this;
        }

        /**
         * Specifies an optional prompt for the display of the authorization page to the user.
         *
         * @param prompt the prompt to use
         * @return the builder instance
         */
        @NonNull
        public Builder setPrompt(@Nullable String prompt) {
            Logger.enter(TAG, "setPrompt", this, prompt);
            mPrompt = Preconditions.checkNullOrNotEmpty(prompt, "prompt must be null or non-empty");
            Logger.exit(TAG, "setPrompt", this, this);
            return this;
        }

        /**
         * Specifies the public key.
         *
         * @param publicKey the public key to use
         * @return the builder instance
         */
        @NonNull
        public Builder setPublicKey(@NonNull String publicKey) {
            Logger.enter(TAG, "setPublicKey", this, publicKey);
            mPublicKey = Preconditions.checkNotNull(publicKey, "publicKey cannot be null or empty");
            Logger.exit(TAG, "setPublicKey", this, this);
            return this;
        }

        /**
         * Specifies the redirect URI. This cannot be null.
         *
         * @param redirectUri the redirect Uri
         * @return the builder instance
         */
        @NonNull
        public Builder setRedirectUri(@NonNull Uri redirectUri) {
            Logger.enter(TAG, "setRedirectUri", this, redirectUri);
            mRedirectUri = Preconditions.checkNotNull(redirectUri, "redirect URI cannot be null or empty");

            Logger.exit(TAG, "setRedirectUri", this, this);
            return this;
        }

        /**
         * Specifies the rpCookieAuthentication service provider endpoint URI. This cannot be null.
         *
         * @param rpCookieAuthenticationEndpointUri the Service Provider Endpoint Uri
         * @return the builder instance
         */
        @NonNull
        public Builder setRpCookieAuthenticationUri(@NonNull Uri rpCookieAuthenticationEndpointUri) {
            Logger.enter(TAG, "setRpCookieAuthenticationUri", this, rpCookieAuthenticationEndpointUri);
            mRpCookieAuthenticationEndpointUri = Preconditions.checkNotNull(rpCookieAuthenticationEndpointUri, "serviceKey must be null or non-empty");
            Logger.exit(TAG, "setRpCookieAuthenticationUri", this, this);
            return this;
        }

        /**
         * Specifies the optional Service Key parameter.
         *
         * @param serviceKey the auth service key
         * @return the builder instance
         */
        public Builder setServiceKey(@Nullable String serviceKey) {
            Logger.enter(TAG, "setServiceKey", this, serviceKey);
            mServiceKey = Preconditions.checkNullOrNotEmpty(serviceKey, "serviceKey must be null or non-empty");
            Logger.exit(TAG, "setServiceKey", this, this);
            return this;
        }

        /**
         * Specifies the state value sent with the rpCookieAuthentication request.
         * If no state is specified, a random one will be generated.
         *
         * @param state the state to use
         * @return the builder instance
         */
        @NonNull
        public Builder setState(@Nullable String state) {
            Logger.enter(TAG, "setState", this, state);
            mState = state != null
                    ? Preconditions.checkNullOrNotEmpty(state, "state cannot be empty if defined")
                    : generateRandomState();
            Logger.exit(TAG, "setState", this, this);
            return this;
        }

        /**
         * Specifies the optional Localization of user terminal parameter.
         *
         * @param uiLocales the locale code
         * @return the builder instance
         */
        @NonNull
        public Builder setUiLocales(@Nullable String uiLocales) {
            Logger.enter(TAG, "setUiLocales", this, uiLocales);
            mUiLocales = Preconditions.checkNullOrNotEmpty(uiLocales, "uiLocales cannot be empty if defined");
            Logger.exit(TAG, "setUiLocales", this, this);
            return this;
        }
    }

    /**
     * Copies request values into the given senders; either may be null and is then skipped. Only
     * the bare endpoint is reported under "uri", not the URI built by toUri, and state, publicKey,
     * serviceKey and authOtp are not passed. Optional values are passed even when null.
     */
    public void addServerParameter(EventSender eventSender, EventSender sendEventStatus) {
        Logger.enter(TAG, Utils.getMethodName(), null, eventSender, sendEventStatus);

        if (eventSender != null) {
            eventSender.addParameter("uri", mRpCookieAuthenticationEndpointUri.buildUpon().toString());
            eventSender.addParameter("redirectUri", mRedirectUri.toString(), 2);
            eventSender.addParameter("authLevelUri", mAuthLevelUri.toString());
            eventSender.addParameter("prompt", mPrompt);
            eventSender.addParameter("uiLocales", mUiLocales);
            eventSender.addParameter("gap", mGap);
            eventSender.addParameter("app", mApp);
            eventSender.addParameter("authtpl", mAuthtpl);
        }
        if (sendEventStatus != null) {
            sendEventStatus.addParameter("promptConnStart", mPrompt);
            sendEventStatus.addParameter("authtplConnStart", mAuthtpl);
        }
        Logger.exit(TAG, Utils.getMethodName(), null);
    }

    /**
     * Returns the redirect URI.
     *
     * @return the uri
     */
    @NonNull
    public Uri getRedirectUri() {
        Logger.enter(TAG, "getRedirectUri", null);
        Logger.exit(TAG, "getRedirectUri", null, mRedirectUri);
        return mRedirectUri;
    }

    /**
     * Returns the optional, requested service key
     *
     * @return the service key
     */
    @Nullable
    public String getServiceKey() {
        Logger.enter(TAG, "getServiceKey", null);
        Logger.exit(TAG, "getServiceKey", null, mServiceKey);
        return mServiceKey;
    }


    /**
     * Returns the state.
     *
     * @return the state
     */
    @NonNull
    public String getState() {
        Logger.enter(TAG, "getState", null);
        Logger.exit(TAG, "getState", null, mState);
        return mState;
    }

    /**
     * Returns whether a non-empty auth OTP is set.
     *
     * @return true if the auth OTP is present
     */
    public boolean hasAuthOtp() {
        Logger.enter(TAG, "hasAuthOtp", this);
        // TextUtils.isEmpty treats null and "" alike. Since setAuthOtp rejects "", this is true
        // exactly when an OTP was set.
        boolean result = !TextUtils.isEmpty(mAuthOtp);
        Logger.exit(TAG, "hasAuthOtp", this, result);
        return result;
    }

    /**
     * Serializes this request to a {@link JSONObject}
     *
     * @return the JSON representation of this request
     */
    @NonNull
    public JSONObject jsonSerialize() {
        Logger.enter(TAG, "jsonSerialize", this);
        JSONObject json = new JSONObject();

        // Required values are always written so that jsonDeserialize can read them back with the
        // strict getters.
        JsonUtil.put(json, KEY_REDIRECT_URI, mRedirectUri.toString());
        JsonUtil.put(json, KEY_STATE, mState);

        JsonUtil.put(json, KEY_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI, mRpCookieAuthenticationEndpointUri.toString());
        JsonUtil.put(json, KEY_AUTH_LEVEL_URI, mAuthLevelUri.toString());
        JsonUtil.put(json, KEY_PUBLIC_KEY, mPublicKey);

        // Null optional values are left out instead of being written as JSON null, so their keys
        // are simply absent.
        JsonUtil.putIfNotNull(json, KEY_PROMPT, mPrompt);
        JsonUtil.putIfNotNull(json, KEY_SERVICE_KEY, mServiceKey);
        JsonUtil.putIfNotNull(json, KEY_AUTH_OTP, mAuthOtp);
        JsonUtil.putIfNotNull(json, KEY_UI_LOCALES, mUiLocales);
        JsonUtil.putIfNotNull(json, KEY_GAP, mGap);
        JsonUtil.putIfNotNull(json, KEY_APP, mApp);
        JsonUtil.putIfNotNull(json, KEY_AUTHTPL, mAuthtpl);

        Logger.exit(TAG, "jsonSerialize", this, json);
        return json;
    }

    /**
     * Serializes this request to a JSON string
     *
     * @return the JSON string representation of this request
     */
    public String jsonSerializeString() {
        Logger.enter(TAG, "jsonSerializeString", this);
        String json = jsonSerialize().toString();
        Logger.exit(TAG, "jsonSerializeString", this, json);
        return json;
    }

    /**
     * Produces a {@link Uri} which can be used as an intent to initiate this
     * request
     *
     * @return the uri instance
     */
    @NonNull
    public Uri toUri() {
        Logger.enter(TAG, "toUri", this);

        // buildUpon keeps any query already on the endpoint, and the parameters below are appended
        // after it. appendQueryParameter percent-encodes each value, so the nested redirect and
        // authLevel URIs each stay a single parameter.
        Uri.Builder uriBuilder = mRpCookieAuthenticationEndpointUri.buildUpon();
        uriBuilder.appendQueryParameter(PARAM_REDIRECT_URI, mRedirectUri.toString());
        uriBuilder.appendQueryParameter(PARAM_STATE, mState);
        uriBuilder.appendQueryParameter(PARAM_AUTH_LEVEL_URI, mAuthLevelUri.toString());
        uriBuilder.appendQueryParameter(PARAM_PUBLIC_KEY, mPublicKey);

        // Each optional parameter is appended only when set. No step here adds mServiceKey.
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_PROMPT, mPrompt);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_AUTH_OTP, mAuthOtp);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_UI_LOCALES, mUiLocales);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_GAP, mGap);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_APP, mApp);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_AUTHTPL, mAuthtpl);


        Uri uri = uriBuilder.build();
        Logger.exit(TAG, "toUri", this, uri);
        return uri;
    }

    /**
     * Only Builder.build calls this, after the setters have run their checks; nothing is validated
     * again here.
     */
    private RpCookieAuthenticationRequest(
            @NonNull Uri authenticationEndpointUri,
            @NonNull Uri redirectUri,
            @Nullable String prompt,
            @NonNull String state,
            @Nullable String serviceKey,
            @Nullable String authOtp,
            @NonNull Uri authLevelUri,
            @NonNull String publicKey,
            @Nullable String uiLocales,
            @Nullable String gap,
            @Nullable String app,
            @Nullable String authtpl) {

        Logger.construct(TAG, "RpCookieAuthenticationRequest",
                this,
                authenticationEndpointUri,
                redirectUri,
                prompt,
                state,
                serviceKey,
                authOtp,
                authLevelUri,
                publicKey,
                uiLocales,
                gap,
                app,
                authtpl
                );
        mRpCookieAuthenticationEndpointUri = authenticationEndpointUri;
        mRedirectUri = redirectUri;
        mAuthLevelUri = authLevelUri;
        mPublicKey = publicKey;
        mPrompt = prompt;
        mState = state;
        mServiceKey = serviceKey;
        mGap = gap;
        mUiLocales = uiLocales;
        mAuthOtp = authOtp;
        mApp = app;
        mAuthtpl = authtpl;
    }

    /**
     * Reads a request from a JSON string representation produced by
     * {@link #jsonSerialize()}.
     *
     * @param json the JSON representation of the request
     * @return the RpCookieAuthenticationRequest instance
     * @throws {@link org.json.JSONException} if the JSON is malformed or missing
     *                                       required fields
     */
    @NonNull
    public static RpCookieAuthenticationRequest jsonDeserialize(@NonNull String json)
            throws JSONException {
        Logger.enter(TAG, "jsonDeserialize", null, json);
        Preconditions.checkNotNull(json, "json string cannot be null");
        // new JSONObject throws JSONException for malformed text, and that exception reaches the
        // caller unchanged.
        RpCookieAuthenticationRequest request = jsonDeserialize(new JSONObject(json));
        Logger.exit(TAG, "jsonDeserialize", null, request);
        return request;
    }

    /**
     * Reads a request from a JSON object representation produced by
     * {@link #jsonSerialize()}.
     *
     * @param json the JSON representation of the request
     * @return the RpCookieAuthenticationRequest instance
     * @throws {@link JSONException} if the JSON is malformed or missing required
     *                              fields
     */
    @NonNull
    public static RpCookieAuthenticationRequest jsonDeserialize(@NonNull JSONObject json)
            throws JSONException {
        Logger.enter(TAG, "jsonDeserialize", null, json);
        Preconditions.checkNotNull(json, "json cannot be null");
        // The Builder constructor generates a random state, and the setState that follows
        // overwrites it with the stored one, so a round trip through jsonSerialize keeps the
        // original state. The optional reads mirror the putIfNotNull calls in jsonSerialize.
        RpCookieAuthenticationRequest req = new RpCookieAuthenticationRequest.Builder(
                JsonUtil.getUri(json, KEY_RP_COOKIE_AUTHENTICATION_ENDPOINT_URI),
                JsonUtil.getUri(json, KEY_REDIRECT_URI),
                JsonUtil.getUri(json, KEY_AUTH_LEVEL_URI),
                JsonUtil.getString(json, KEY_PUBLIC_KEY))
                .setState(JsonUtil.getString(json, KEY_STATE))
                .setPrompt(JsonUtil.getStringIfDefined(json, KEY_PROMPT))
                .setServiceKey(JsonUtil.getStringIfDefined(json, KEY_SERVICE_KEY))
                .setAuthOtp(JsonUtil.getStringIfDefined(json, KEY_AUTH_OTP))
                .setUiLocales(JsonUtil.getStringIfDefined(json, KEY_UI_LOCALES))
                .setGap(JsonUtil.getStringIfDefined(json, KEY_GAP))
                .setApp(JsonUtil.getStringIfDefined(json, KEY_APP))
                .setAuthtpl(JsonUtil.getStringIfDefined(json, KEY_AUTHTPL))
                .build();
        Logger.exit(TAG, "jsonDeserialize", null, req);
        return req;
    }
}
