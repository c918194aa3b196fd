/*
 * Holds the single refresh token used for RP cookie authentication and moves it between memory and
 * JSON. The token is set from an authentication response through update, written out with
 * jsonSerialize or jsonSerializeString, and rebuilt by the static jsonDeserialize overloads; the
 * string overload parses the text and then hands the object to the JSONObject overload. Every
 * method reports its entry and exit to Logger.
 */
package com.ixvano.android.openidconnectsdk.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RPcookie認証のステート管理クラス(RPcookieのリフレッシュトークン保持用)
 */
public class RpAuthState {
    private static final String TAG = "RpAuthState";

    /**
     * The same key is used when writing and reading, so JSON saved earlier can only be read back
     * while this value stays unchanged.
     */
    private static final String KEY_RP_COOKIE_REFRESH_TOKEN = "rpCookieRefreshToken";

    /**
     * RPcookie認証のリフレッシュトークン
     */
    @Nullable
    private String mRpCookieRefreshToken;

    public RpAuthState() {
        Logger.construct(TAG, "RpAuthState", this);
    }

    /**
     * 認証レスポンスを元に、認証状態を更新する。
     *
     * @param authResponse 認証レスポンス
     */
    public void update(@Nullable RpCookieAuthenticationResponse authResponse) {
        Logger.enter(TAG, "update", this, authResponse);
        // A null response is rejected here, before getToken is called on it. The stored token is
        // then replaced outright by whatever the response returns.
        Preconditions.checkArgument(authResponse != null, "authResponse should be non-null");
        mRpCookieRefreshToken = authResponse.getToken();
        Logger.exit(TAG, "update", this);
    }

    /**
     * 認証ステートオブジェクトを、ＪＳＯＮ文字列オブジェクトにシリアライズする。
     *
     * @return ＪＳＯＮ文字列オブジェクト
     */
    public String jsonSerializeString() {
        Logger.enter(TAG, "jsonSerializeString", this);
        Logger.exit(TAG, "jsonSerializeString", this, jsonSerialize().toString());
        return jsonSerialize().toString();
    }

    /**
     * 認証ステートオブジェクトを、ＪＳＯＮオブジェクトにシリアライズする。
     *
     * @return ＪＳＯＮオブジェクト
     */
    public JSONObject jsonSerialize() {
        Logger.enter(TAG, "jsonSerialize", this);
        JSONObject json = new JSONObject();

        // The token is added under the shared key through JsonUtil.putIfNotNull rather than a
        // plain put.
        JsonUtil.putIfNotNull(json, KEY_RP_COOKIE_REFRESH_TOKEN, mRpCookieRefreshToken);
        Logger.exit(TAG, "jsonSerialize", this, json);
        return json;
    }

    /**
     * ＪＳＯＮ文字列から、RpAuthStateを生成する。
     *
     * @param jsonStr ＪＳＯＮ文字列
     * @return RpAuthState
     * @throws JSONException jsonのパースエラー
     */
    public static RpAuthState jsonDeserialize(@NonNull String jsonStr) throws JSONException {
        Logger.enter(TAG, "jsonDeserialize", null, jsonStr);
        // An empty string fails this check before any parsing. Text that is not valid JSON makes
        // the JSONObject constructor throw JSONException.
        Preconditions.checkNotEmpty(jsonStr, "jsonStr cannot be null or empty");
        RpAuthState state = RpAuthState.jsonDeserialize(new JSONObject(jsonStr));
        Logger.exit(TAG, "jsonDeserialize", null, state);
        return state;
    }

    /**
     * ＪＳＯＮオブジェクトから、RpAuthStateを生成する。
     *
     * @param json ＪＳＯＮオブジェクト
     * @return RpAuthState
     * @throws JSONException jsonのパースエラー
     */
    public static RpAuthState jsonDeserialize(@NonNull JSONObject json) throws JSONException {
        Logger.enter(TAG, "jsonDeserialize", null, json);
        Preconditions.checkNotNull(json, "json cannot be null");
        // The token is assigned straight to the field, so the null check in update does not apply
        // to deserialized states.
        RpAuthState state = new RpAuthState();
        state.mRpCookieRefreshToken = JsonUtil.getStringIfDefined(json, KEY_RP_COOKIE_REFRESH_TOKEN);
        Logger.exit(TAG, "jsonDeserialize", null, state);
        return state;
    }

    /**
     * RPCookie認証のリフレッシュトークンを取得する
     *
     * @return RPcookie認証のリフレッシュトークン
     */
    public String getRpCookieRefreshToken() {
        Logger.enter(TAG, "getRpCookieRefreshToken", this);
        // Both branches return the field's value. A new instance that has never been updated
        // returns null.
        if (mRpCookieRefreshToken != null) {
            Logger.exit(TAG, "getRpCookieRefreshToken", this, mRpCookieRefreshToken);
            return mRpCookieRefreshToken;
        } else {
            Logger.exit(TAG, "getRpCookieRefreshToken", this, null);
            return null;
        }
    }

}
