/*
 * Keeps one domain cookie, a JSONArray, as text under a single key in a private SharedPreferences
 * file. read parses that text back into an array and gives null when nothing usable is stored.
 * clear stores an empty string, which read treats the same as no data. write, read and clear each
 * take the same ReentrantLock on the instance around their preferences access. The instance is
 * cached through a WeakReference, so it can be collected and rebuilt, and the stored data lives in
 * the preferences file.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Manages a store for the domain cookie.
 */
public class DomainRpCookieManager {
    private static final String STORE_NAME = "dac_inf";
    private static final String KYE_DOMAIN = "domain_cookie";
    private static final String TAG = DomainRpCookieManager.class.getSimpleName();

    /**
     * The weak reference lets the manager be garbage collected when no caller holds it; the next
     * getInstance builds a new one over the same preferences file.
     */
    private static final AtomicReference<WeakReference<DomainRpCookieManager>>
            INSTANCE_REF = new AtomicReference<>(new WeakReference<>(null));

    private final SharedPreferences mPrefs;
    private final ReentrantLock mPrefsLock;

    private DomainRpCookieManager(@NonNull final Context context) {
        Logger.construct(TAG, Utils.getMethodName(), this);
        mPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        mPrefsLock = new ReentrantLock();
    }

    /**
     * Retrieves a singleton instance of the cookie manager.
     * @param context application context.
     * @return instance of the cookie manager.
     */
    @AnyThread
    public static DomainRpCookieManager getInstance(@NonNull final Context context) {
        DomainRpCookieManager cookieManager = INSTANCE_REF.get().get();
        if (cookieManager == null) {
            // The application context is used, so the cached manager does not hold on to an
            // Activity.
            cookieManager = new DomainRpCookieManager(context.getApplicationContext());
            INSTANCE_REF.set(new WeakReference<>(cookieManager));
        }
        return cookieManager;
    }

    /**
     * Clear the stored domain cookie.
     */
    public void clear() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        mPrefsLock.lock();
        try {
            final SharedPreferences.Editor prefEditor = mPrefs.edit();
            // An empty string is stored instead of removing the key; read checks for emptiness and
            // then returns null.
            prefEditor.putString(KYE_DOMAIN, "");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this sees the cleared value.
            prefEditor.apply();
        }finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Read the stored domain cookie.
     * @return the domain cookie data, or null if nothing is stored or it cannot be parsed.
     */
    @Nullable
    public JSONArray read() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        JSONArray result = null;

        mPrefsLock.lock();
        try {
            final String domainCookie = mPrefs.getString(KYE_DOMAIN, "");
            if (!TextUtils.isEmpty(domainCookie)) {
                // Text that is not a valid JSON array throws JSONException; it is logged below and
                // the result stays null.
                result = new JSONArray(domainCookie);
            }
        }catch (JSONException e) {
            Logger.error(TAG, Utils.getMethodName(), "JSONError:" + e.getMessage());
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
        return result;
    }

    /**
     * Store the domain cookie.
     * @param data a domain cookie data.
     */
    public void write(@NonNull final JSONArray data) {
        Logger.enter(TAG, Utils.getMethodName(), this);

        mPrefsLock.lock();
        try {
            final SharedPreferences.Editor prefEditor = mPrefs.edit();
            // The array is stored as compact JSON text, for example [{"a":1}], and read parses
            // that text back into a new JSONArray.
            prefEditor.putString(KYE_DOMAIN, data.toString());
            prefEditor.apply();
        }
        finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
    }
}
