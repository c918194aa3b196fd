/*
 * Models one authorization-code request with PKCE and carries it in three forms: the browser URI
 * built by toUri, a JSON object that jsonSerialize and jsonDeserialize convert in both directions,
 * and parameters handed to event senders. Outside this class, instances come only from Builder or
 * jsonDeserialize. The Builder constructor fills state, nonce and code verifier with fresh random
 * values, and setCodeVerifier keeps the verifier, its S256 challenge and the method in step.
 * AuthorizationResponse later reads configuration, clientId, redirectUri, codeVerifier and nonce
 * from an instance to build the token exchange.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;
import android.util.Base64;

import com.ixvano.android.openidconnectsdk.auth.internal.UriUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An OAuth 2.0 / OpenID Connect authorization request (RFC 6749 4.1.1) with PKCE (RFC 7636).
 */
public class AuthorizationRequest {

    /**
     * Query parameter names that toUri writes into the authorization URI; they have no access
     * modifier, so other classes of the package can read the same names.
     */
    static final String PARAM_CLIENT_ID = "client_id";
    static final String PARAM_RESPONSE_TYPE = "response_type";
    static final String PARAM_REDIRECT_URI = "redirect_uri";
    static final String PARAM_SCOPE = "scope";
    static final String PARAM_PROMPT = "prompt";
    static final String PARAM_STATE = "state";
    static final String PARAM_NONCE = "nonce";
    static final String PARAM_CODE_CHALLENGE = "code_challenge";
    static final String PARAM_CODE_CHALLENGE_METHOD = "code_challenge_method";

    /**
     * Keys of the JSON form. jsonSerialize and jsonDeserialize must use the same keys, so renaming
     * one breaks reading JSON written with the old key.
     */
    private static final String KEY_CONFIGURATION = "configuration";
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_RESPONSE_TYPE = "responseType";
    private static final String KEY_REDIRECT_URI = "redirectUri";
    private static final String KEY_SCOPE = "scope";
    private static final String KEY_PROMPT = "prompt";
    private static final String KEY_STATE = "state";
    private static final String KEY_NONCE = "nonce";
    private static final String KEY_CODE_VERIFIER = "codeVerifier";
    private static final String KEY_CODE_VERIFIER_CHALLENGE = "codeVerifierChallenge";
    private static final String KEY_CODE_VERIFIER_CHALLENGE_METHOD = "codeVerifierChallengeMethod";
    private static final String KEY_ADDITIONAL_PARAMETERS = "additionalParameters";

    /**
     * These are byte counts for generateRandomString, not character counts: 16 bytes become 22
     * Base64url characters for state and nonce, and 64 bytes become 86 characters for the code
     * verifier.
     */
    private static final int STATE_LENGTH = 16;
    private static final int CODE_VERIFIER_LENGTH = 64;

    public final AuthorizationServiceConfiguration configuration;
    public final String clientId;
    public final String responseType;
    public final Uri redirectUri;
    public final String scope;
    public final String prompt;
    public final String state;
    public final String nonce;
    public final String codeVerifier;
    public final String codeVerifierChallenge;
    public final String codeVerifierChallengeMethod;
    /**
     * Unmodifiable when made by build or jsonDeserialize. toUri and addServerParameter iterate it,
     * and jsonSerialize nests it as one JSON object.
     */
    public final Map<String, String> additionalParameters;

    /**
     * Stores the values as given, without checks. Builder validates its inputs before calling
     * here, while jsonDeserialize passes values read from JSON straight through.
     */
    private AuthorizationRequest(AuthorizationServiceConfiguration configuration, String clientId,
                                 String responseType, Uri redirectUri, String scope, String prompt,
                                 String state, String nonce, String codeVerifier,
                                 String codeVerifierChallenge, String codeVerifierChallengeMethod,
                                 Map<String, String> additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.prompt = prompt;
        this.state = state;
        this.nonce = nonce;
        this.codeVerifier = codeVerifier;
        this.codeVerifierChallenge = codeVerifierChallenge;
        this.codeVerifierChallengeMethod = codeVerifierChallengeMethod;
        this.additionalParameters = additionalParameters;
    }

    /**
     * Fills the given number of bytes from SecureRandom and encodes them as URL-safe Base64 with
     * no padding or line breaks, so the result uses only letters, digits, '-' and '_'. Every 3
     * bytes give 4 characters, e.g. 16 bytes give 22 characters once the two padding signs are
     * dropped.
     */
    static String generateRandomString(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
    }

    /**
     * Computes the S256 PKCE challenge as SHA-256 over the verifier's ISO-8859-1 bytes, encoded
     * the same way as generateRandomString, so the 32-byte digest becomes 43 characters. Verifiers
     * from generateRandomString are ASCII, so the charset gives one byte per character.
     */
    static String deriveCodeVerifierChallenge(String codeVerifier) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] digest = sha256.digest(codeVerifier.getBytes("ISO_8859_1"));
            return Base64.encodeToString(digest, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return codeVerifier;
        }
    }

    /**
     * The URI that starts this request in a browser or in the ID manager app.
     */
    public Uri toUri() {
        // The three standard parameters always come first. The Builder constructor rejects a null
        // or empty value for each of them.
        Uri.Builder uriBuilder = configuration.authorizationEndpoint.buildUpon()
                .appendQueryParameter(PARAM_REDIRECT_URI, redirectUri.toString())
                .appendQueryParameter(PARAM_CLIENT_ID, clientId)
                .appendQueryParameter(PARAM_RESPONSE_TYPE, responseType);
        // Optional values that are null are left out of the URI rather than sent empty.
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_STATE, state);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_NONCE, nonce);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_SCOPE, scope);
        UriUtil.appendQueryParameterIfNotNull(uriBuilder, PARAM_PROMPT, prompt);
        // The challenge pair is sent only when a verifier exists. Builder.setCodeVerifier(null)
        // clears all three fields together, so testing codeVerifier covers the other two.
        if (codeVerifier != null) {
            uriBuilder.appendQueryParameter(PARAM_CODE_CHALLENGE, codeVerifierChallenge)
                    .appendQueryParameter(PARAM_CODE_CHALLENGE_METHOD, codeVerifierChallengeMethod);
        }
        // Extra parameters follow the standard ones. Uri.Builder appends rather than replaces, so
        // a key equal to a standard name appears twice in the query.
        for (Map.Entry<String, String> entry : additionalParameters.entrySet()) {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return uriBuilder.build();
    }

    /**
     * Adds the request's parameters to the measurement events of the API call.
     */
    public void addServerParameter(EventSender eventSender, EventSender sendEventStatus) {
        // Each sender is checked on its own, so a caller may pass null for either one or both.
        if (eventSender != null) {
            eventSender.addParameter("uri", configuration.authorizationEndpoint.toString());
            eventSender.addParameter("redirectUri", redirectUri.toString(), 2);
            eventSender.addParameter("scope", scope);
            eventSender.addParameter("prompt", prompt);
            for (Map.Entry<String, String> entry : additionalParameters.entrySet()) {
                eventSender.addParameter(entry.getKey(), entry.getValue());
            }
        }
        if (sendEventStatus != null) {
            sendEventStatus.addParameter("promptConnStart", prompt);
        }
    }

    /**
     * Required fields go through JsonUtil.put, which throws NullPointerException on a null value.
     * Optional fields are skipped when null, so jsonDeserialize reads them back as null. The
     * parameter map is stored as a nested object whose values are read back as strings.
     */
    public JSONObject jsonSerialize() {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, KEY_CONFIGURATION, configuration.toJson());
        JsonUtil.put(json, KEY_CLIENT_ID, clientId);
        JsonUtil.put(json, KEY_RESPONSE_TYPE, responseType);
        JsonUtil.put(json, KEY_REDIRECT_URI, redirectUri.toString());
        JsonUtil.putIfNotNull(json, KEY_SCOPE, scope);
        JsonUtil.putIfNotNull(json, KEY_PROMPT, prompt);
        JsonUtil.putIfNotNull(json, KEY_STATE, state);
        JsonUtil.putIfNotNull(json, KEY_NONCE, nonce);
        JsonUtil.putIfNotNull(json, KEY_CODE_VERIFIER, codeVerifier);
        JsonUtil.putIfNotNull(json, KEY_CODE_VERIFIER_CHALLENGE, codeVerifierChallenge);
        JsonUtil.putIfNotNull(json, KEY_CODE_VERIFIER_CHALLENGE_METHOD, codeVerifierChallengeMethod);
        JsonUtil.put(json, KEY_ADDITIONAL_PARAMETERS, new JSONObject(additionalParameters));
        return json;
    }

    public String jsonSerializeString() {
        return jsonSerialize().toString();
    }

    /**
     * Rebuilds an instance from the form written by jsonSerialize. A missing configuration,
     * clientId, responseType or redirectUri throws JSONException, and missing optional keys become
     * null. A missing additionalParameters object gives an empty map. The challenge and its method
     * are taken as stored, not derived again from the verifier.
     */
    public static AuthorizationRequest jsonDeserialize(JSONObject json) throws JSONException {
        Preconditions.checkNotNull(json, "json cannot be null");
        Map<String, String> additional = new HashMap<>();
        JSONObject params = json.optJSONObject(KEY_ADDITIONAL_PARAMETERS);
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                additional.put(key, params.getString(key));
            }
        }
        return new AuthorizationRequest(
                AuthorizationServiceConfiguration.fromJson(json.getJSONObject(KEY_CONFIGURATION)),
                JsonUtil.getString(json, KEY_CLIENT_ID),
                JsonUtil.getString(json, KEY_RESPONSE_TYPE),
                JsonUtil.getUri(json, KEY_REDIRECT_URI),
                JsonUtil.getStringIfDefined(json, KEY_SCOPE),
                JsonUtil.getStringIfDefined(json, KEY_PROMPT),
                JsonUtil.getStringIfDefined(json, KEY_STATE),
                JsonUtil.getStringIfDefined(json, KEY_NONCE),
                JsonUtil.getStringIfDefined(json, KEY_CODE_VERIFIER),
                JsonUtil.getStringIfDefined(json, KEY_CODE_VERIFIER_CHALLENGE),
                JsonUtil.getStringIfDefined(json, KEY_CODE_VERIFIER_CHALLENGE_METHOD),
                Collections.unmodifiableMap(additional));
    }

    /**
     * Malformed text throws JSONException from the JSONObject constructor before any field is
     * read.
     */
    public static AuthorizationRequest jsonDeserialize(String jsonStr) throws JSONException {
        Preconditions.checkNotNull(jsonStr, "json string cannot be null");
        return jsonDeserialize(new JSONObject(jsonStr));
    }

    /**
     * Builds an {@link AuthorizationRequest}; a random state, nonce and PKCE verifier are made.
     */
    public static final class Builder {
        private AuthorizationServiceConfiguration mConfiguration;
        private String mClientId;
        private String mResponseType;
        private Uri mRedirectUri;
        private String mScope;
        private String mPrompt;
        private String mState;
        private String mNonce;
        private String mCodeVerifier;
        private String mCodeVerifierChallenge;
        private String mCodeVerifierChallengeMethod;
        private Map<String, String> mAdditionalParameters = new HashMap<>();

        /**
         * Checks the four required values first: null throws NullPointerException, and an empty
         * client ID or response type throws IllegalArgumentException. It then generates state,
         * nonce and verifier, so a request built with no further calls already carries all three.
         */
        public Builder(AuthorizationServiceConfiguration configuration, String clientId,
                       String responseType, Uri redirectUri) {
            mConfiguration = Preconditions.checkNotNull(configuration, "configuration cannot be null");
            mClientId = Preconditions.checkNotEmpty(clientId, "client ID cannot be null or empty");
            mResponseType = Preconditions.checkNotEmpty(responseType, "expected response type cannot be null or empty");
            mRedirectUri = Preconditions.checkNotNull(redirectUri, "redirect URI cannot be null or empty");
            mState = generateRandomString(STATE_LENGTH);
            mNonce = generateRandomString(STATE_LENGTH);
            // Goes through setCodeVerifier rather than assigning the field, so the challenge and
            // method are derived at the same time.
            setCodeVerifier(generateRandomString(CODE_VERIFIER_LENGTH));
        }

        public Builder setScope(String scope) {
            mScope = Preconditions.checkNullOrNotEmpty(scope, "scope must be null or non-empty");
            return this;
        }

        public Builder setPrompt(String prompt) {
            mPrompt = Preconditions.checkNullOrNotEmpty(prompt, "prompt must be null or non-empty");
            return this;
        }

        /**
         * Passing null removes the generated state from the URI and the JSON form; an empty string
         * throws IllegalArgumentException.
         */
        public Builder setState(String state) {
            mState = Preconditions.checkNullOrNotEmpty(state, "state cannot be empty if defined");
            return this;
        }

        /**
         * Works like setState: null drops the generated nonce, so the token exchange later skips
         * the nonce check, and an empty string is rejected.
         */
        public Builder setNonce(String nonce) {
            mNonce = Preconditions.checkNullOrNotEmpty(nonce, "nonce cannot be empty if defined");
            return this;
        }

        /**
         * Keeps the verifier, challenge and method consistent. A non-null verifier gets its S256
         * challenge, while null clears all three, so toUri sends no PKCE parameters and the token
         * exchange sends no code_verifier.
         */
        public Builder setCodeVerifier(String codeVerifier) {
            mCodeVerifier = codeVerifier;
            if (codeVerifier != null) {
                mCodeVerifierChallenge = deriveCodeVerifierChallenge(codeVerifier);
                mCodeVerifierChallengeMethod = "S256";
            } else {
                mCodeVerifierChallenge = null;
                mCodeVerifierChallengeMethod = null;
            }
            return this;
        }

        public Builder setAdditionalParameters(Map<String, String> additionalParameters) {
            // Copies the caller's map, so later changes to it do not reach the builder. A null map
            // throws NullPointerException from the HashMap constructor.
            mAdditionalParameters = new HashMap<>(additionalParameters);
            return this;
        }

        /**
         * Copies the map again before wrapping it, so the built request never shares the builder's
         * map.
         */
        public AuthorizationRequest build() {
            return new AuthorizationRequest(mConfiguration, mClientId, mResponseType, mRedirectUri,
                    mScope, mPrompt, mState, mNonce, mCodeVerifier, mCodeVerifierChallenge,
                    mCodeVerifierChallengeMethod, Collections.unmodifiableMap(new HashMap<>(mAdditionalParameters)));
        }
    }
}
