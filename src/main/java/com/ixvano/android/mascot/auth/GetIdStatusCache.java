package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last sign-in status the ID manager app reported, kept in memory and in the preferences so
 * that it survives a restart. {@link #restoreCache} reloads it, {@link #clearCache} forgets it.
 */
public final class GetIdStatusCache {

    private static final String PREFERENCES = "get_id_status_cache";
    private static final String KEY_RESULT = "result";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TIME = "time";

    private static final GetIdStatusCache INSTANCE = new GetIdStatusCache();

    private Context mContext;
    private Integer mResult;
    private String mToken;
    private long mTime;

    private GetIdStatusCache() {
    }

    public static GetIdStatusCache getInstance() {
        return INSTANCE;
    }

    /** Reloads the stored status into memory. */
    public synchronized void restoreCache(Context context) {
        mContext = context.getApplicationContext();
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (prefs.contains(KEY_RESULT)) {
            mResult = prefs.getInt(KEY_RESULT, 0);
            mToken = prefs.getString(KEY_TOKEN, null);
            mTime = prefs.getLong(KEY_TIME, 0L);
        } else {
            mResult = null;
            mToken = null;
            mTime = 0L;
        }
    }

    /** Keeps a new status answer. */
    public synchronized void putCache(Context context, int result, String token) {
        mContext = context.getApplicationContext();
        mResult = result;
        mToken = token;
        mTime = System.currentTimeMillis();
        mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(KEY_RESULT, result).putString(KEY_TOKEN, token).putLong(KEY_TIME, mTime).apply();
    }

    /** The kept result, or null if there is none. */
    public synchronized Integer getResult() {
        return mResult;
    }

    public synchronized String getToken() {
        return mToken;
    }

    public synchronized long getTime() {
        return mTime;
    }

    /** Forgets the kept status. */
    public synchronized void clearCache() {
        mResult = null;
        mToken = null;
        mTime = 0L;
        if (mContext != null) {
            mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
