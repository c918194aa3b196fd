/*
 * Keeps an account ID and point club number in the user SharedPreferences, encrypted through
 * CryptUtils, with a lazily loaded in-memory copy of each. It also tracks the last request session
 * ID, both in a static field and in a StartupDataStore. Callers share one instance obtained from
 * getInstance. saveDAccountInfo first clears earlier values through deleteDAccountInfo. It then
 * writes either failure flags or the encrypted values with their no-data flags.
 * isRequireDAccountInfo decides whether account info must be fetched again by comparing the
 * caller's session ID with the ones already recorded.
 */
package com.ixvano.android.mascot.auth.daccount;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;

public class DocomoAccountInfoManager {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    public static final String IS_DOCOMO_NETWORK_AUTHENTICATION = "";
    public static final String IS_ALREADY_AUTHENTICATED = "";
    public static final String IS_SUCCESS_APP_039_KEY = "";
    public static final String DACCOUNT_ID_KEY = "";
    public static final String DPOINT_CLUB_MEMBERSHIP_NO_KEY = "";
    /**
     * These match DocomoAccountInfo.getResponseCode: 0 is normal, 1 is error. saveDAccountInfo
     * compares against the literal 0, so any non-zero code takes its failure path.
     */
    static final int RESPONSE_ERROR = 1;
    private static final int RESPONSE_SUCCESS = 0;
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static DocomoAccountInfoManager sDocomoAccountInfoManager;
    /**
     * Shared by every caller. isRequireDAccountInfo sets it when it reports a fetch as needed.
     * removeRequestSessionId and the failure path of saveDAccountInfo reset it to null.
     */
    private static String sRequestSessionId;
    private final Context mContext;
    private final DataStore mDataStore;
    /**
     * Null means either not loaded yet or absent from preferences. getDAccountId and
     * getDPointClubNo reload while it stays null, and saveDAccountInfo fills it with the plaintext
     * value.
     */
    private String mDAccountId = null;
    private String mDPointClubNo = null;

    private DocomoAccountInfoManager(Context context) {
        // The application context is stored so that this long-lived instance does not keep a
        // caller's Activity alive.
        mContext = context.getApplicationContext();
        mDataStore = new StartupDataStore(mContext);
    }


    /**
     * Removes two preference entries in one editor and resets both cached fields. The next getter
     * call then reads preferences again instead of returning stale values.
     */
    private void deleteDAccountInfo() {
        Context context = mContext;
        final SharedPreferences.Editor editor = (Integer.parseInt("") != 0 ? null :
                context.getSharedPreferences(
                SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE)).edit();

        int length = XorStringDecoder.lastIndexOf();
        editor.remove(XorStringDecoder.lastIndexOf(-36,
                length * 5 % length != 0 ? XorStringDecoder.lastIndexOf(24, "") : ""));

        int lengthA = XorStringDecoder.lastIndexOf();
        final String x9 = lengthA * 5 % lengthA == 0 ? "" : TimerTextHelper.insert("", 120);
        int step = 2;
        editor.remove(XorStringDecoder.lastIndexOf(2, x9));
        if (Integer.parseInt("") != 0) {
            step = 14;
        } else {
            editor.apply();
        }
        if (step != 0) {
            mDAccountId = null;
        }
        mDPointClubNo = null;
    }

    /**
     * Returns null when nothing is stored under the key. Otherwise it decrypts the stored string
     * with CryptUtils, reversing the encryptString call in saveDAccountInfo.
     */
    @Nullable
    private String getDAccountIdPreferences() {
        SharedPreferences settings =
                mContext.getSharedPreferences(
                        SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);
        int size = TimerTextHelper.insert();
        String value1 = settings.getString(TimerTextHelper.insert(size * 3 % size != 0
                ? TimerTextHelper.insert("", 14) : "", 4), null);
        if (value1 != null) {
            return CryptUtils.decryptString(value1);
        } else {
            return null;
        }
    }

    /**
     * Works the same way as getDAccountIdPreferences but for the point club number: null when
     * absent, otherwise the decrypted stored string.
     */
    @Nullable
    private String getDPointClubNoPreferences() {
        SharedPreferences settings =
                mContext.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE);

        int size = TimerTextHelper.insert();
        String value2 = settings.getString(TimerTextHelper.insert(size * 4 % size != 0
                ? XorStringDecoder.lastIndexOf(56, "") : "", 4), null);
        if (value2 != null) {
            return CryptUtils.decryptString(value2);
        } else {
            return null;
        }
    }

    /**
     * The context argument is used only on the first call. Later calls return the existing
     * instance and ignore whatever context they pass.
     */
    public static DocomoAccountInfoManager getInstance(Context context) {
        if (sDocomoAccountInfoManager == null) {
            sDocomoAccountInfoManager = new DocomoAccountInfoManager(context);
        }
        return sDocomoAccountInfoManager;
    }

    public static void removeRequestSessionId() {
        // Once this is cleared, isRequireDAccountInfo no longer stops early on a matching static
        // ID and compares only against the value in the data store.
        sRequestSessionId = null;
    }

    /**
     * ドコモネットワーク認証かどうかを取得する
     *
     * @return ドコモネットワーク認証の場合、true。それ以外の場合、false
     */
    public boolean isDocomoNetworkAuthentication() {
        SharedPreferences settings =
                mContext.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER,
                        Context.MODE_PRIVATE);

        int length = XorStringDecoder.lastIndexOf();
        // A flag that was never written counts as true here.
        return settings.getBoolean(XorStringDecoder.lastIndexOf(275,
                length * 2 % length != 0 ? XorStringDecoder.lastIndexOf(58, "") : ""), true);
    }

    /**
     * アプリ039の結果を確認する
     * @return アプリ039を結果
     */
    public boolean getApp039Result() {
        SharedPreferences settings = mContext.getSharedPreferences(
                SettingAuthentication.SHARD_PREFERENCES_USER,
                Context.MODE_PRIVATE);
        final int length = XorStringDecoder.lastIndexOf();

        // A flag that was never written counts as false.
        boolean value = settings.getBoolean(XorStringDecoder.lastIndexOf(5,
                length * 2 % length != 0 ? XorStringDecoder.lastIndexOf(55, "") : ""), false);

        return value;
    }

    public String getDAccountId() {
        // If preferences hold no value, the field stays null and every call reads preferences
        // again.
        if (mDAccountId == null) {
            mDAccountId = getDAccountIdPreferences();
        }
        return mDAccountId;
    }

    public String getDPointClubNo() {
        if (mDPointClubNo == null) {
            mDPointClubNo = getDPointClubNoPreferences();
        }
        return mDPointClubNo;
    }

    /**
     * Returns true only when all of these hold: the authentication status is RP_COOKIE, the
     * session ID is non-empty, it differs from the static ID, and it differs from the ID read from
     * the data store. It then records the ID in both places. Example: the store holds "A" and the
     * call passes "B", so the result is true and the static ID becomes "B". A second call with "B"
     * returns false at the static check.
     */
    public boolean isRequireDAccountInfo(@Nullable String requestSessionId) {
        try {
            int length = TimerTextHelper.insert();
            final String s1 = length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 115);

            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(s1, -113);
            }

            // Any status other than RP_COOKIE means no account info is needed.
            if (AuthenticationUtils.getStatus(mContext) != AuthenticationUtils.AuthenticationStatus.RP_COOKIE) {
                return false;
            }

            // A null or empty session ID never triggers a fetch.
            if (requestSessionId == null || requestSessionId.isEmpty()) {
                return false;
            }
            // A session ID equal to the one already handled in this process returns false without
            // reading the data store.
            if (sRequestSessionId != null) {
                if (sRequestSessionId.equals(requestSessionId)) {
                    return false;
                }
            }

            DataStore dataStore = mDataStore;
            int seed = 1;
            int factorBase;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                factorBase = 1;
                divisor = 1;
                factor = 1;
            } else {
                factorBase = TimerTextHelper.insert();
                factor = 4;
                divisor = factorBase;
            }
            String sessionKey;
            if (factorBase * factor % divisor != 0) {
                sessionKey = XorStringDecoder.lastIndexOf(58, "");
            } else {
                sessionKey = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                sessionKey = TimerTextHelper.insert(sessionKey, 399);
                step = 3;
            }

            // 保存済みのリクエストセッションIDと異なる場合のみ取得が必要
            DataStore store = null;
            String lastSessionId = step != 0 ? dataStore.getString(sessionKey, null) : null;
            // A missing stored value (null) never equals a non-null requestSessionId, so the first
            // call after a clear reports that a fetch is needed.
            boolean isRequired = !requestSessionId.equals(lastSessionId);
            if (isRequired) {
                // Records the ID in memory before persisting it, so a repeat call in this process
                // stops at the static check.
                sRequestSessionId = requestSessionId;
                if (Integer.parseInt("") == 0) {
                    store = mDataStore;
                    seed = TimerTextHelper.insert();
                }
                store.setString(TimerTextHelper.insert(seed * 2 % seed != 0
                                ? TimerTextHelper.insert("", 110) : "", 6),
                        requestSessionId);
            }
            return isRequired;
        } catch (DocomoAccountInfoManagerParseException e) {
        }
        // Reached only when a DocomoAccountInfoManagerParseException is caught, which reports no
        // fetch needed.
        return false;
    }

    public void saveDAccountInfo(final int responseCode, final String dAccountId, final String dPointClubNo) {

        int length = TimerTextHelper.insert();
        final String s1 = length * 3 % length == 0 ? "" : XorStringDecoder.lastIndexOf(5, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s1, -57);
        }

        // Clears earlier values and the cache first, so neither path below leaves a previous
        // account's data behind.
        deleteDAccountInfo();

        Context context;
        String preferencesName;
        if (Integer.parseInt("") != 0) {
            context = null;
            preferencesName = null;
        } else {
            context = mContext;
            preferencesName = SettingAuthentication.SHARD_PREFERENCES_USER;
        }

        boolean noData = false;
        SharedPreferences settings = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor;
        if (Integer.parseInt("") != 0) {
            editor = null;
        } else {
            editor = settings.edit();
        }

        int step = 4;
        int seed = 1;
        // The failure path writes two flags, applies them, drops a data store entry and clears the
        // static session ID. It then returns without storing any account values.
        if (responseCode != 0) {
            int lengthW = TimerTextHelper.insert();
            editor.putBoolean(TimerTextHelper.insert(lengthW * 5 % lengthW == 0 ? ""
                    : XorStringDecoder.lastIndexOf(88, ""), -25), false);

            int lengthX = TimerTextHelper.insert();
            // True only when a stored flag is false or missing and a SIM number is present in the
            // same preferences.
            boolean networkAuthenticated = !settings.getBoolean(TimerTextHelper.insert(lengthX * 3 % lengthX != 0
                    ? XorStringDecoder.lastIndexOf(76, "") : "", 3591), false)
                    && settings.getString(SettingAuthentication.SIMNUMBER, null) != null;

            final int lengthO = TimerTextHelper.insert();
            editor.putBoolean(TimerTextHelper.insert(lengthO * 4 % lengthO != 0
                    ? XorStringDecoder.lastIndexOf(60, "") : "", 285), networkAuthenticated);
            if (Integer.parseInt("") == 0) {
                // apply() saves the pending edits to disk in the background and returns at once.
                editor.apply();
                step = 12;
            }
            DataStore dataStore;
            if (step != 0) {
                dataStore = mDataStore;
                seed = TimerTextHelper.insert();
            } else {
                dataStore = null;
            }
            String sessionKey;
            if (seed * 3 % seed != 0) {
                sessionKey = XorStringDecoder.lastIndexOf(35, "");
            } else {
                sessionKey = "";
            }
            // Deleting this entry and clearing the static ID means the next isRequireDAccountInfo
            // call with a valid session ID reports that a fetch is needed again.
            dataStore.delete(Integer.parseInt("") == 0 ? TimerTextHelper.insert(sessionKey, 65) : sessionKey);
            sRequestSessionId = null;
            return;
        }

        int size = TimerTextHelper.insert();
        editor.putBoolean(TimerTextHelper.insert(size * 2 % size != 0
                ? XorStringDecoder.lastIndexOf(113, "") : "", 4), true);

        // The ID is encrypted and stored only when it is non-empty. A null or empty ID instead
        // sets noData, which goes into the next flag.
        if (dAccountId != null && !dAccountId.isEmpty()) {

            String encryptDAccountId = CryptUtils.encryptString(dAccountId);

            final int length2 = TimerTextHelper.insert();

            editor.putString(TimerTextHelper.insert(length2 * 4 % length2 != 0
                    ? XorStringDecoder.lastIndexOf(31, "") : "", 2695), encryptDAccountId);
            // Caches the plaintext so getDAccountId does not need to decrypt again.
            mDAccountId = dAccountId;
        } else {
            noData = true;
        }

        int size1 = TimerTextHelper.insert();
        editor.putBoolean(TimerTextHelper.insert(size1 * 3 % size1 != 0
                ? XorStringDecoder.lastIndexOf(3, "") : "", 5), noData);

        if (dPointClubNo != null && !dPointClubNo.isEmpty()) {
            String encryptDPointMembershipNo = CryptUtils.encryptString(dPointClubNo);

            int size2 = TimerTextHelper.insert();

            editor.putString(TimerTextHelper.insert(size2 * 2 % size2 == 0 ? ""
                    : XorStringDecoder.lastIndexOf(105, ""), 5), encryptDPointMembershipNo);
            mDPointClubNo = dPointClubNo;
        }

        // Recomputed for the club number alone. Example: ID "X" with club number "" writes false
        // to the first no-data flag and true to this one.
        noData = dPointClubNo == null || dPointClubNo.isEmpty();

        int size2 = TimerTextHelper.insert();
        editor.putBoolean(TimerTextHelper.insert(size2 * 5 % size2 != 0
                ? XorStringDecoder.lastIndexOf(48, "") : "", 315), noData);

        // One apply commits every put on this path together.
        editor.apply();

    }


}
