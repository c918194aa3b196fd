package com.ixvano.android.mascot.auth;

/**
 * The sign-in session cookie kept in memory: its value, its expiry time (ms) and whether it has
 * been marked expired.
 */
public class SessionId {
    public String mValue;
    public long mExpirationDate;
    public boolean mExpired;

    public SessionId(String value, long expirationDate, boolean expired) {
        mValue = value;
        mExpirationDate = expirationDate;
        mExpired = expired;
    }
}
