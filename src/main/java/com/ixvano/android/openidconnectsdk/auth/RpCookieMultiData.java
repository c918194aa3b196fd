/*
 * Holds an rp OTP, an alias and an RpAuthState that is kept only as an encrypted string. The first
 * constructor serializes the state to JSON and encrypts it with KeyStoreUtil. The no-argument
 * getter returns that ciphertext, and the Context overload decrypts and parses it back. The
 * three-string constructor rebuilds an instance from those stored values.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import org.json.JSONException;

public class RpCookieMultiData {
    private static final String TAG = RpCookieMultiData.class.getSimpleName();

    private final String mRpOtp;
    private final String mRpAuthState;
    private final String mAlias;

    public RpCookieMultiData(String rpOtp, RpAuthState rpAuthState, String alias, @androidx.annotation.NonNull Context context) {
        Logger.construct(TAG, Utils.getMethodName(), this, rpOtp, rpAuthState, alias, context);
        mRpOtp = rpOtp;
        // The state is held only in encrypted form, so getting an RpAuthState back needs
        // getRpAuthState(Context).
        mRpAuthState = KeyStoreUtil.encrypt(rpAuthState.jsonSerializeString());
        mAlias = alias;
    }

    public String getAlias() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        Logger.exit(TAG, Utils.getMethodName(), this, mAlias);
        return mAlias;
    }

    public String getRpAuthState() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        Logger.exit(TAG, Utils.getMethodName(), this, mRpAuthState);
        return mRpAuthState;
    }

    public String getRpOtp() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        Logger.exit(TAG, Utils.getMethodName(), this, mRpOtp);
        return mRpOtp;
    }

    public RpAuthState getRpAuthState(@androidx.annotation.NonNull Context context) {
        RpAuthState rpAuthState = null;
        Logger.enter(TAG, Utils.getMethodName(), this);
        try {
            // A JSONException or NullPointerException from decrypting or parsing is logged and
            // yields a new empty RpAuthState instead of being thrown.
            rpAuthState = RpAuthState.jsonDeserialize(KeyStoreUtil.decrypt(mRpAuthState));
        } catch (JSONException | NullPointerException e) {
            Logger.error(TAG, Utils.getMethodName(), this, e);
            rpAuthState = new RpAuthState();
        }
        Logger.exit(TAG, Utils.getMethodName(), this, rpAuthState);
        return rpAuthState;
    }

    /**
     * Stores rpAuthState unchanged. Because getRpAuthState(Context) decrypts it, it must be the
     * ciphertext that getRpAuthState() returns, not raw JSON.
     */
    public RpCookieMultiData(String rpOtp, String rpAuthState, String alias) {
        Logger.construct(TAG, Utils.getMethodName(), this, rpOtp, rpAuthState, alias);
        mRpOtp = rpOtp;
        mRpAuthState = rpAuthState;
        mAlias = alias;
    }
}
