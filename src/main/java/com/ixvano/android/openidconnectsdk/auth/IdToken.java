/*
 * Extracts the issuer, subject, audience, expiry, issue-time and nonce claims from an ID token and
 * checks them against the token request that obtained it. parse hands the raw token to
 * Utils.parseJWT and turns the audience into a list. validate compares the claims with the
 * request's client ID, grant type and nonce, with the Clock's current time and with an optional
 * expected issuer. Any failed check throws an AuthorizationException.
 */
package com.ixvano.android.openidconnectsdk.auth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SignatureException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The claims of an OpenID Connect ID token (OpenID Connect Core 2).
 */
public class IdToken {

    private static final String KEY_ISSUER = "iss";
    private static final String KEY_SUBJECT = "sub";
    private static final String KEY_AUDIENCE = "aud";
    private static final String KEY_EXPIRATION = "exp";
    private static final String KEY_ISSUED_AT = "iat";
    private static final String KEY_NONCE = "nonce";
    private static final long MILLIS_PER_SECOND = 1000L;
    private static final long TEN_MINUTES_IN_SECONDS = 600L;

    public final String issuer;
    public final String subject;
    public final List<String> audience;
    public final Long expiration;
    public final Long issuedAt;
    public final String nonce;

    IdToken(String issuer, String subject, List<String> audience, Long expiration, Long issuedAt, String nonce) {
        this.issuer = issuer;
        this.subject = subject;
        this.audience = audience;
        this.expiration = expiration;
        this.issuedAt = issuedAt;
        this.nonce = nonce;
    }

    /**
     * Parses the token (a JWS with the SDK's algorithm, or plain JSON) into its claims.
     */
    public static IdToken parse(String token) throws JSONException, SignatureException, ParseException {
        JSONObject claims = Utils.parseJWT(token);
        List<String> audience = new ArrayList<>();
        // The aud claim may be one string or an array, and both become a list. A missing claim
        // leaves the list empty, which validate then rejects as an audience mismatch.
        Object aud = claims.opt(KEY_AUDIENCE);
        if (aud instanceof JSONArray) {
            JSONArray array = (JSONArray) aud;
            for (int i = 0; i < array.length(); i++) {
                audience.add(array.getString(i));
            }
        } else if (aud != null) {
            audience.add(aud.toString());
        }
        // iss, sub, exp and iat are required and throw JSONException when absent; only nonce may
        // be missing.
        return new IdToken(
                JsonUtil.getString(claims, KEY_ISSUER),
                JsonUtil.getString(claims, KEY_SUBJECT),
                audience,
                claims.getLong(KEY_EXPIRATION),
                claims.getLong(KEY_ISSUED_AT),
                JsonUtil.getStringIfDefined(claims, KEY_NONCE));
    }

    /**
     * Checks issuer, audience, expiry, issue time and (for the code grant) the nonce.
     */
    public void validate(TokenRequest tokenRequest, Clock clock, String expectedIssuer) throws AuthorizationException {
        // A null expectedIssuer skips the issuer check entirely.
        if (expectedIssuer != null && !expectedIssuer.equals(issuer)) {
            throw fail("Issuer mismatch");
        }
        if (!audience.contains(tokenRequest.clientId)) {
            throw fail("Audience mismatch");
        }
        // Integer division truncates to whole seconds to match the claim units, e.g. 5,000,999 ms
        // becomes 5,000 s.
        long nowInSeconds = clock.getCurrentTimeMillis() / MILLIS_PER_SECOND;
        if (nowInSeconds > expiration) {
            throw fail("ID Token expired");
        }
        // Allows clock skew in both directions: with now at 5,000 s, an iat of 4,300 differs by
        // 700 and fails, while 4,500 passes.
        if (Math.abs(nowInSeconds - issuedAt) > TEN_MINUTES_IN_SECONDS) {
            throw fail("Issued at time is more than 10 minutes before or after the current time");
        }
        // The nonce is compared only for the code grant and only when the request carried a nonce.
        // In that case a token without a nonce claim fails, because equals(null) is false.
        if (TokenRequest.GRANT_TYPE_AUTHORIZATION_CODE.equals(tokenRequest.grantType)
                && tokenRequest.nonce != null && !tokenRequest.nonce.equals(nonce)) {
            throw fail("Nonce mismatch");
        }
    }

    private static AuthorizationException fail(String message) {
        return AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                new IllegalStateException(message));
    }

    static long toSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }
}
