/*
 * Persists authentication state in private SharedPreferences, with values encrypted by CryptUtils:
 * the session cookie, two further named cookies and the user identifier. setCookie routes a cookie
 * by name. The session path also updates the in-memory SessionId in ApplicationContext, copies the
 * cookie into the WebView CookieManager and sends a local broadcast, while saveCookie handles the
 * two other cookie names. setCookieExpired flags stored cookies as expired without removing them,
 * and deleteAuth and deleteAllAuthenticationInfo wipe stored state across preferences, caches and
 * cookie stores. Preference file names and entry keys are static strings decoded once in the
 * static initializer, so every method depends on that initializer having run.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.startup.task.UdsLogin;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.net.HttpCookie;

/**
 * Holds no instance state, so separate instances read and write the same preference files; only
 * setUserInformation is synchronized, and that lock is per instance.
 */
public class SettingAuthentication {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    public static final String ACTION_SESSION_ID_CHANGE = "";

    /**
     * Preference file holding the session cookie and both secondary cookies; setCookieExpired
     * flags entries in it and deleteAuth clears it.
     */
    public static final String SHARD_PREFERENCES_AUTH;

    /**
     * Preference file that deleteAuth leaves untouched; in this class only
     * deleteAllAuthenticationInfo clears it.
     */
    public static final String SHARD_PREFERENCES_AUTH_KIND;

    /**
     * Preference file for the encrypted account or SIM number written by setUserInformation.
     */
    public static final String SHARD_PREFERENCES_USER;

    public static final String COOKIE_VALUE;

    public static final String COOKIE_EXPIRES;

    public static final String COOKIE_EXPIRED;

    public static final String DOCOMO_ACCOUNT;

    public static final String SIMNUMBER;

    public static final String COOKIE_SPSP_VALUE;

    public static final String COOKIE_SPSP_EXPIRES;

    public static final String COOKIE_SPSP_EXPIRED;

    public static final String COOKIE_SPSP_DOMAIN;

    public static final String COOKIE_SPSP_PATH;

    public static final String COOKIE_SPSP2_VALUE;

    public static final String COOKIE_SPSP2_EXPIRES;

    public static final String COOKIE_SPSP2_EXPIRED;

    public static final String COOKIE_SPSP2_DOMAIN;

    public static final String COOKIE_SPSP2_PATH;

    public static final String LAST_REQUEST_ID_STATUS_TIME;

    public static final String HAS_MSN;

    public static final String NEED_RECHECK_USER_CHANGE;

    public static final String SWITCH_AUTHENTICATION;

    public static final String AUTHENTICATION_KIND;

    /**
     * Cookie name that sends setCookie down the session path; any other name goes to saveCookie.
     */
    private static final String SESSION_ID;

    // Preference keys are decoded when the class is loaded.
    static {
        // Every field below follows one pattern: decodeKey() feeds a condition that selects the
        // encoded input, and the outer decode takes a second argument that differs per key, so
        // changing a key means changing both inputs together.
        int key;
        SHARD_PREFERENCES_AUTH = new String(TimerTextHelper.decode((key = TimerTextHelper.decodeKey()) * 5 % key
                == 0 ? "" : TimerTextHelper.decode("", 25), -100));
        int key1;
        SHARD_PREFERENCES_AUTH_KIND = new String(TimerTextHelper.decode((key1 = TimerTextHelper.decodeKey()) * 2
                % key1 == 0 ? "" : TimerTextHelper.decode("", 46), 5));
        int key2;
        SHARD_PREFERENCES_USER = new String(TimerTextHelper.decode((key2 = TimerTextHelper.decodeKey()) * 4 % key2
                == 0 ? "" : XorStringDecoder.decode(93, ""), 4));
        int key3;
        COOKIE_VALUE = new String(TimerTextHelper.decode((key3 = TimerTextHelper.decodeKey()) * 2 % key3 == 0
                ? "" : TimerTextHelper.decode("", 49), 5));
        int key4;
        COOKIE_EXPIRES = new String(TimerTextHelper.decode((key4 = TimerTextHelper.decodeKey()) * 2 % key4 == 0
                ? "" : TimerTextHelper.decode("", 108), 108));
        int key5;
        COOKIE_EXPIRED = new String(TimerTextHelper.decode((key5 = TimerTextHelper.decodeKey()) * 4 % key5 == 0
                ? "" : XorStringDecoder.decode(114, ""), 45));
        int key6;
        DOCOMO_ACCOUNT = new String(TimerTextHelper.decode((key6 = TimerTextHelper.decodeKey()) * 2 % key6 != 0
                ? TimerTextHelper.decode("", 8) : "", 5));
        int key7;
        SIMNUMBER = new String(TimerTextHelper.decode((key7 = TimerTextHelper.decodeKey()) * 2 % key7 == 0
                ? "" : TimerTextHelper.decode("", 114), 245));
        int key8;
        COOKIE_SPSP_VALUE = new String(TimerTextHelper.decode((key8 = TimerTextHelper.decodeKey()) * 3 % key8 == 0
                ? "" : XorStringDecoder.decode(45, ""), 357));
        int key9;
        COOKIE_SPSP_EXPIRES = new String(TimerTextHelper.decode((key9 = TimerTextHelper.decodeKey()) * 3 % key9
                != 0 ? TimerTextHelper.decode("", 2) : "", 8));
        int key10;
        COOKIE_SPSP_EXPIRED = new String(TimerTextHelper.decode((key10 = TimerTextHelper.decodeKey()) * 5 % key10
                != 0 ? XorStringDecoder.decode(66, "") : "", 3));
        int key11;
        COOKIE_SPSP_DOMAIN = new String(TimerTextHelper.decode((key11 = TimerTextHelper.decodeKey()) * 2 % key11
                == 0 ? "" : TimerTextHelper.decode("", 106), 242));
        int key12;
        COOKIE_SPSP_PATH = new String(TimerTextHelper.decode((key12 = TimerTextHelper.decodeKey()) * 2 % key12 != 0
                ? XorStringDecoder.decode(38, "") : "", 2257));
        int key13;
        COOKIE_SPSP2_VALUE = new String(TimerTextHelper.decode((key13 = TimerTextHelper.decodeKey()) * 2 % key13
                != 0 ? TimerTextHelper.decode("", 67) : "", 28));
        int key14;
        COOKIE_SPSP2_EXPIRES = new String(TimerTextHelper.decode((key14 = TimerTextHelper.decodeKey()) * 2 % key14
                != 0 ? TimerTextHelper.decode("", 41) : "", 135));
        int key15;
        COOKIE_SPSP2_EXPIRED = new String(TimerTextHelper.decode((key15 = TimerTextHelper.decodeKey()) * 5 % key15
                == 0 ? "" : XorStringDecoder.decode(103, ""), 4));
        int key16;
        COOKIE_SPSP2_DOMAIN = new String(TimerTextHelper.decode((key16 = TimerTextHelper.decodeKey()) * 2 % key16
                == 0 ? "" : XorStringDecoder.decode(111, ""), 216));
        int key17;
        COOKIE_SPSP2_PATH = new String(TimerTextHelper.decode((key17 = TimerTextHelper.decodeKey()) * 2 % key17
                == 0 ? "" : XorStringDecoder.decode(43, ""), 5));
        int key18;
        LAST_REQUEST_ID_STATUS_TIME = new String(TimerTextHelper.decode((key18 = TimerTextHelper.decodeKey()) * 2
                % key18 == 0 ? "" : XorStringDecoder.decode(112, ""), 88));
        int key19;
        HAS_MSN = new String(TimerTextHelper.decode((key19 = TimerTextHelper.decodeKey()) * 5 % key19 != 0
                ? XorStringDecoder.decode(99, "") : "", 477));
        int key20;
        NEED_RECHECK_USER_CHANGE = new String(TimerTextHelper.decode((key20 = TimerTextHelper.decodeKey()) * 3
                % key20 == 0 ? "" : XorStringDecoder.decode(39, ""), 163));
        int key21;
        SWITCH_AUTHENTICATION = new String(TimerTextHelper.decode((key21 = TimerTextHelper.decodeKey()) * 4 % key21
                != 0 ? XorStringDecoder.decode(52, "") : "", 70));
        int key22;
        AUTHENTICATION_KIND = new String(TimerTextHelper.decode((key22 = TimerTextHelper.decodeKey()) * 5 % key22
                == 0 ? "" : XorStringDecoder.decode(31, ""), 151));
        int key23;
        SESSION_ID = new String(TimerTextHelper.decode((key23 = TimerTextHelper.decodeKey()) * 3 % key23 == 0
                ? "" : XorStringDecoder.decode(34, ""), 6));
    }

    public SettingAuthentication() {

    }

    /**
     * Reports failure only through state: a null encryption result clears the in-memory session
     * and stores a null value.
     */
    public void setCookie(Context context, HttpCookie cookie) {
        final long now = System.currentTimeMillis();
        if (SESSION_ID.equals(cookie.getName())) {
            String value = cookie.getValue();
            long expire = 0;
            //maxAgeをもとに有効期限を算出する（maxAge未指定(-1)のセッションクッキーは期限なし）
            expire = cookie.getMaxAge();
            // Worked example: maxAge 3600 at now = 1,000,000 ms gives 3,600,000 + 1,000,000 =
            // 4,600,000; maxAge 0 gives now itself, so the cookie expires at once.
            expire = expire < 0 ? Long.MAX_VALUE : expire * 1000 + now;

            SessionId sessionId = new SessionId(value, expire, false);
            // The in-memory session is set before encryption, so readers of ApplicationContext see
            // the new value even if persistence then fails.
            ApplicationContext.setSessionId(sessionId);

            String encryptString = CryptUtils.encryptString(value);
            // Encryption failure undoes the in-memory session set above, so memory agrees with the
            // null value stored below.
            if (encryptString == null) {
                ApplicationContext.setSessionId(null);
            }

            SharedPreferences preferences = context.getSharedPreferences(SHARD_PREFERENCES_AUTH, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // isEmpty treats an empty encrypted string like null, but only null also clears the
            // in-memory session above.
            if (!TextUtils.isEmpty(encryptString)) {
                editor.putString(COOKIE_VALUE, encryptString);
                editor.putLong(COOKIE_EXPIRES, expire);
                editor.putBoolean(COOKIE_EXPIRED, false);

                String cookieString = NetworkUtils.generateCookieString(cookie);
                if (cookieString != null) {
                    // The previous default handler is captured before replacement so that later
                    // crashes can still reach it.
                    Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    // The replacement is process-wide and is installed again for each session
                    // cookie: the first uncaught throwable is only logged as a warning, and each
                    // later one is passed to the handler captured above.
                    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        // Per-handler flag; each pass through this branch creates a fresh handler
                        // with its own flag.
                        private boolean mIsCrashed = false;
                        @Override
                        public void uncaughtException(Thread thread, Throwable throwable) {
                            if (!mIsCrashed) {
                                mIsCrashed = true;
                                final StringBuilder message = new StringBuilder();
                                int messageKey = XorStringDecoder.decodeKey();
                                message.append(XorStringDecoder.decode(1653,
                                        messageKey * 4 % messageKey == 0 ? "" : TimerTextHelper.decode("", 59)));
                                message.append(throwable.getMessage());
                                MascotLog.warning(message.toString());
                            } else {
                                exceptionHandler.uncaughtException(thread,throwable);
                            }

                        }
                    });
                    final CookieManager coolMan = CookieManager.getInstance();
                    // Acceptance is enabled before setting so the WebView store takes the cookie;
                    // flush writes the store to persistent storage rather than leaving it in
                    // memory only.
                    coolMan.setAcceptCookie(true);
                    // The cookie is set only for NetworkConfig.FRONT_URL, so WebView pages on
                    // other hosts do not receive it.
                    coolMan.setCookie(NetworkConfig.FRONT_URL, cookieString);
                    coolMan.flush();
                }
                int actionKey = XorStringDecoder.decodeKey();
                // LocalBroadcastManager delivers only to receivers registered in this process; the
                // broadcast goes out before the editor commits below.
                LocalBroadcastManager
                        .getInstance(context.getApplicationContext())
                        .sendBroadcast(new Intent(XorStringDecoder.decode(66,
                                actionKey * 2 % actionKey == 0 ? "" : XorStringDecoder.decode(94, ""))));
            } else {

                // Stores a null value with expiry 0, so no session cookie is found on read; the
                // expired flag is reset to false.
                editor.putString(COOKIE_VALUE, null);
                editor.putLong(COOKIE_EXPIRES, 0);
                editor.putBoolean(COOKIE_EXPIRED, false);
            }
            // commit writes synchronously, so the session cookie is on disk when setCookie
            // returns, unlike saveCookie, which uses apply.
            editor.commit();
        } else {
            saveCookie(context, cookie);
        }
    }

    /**
     * Stores one identifier: a non-null account wins and clears the SIM number; otherwise the SIM
     * number is stored and the account cleared, so both are never kept together.
     */
    public synchronized void setUserInformation(Context context, String docomoAccount, String siNumber) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (docomoAccount != null) {
            String encryptString = CryptUtils.encryptString(docomoAccount);
            editor.putString(DOCOMO_ACCOUNT, encryptString);
            editor.putString(SIMNUMBER, null);
        } else {
            String encryptString = CryptUtils.encryptString(siNumber);
            editor.putString(SIMNUMBER, encryptString);
            editor.putString(DOCOMO_ACCOUNT, null);
        }
        editor.commit();
        // The commit above must finish first, since restoreCache reloads GetIdStatusCache from the
        // user preferences.
        GetIdStatusCache.getInstance().restoreCache(context);
    }

    /**
     * Marks all three stored cookies expired but keeps their values, expiry times, domains and
     * paths in the file.
     */
    public void setCookieExpired(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARD_PREFERENCES_AUTH, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(COOKIE_EXPIRED, true);
        editor.putBoolean(COOKIE_SPSP_EXPIRED, true);
        editor.putBoolean(COOKIE_SPSP2_EXPIRED, true);
        editor.commit();

        SessionId sessionId = ApplicationContext.getSessionId();
        if (sessionId != null) {
            // Mutates the shared SessionId object in place rather than replacing it, so every
            // holder of that reference sees the expired flag.
            sessionId.mExpired = true;
        }
    }

    /**
     * Wipes login state in a fixed order: auth preferences, the network cookie, the in-memory
     * session, the UdsLogin request session, user preferences and their cache, WebView cookies,
     * the account info manager's request session, and one StartupDataStore entry. The auth-kind
     * preference file is kept.
     */
    public void deleteAuth(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARD_PREFERENCES_AUTH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        new AuthenticationNetworkConnect().clearCookie(context);
        ApplicationContext.setSessionId(null);


        UdsLogin.removeRequestSessionId();

        preferences = context.getSharedPreferences(SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.clear();
        editor.commit();
        // clearCache runs after the user preferences are cleared, so the cache is left empty
        // rather than refilled as in setUserInformation.
        GetIdStatusCache.getInstance().clearCache();

        // With a null callback the removal runs asynchronously and its completion is not reported.
        CookieManager.getInstance().removeAllCookies(null);
        DocomoAccountInfoManager.removeRequestSessionId();
        // Only the single entry named by the decoded key is deleted; other startup data stays.
        DataStore dataStore = new StartupDataStore(context);
        int storeKey = TimerTextHelper.decodeKey();
        dataStore.delete(TimerTextHelper.decode(storeKey * 3 % storeKey != 0
                ? XorStringDecoder.decode(115, "")
                : "", 24));
    }
    /**
     * Does everything deleteAuth does, then also clears the auth-kind preference file that
     * deleteAuth leaves in place.
     */
    public void deleteAllAuthenticationInfo(Context context) {

        deleteAuth(context);
        context.getSharedPreferences(
                SHARD_PREFERENCES_AUTH_KIND, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Only the two SPSP cookie names are stored; any other name returns before the editor is
     * opened, so nothing is written.
     */
    private void saveCookie(@NonNull Context context, HttpCookie cookie) {
        String valueKey = null;
        String expiredKey = null;
        String expiresKey = null;
        String domainKey = null;
        String pathKey = null;
        if (AuthenticationNetworkConnect.COOKIE_SPSP.equals(cookie.getName())) {
            valueKey = COOKIE_SPSP_VALUE;
            expiresKey = COOKIE_SPSP_EXPIRES;
            expiredKey = COOKIE_SPSP_EXPIRED;
            domainKey = COOKIE_SPSP_DOMAIN;
            pathKey = COOKIE_SPSP_PATH;
        } else if (AuthenticationNetworkConnect.COOKIE_SPSP2.equals(cookie.getName())) {
            valueKey = COOKIE_SPSP2_VALUE;
            expiresKey = COOKIE_SPSP2_EXPIRES;
            expiredKey = COOKIE_SPSP2_EXPIRED;
            domainKey = COOKIE_SPSP2_DOMAIN;
            pathKey = COOKIE_SPSP2_PATH;
        } else {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(SHARD_PREFERENCES_AUTH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(valueKey, CryptUtils.encryptString(cookie.getValue()));
        // A negative maxAge keeps -1 here, whereas setCookie stores Long.MAX_VALUE for the same
        // case, so the two paths mark no expiry differently. Example: maxAge 60 at now = 5,000 ms
        // gives 60,000 + 5,000 = 65,000.
        long expires = -1;
        final long maxAge = cookie.getMaxAge();
        if (maxAge >= 0) {
            expires = maxAge * 1000 + System.currentTimeMillis();
        }
        editor.putLong(expiresKey, expires);
        editor.putBoolean(expiredKey, false);
        // Domain and path are stored next to the value under the per-cookie keys chosen above.
        editor.putString(domainKey, cookie.getDomain());
        editor.putString(pathKey, cookie.getPath());
        // apply writes asynchronously, so the values may not be on disk yet when this method
        // returns.
        editor.apply();
    }
}
