package com.ixvano.android.mascot.startup;

/**
 * The session cookies that the sign-in step got; the later server steps send them.
 */
public class AuthenticationInfo {

    private String mCookieSpsp;
    private String mCookieSpsp2;
    private String mCookieSpsp3;
    private String mUserId;

    /** Keeps the cookies of a sign-in (in the order the sign-in reports them). */
    public void setSession(String cookieSpsp, String cookieSpsp2, String cookieSpsp3, String userId) {
        mCookieSpsp = cookieSpsp;
        mCookieSpsp2 = cookieSpsp2;
        mCookieSpsp3 = cookieSpsp3;
        mUserId = userId;
    }

    public String getCookieSpsp() {
        return mCookieSpsp;
    }

    public String getCookieSpsp2() {
        return mCookieSpsp2;
    }

    public String getmCookieSpsp3() {
        return mCookieSpsp3;
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean hasSession() {
        return mCookieSpsp != null || mCookieSpsp2 != null || mCookieSpsp3 != null;
    }
}
