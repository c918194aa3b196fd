/*
 * Keeps the set of allowed domains, that set's version number and the time of the last domain
 * fetch, caching each in a field of one shared instance after it is first read from
 * SharedPreferences. When no list has been stored, a built-in default list chosen by network
 * environment is returned instead. saveAuthorizationDomainInfo compares the incoming data with the
 * cached copy and writes only when the version or contents differ and at least one non-empty entry
 * remains. setLastDomainTime stamps the current time. The save path updates the in-memory caches
 * before writing, so later reads through the getters see the new data without touching the store.
 */
package com.ixvano.android.mascot.auth.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * ドメイン許可リストの管理クラス
 */
public class AuthorizationDomainManager {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private static final String AUTHORIZATION_DOMAIN_LAST_DOMAIN_TIME_KEY = "";

    private static final String PREFERENCE_AUTHORIZATION_DOMAIN = "";

    private static final String AUTHORIZATION_DOMAIN_LIST_KEY = "";

    private static final String AUTHORIZATION_DOMAIN_LIST_VERSION_KEY = "";

    // 商用環境のデフォルトドメインリスト
    private static final String[] COMM_DEFAULT_DOMAIN_LIST;

    // FT環境のデフォルトドメインリスト
    private static final String[] COMM_FT_DEFAULT_DOMAIN_LIST;

    // 上記以外の環境のデフォルトドメインリスト
    private static final String[] STAG_DEFAULT_DOMAIN_LIST;

    static {
        // Each of the three default lists gets three entries, built once at class load;
        // getDefaultDomainList later picks one of the finished arrays.
        int commKey1 = TimerTextHelper.insert();
        String commDomain1 = TimerTextHelper.insert(commKey1 * 3 % commKey1 == 0 ? ""
                : TimerTextHelper.insert("", 6), 605);
        int commKey2 = TimerTextHelper.insert();
        String commDomain2 = TimerTextHelper.insert(commKey2 * 5 % commKey2 != 0
                ? XorStringDecoder.lastIndexOf(68, "") : "", 483);
        int commKey3 = TimerTextHelper.insert();
        COMM_DEFAULT_DOMAIN_LIST = new String[]{commDomain1, commDomain2,
                TimerTextHelper.insert(commKey3 * 4 % commKey3 != 0 ? XorStringDecoder.lastIndexOf(78, "")
                        : "", 3)};

        int ftKey1 = TimerTextHelper.insert();
        String ftDomain1 = TimerTextHelper.insert(ftKey1 * 3 % ftKey1 == 0 ? ""
                : TimerTextHelper.insert("", 104), 3);
        int ftKey2 = TimerTextHelper.insert();
        String ftDomain2 = TimerTextHelper.insert(ftKey2 * 3 % ftKey2 != 0
                ? TimerTextHelper.insert("", 91) : "", 75);
        int ftKey3 = TimerTextHelper.insert();
        COMM_FT_DEFAULT_DOMAIN_LIST = new String[]{ftDomain1, ftDomain2,
                TimerTextHelper.insert(ftKey3 * 5 % ftKey3 != 0
                        ? TimerTextHelper.insert("", 16)
                        : "", 255)};

        int stagKey1 = TimerTextHelper.insert();
        String stagDomain1 = TimerTextHelper.insert(stagKey1 * 3 % stagKey1 != 0
                ? TimerTextHelper.insert("", 42)
                : "", 148);
        int stagKey2 = TimerTextHelper.insert();
        String stagDomain2 = TimerTextHelper.insert(stagKey2 * 2 % stagKey2 == 0 ? ""
                : XorStringDecoder.lastIndexOf(80, ""), -22);
        int stagKey3 = TimerTextHelper.insert();
        STAG_DEFAULT_DOMAIN_LIST = new String[]{stagDomain1, stagDomain2,
                TimerTextHelper.insert(stagKey3 * 4 % stagKey3 != 0
                        ? TimerTextHelper.insert("", 51)
                        : "", 31)};
    }

    private static final int RESPONSE_NORMAL = 0;
    private static final int RESPONSE_ABNORMAL = 1;

    /**
     * Used as the version when none is stored, so a fresh install reports version 0 and falls back
     * to the default domain list.
     */
    static final int DEFAULT_DOMAIN_LIST_VERSION = 0;
    /**
     * getLastDomainTime returns this 0 until setLastDomainTime has stored a real timestamp.
     */
    static final int DEFAULT_LAST_DOMAIN_TIME = 0;
    /**
     * Created on the first getInstance call and returned unchanged afterwards, so later context
     * arguments are ignored.
     */
    private static AuthorizationDomainManager sAuthorizationDomainManager;
    private final Context mContext;

    // -1 は未読み込みを表す
    private long mLastGetDomainTime = -1L;
    /**
     * Because -1 marks the not-yet-loaded state, a stored value of -1 would be read from
     * preferences again on every call.
     */
    private int mDomainListVersion = -1;
    /**
     * Null means not loaded. Once filled, getAuthorizationDomainList hands out this same TreeSet
     * object, so a caller that modifies it changes the cache.
     */
    private TreeSet<String> mDomainList = null;

    private AuthorizationDomainManager(final Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Reads the stored domain set from a named preferences file. When nothing is stored, it uses
     * the environment's default list, which is also wrapped as a TreeSet.
     */
    private TreeSet<String> getAuthorizationDomainListPreferences() {
        Context context = this.mContext;
        int flag = Integer.parseInt("");
        int key = 1;
        int step;
        int nameOffset;
        if (flag != 0) {
            step = 9;
            nameOffset = 1;
        } else {
            nameOffset = 1029;
            step = 15;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
            key = XorStringDecoder.lastIndexOf();
            multiplier = 3;
            divisor = key;
        } else {
            multiplier = 1;
            divisor = 1;
        }
        final SharedPreferences pref = context.getSharedPreferences(
                XorStringDecoder.lastIndexOf(nameOffset,
                        key * multiplier % divisor != 0 ? XorStringDecoder.lastIndexOf(41, "") : ""),
                Context.MODE_PRIVATE);
        int listKey;
        // The result is copied into a new TreeSet, so it is sorted and is not the instance that
        // SharedPreferences returned, which must not be modified.
        TreeSet<String> domainList = new TreeSet<>(pref.getStringSet(
                XorStringDecoder.lastIndexOf(13,
                        (listKey = XorStringDecoder.lastIndexOf()) * 5 % listKey == 0 ? ""
                                : XorStringDecoder.lastIndexOf(47, "")),
                new TreeSet<>(Arrays.asList(getDefaultDomainList()))));
        return domainList;
    }

    /**
     * Reads the stored list version from the same kind of named preferences file and falls back to
     * DEFAULT_DOMAIN_LIST_VERSION when it is absent.
     */
    private int getAuthorizationDomainListVersionPreferences() {
        Context context = this.mContext;
        int key;
        int multiplier;
        int divisor;
        if (Integer.parseInt("") != 0) {
            key = 1;
            multiplier = 1;
            divisor = 1;
        } else {
            key = TimerTextHelper.insert();
            multiplier = 2;
            divisor = key;
        }
        String prefName;
        if (key * multiplier % divisor == 0) {
            prefName = "";
        } else {
            prefName = TimerTextHelper.insert("", 58);
        }
        final SharedPreferences pref = context.getSharedPreferences(Integer.parseInt("") == 0
                ? TimerTextHelper.insert(prefName, 28) : prefName, Context.MODE_PRIVATE);
        int versionKey = TimerTextHelper.insert();
        return pref.getInt(TimerTextHelper.insert(versionKey * 5 % versionKey != 0
                ? TimerTextHelper.insert("", 85) : "", 85), DEFAULT_DOMAIN_LIST_VERSION);
    }

    /**
     * The FT check runs first, so if both environment checks report true, the FT list wins. When
     * neither matches, the staging list is used.
     */
    private String[] getDefaultDomainList() {
        String[] defaultDomainList = STAG_DEFAULT_DOMAIN_LIST;
        if (NetworkEnvironment.isFtEnvironment()) {
            defaultDomainList = COMM_FT_DEFAULT_DOMAIN_LIST;
        } else if (NetworkEnvironment.isProductionEnvironment()) {
            defaultDomainList = COMM_DEFAULT_DOMAIN_LIST;
        }
        return defaultDomainList;
    }

    public static AuthorizationDomainManager getInstance(final Context context) {
        if (sAuthorizationDomainManager == null) {
            sAuthorizationDomainManager = new AuthorizationDomainManager(context);
        }
        return sAuthorizationDomainManager;
    }

    /**
     * The last fetch time lives in the default SharedPreferences, unlike the list and version,
     * which use a named file; it falls back to DEFAULT_LAST_DOMAIN_TIME.
     */
    private long getLastDomainTimePreferences() {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        int timeKey = XorStringDecoder.lastIndexOf();
        return pref.getLong(XorStringDecoder.lastIndexOf(1643, timeKey * 5 % timeKey != 0
                ? XorStringDecoder.lastIndexOf(21, "") : ""), DEFAULT_LAST_DOMAIN_TIME);
    }

    /**
     * Returns the set that should be saved, with an empty set meaning nothing to save. Example:
     * incoming version 3 with {"", "a"} against a cached version 3 with {"a"} does not count as
     * equal, because of the "" entry, so {"a"} is returned and rewritten even though the usable
     * contents match.
     */
    private TreeSet<String> getSaveTargetDomainList(int domainListVersion, TreeSet<String> domainList) {
        int key = TimerTextHelper.insert();
        String seed = key * 5 % key != 0 ? TimerTextHelper.insert("", 48) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(seed, 92);
        }
        // A null or empty input gives an empty set, which the caller treats as nothing to save.
        if (CollectionUtils.isEmpty(domainList)) {
            return new TreeSet<>();
        }

        // This comparison loads the cached version and list on first use. Set.equals compares
        // contents only, so a reordered but identical list counts as unchanged.
        if (getAuthorizationDomainListVersion() == domainListVersion &&
                getAuthorizationDomainList().equals(domainList)) {
            return new TreeSet<>();
        }

        // Empty strings are dropped, so an input made only of empty strings also ends up as an
        // empty set and is not saved.
        TreeSet<String> nonNullDomainList = new TreeSet<>();
        for (String domainStr :  domainList) {
            if (!TextUtils.isEmpty(domainStr)) {
                nonNullDomainList.add(domainStr);
            }
        }
        return nonNullDomainList;
    }

    /**
     * Reads preferences only on the first call; after that it returns the cached set, which
     * saveAuthorizationDomainInfo may replace.
     */
    public TreeSet<String> getAuthorizationDomainList() {
        if (mDomainList == null) {
            mDomainList = getAuthorizationDomainListPreferences();
        }
        return mDomainList;
    }

    /**
     * Loads the version once and then serves it from the field.
     */
    public int getAuthorizationDomainListVersion() {
        if (mDomainListVersion == -1) {
            mDomainListVersion = getAuthorizationDomainListVersionPreferences();
        }
        return mDomainListVersion;
    }

    /**
     * Loads the timestamp once and then serves it from the field, which setLastDomainTime also
     * updates.
     */
    public long getLastDomainTime() {
        if (mLastGetDomainTime == -1L) {
            mLastGetDomainTime = getLastDomainTimePreferences();
        }
        return mLastGetDomainTime;
    }

    /**
     * Stores a new version and domain list when they differ from what is cached, keeping the
     * in-memory fields and preferences in step.
     */
    public void saveAuthorizationDomainInfo(int responseCode, int domainListVersion, ArrayList<String> domainList) {
        int key = TimerTextHelper.insert();
        String seed = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 63);
        int step = 12;
        TimerTextHelper.insert(seed, 12);
        // A null list is treated as empty, which leads to the early return below.
        if (domainList == null) {
            domainList = new ArrayList<>();
        }

        int flag = Integer.parseInt("");
        SharedPreferences preferences = null;
        TreeSet<String> treeDomainList = getSaveTargetDomainList(domainListVersion,
                flag != 0 ? null : new TreeSet<>(domainList));
        // An empty result means unchanged data or no usable entries: nothing is written and the
        // cached fields keep their old values.
        if (CollectionUtils.isEmpty(treeDomainList)) {
            return;
        }

        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            // The caches are updated before writing, so the getters return the new values right
            // away, even before the asynchronous apply finishes.
            this.mDomainListVersion = domainListVersion;
            this.mDomainList = treeDomainList;
        }
        Context context;
        int nameKey;
        if (step != 0) {
            context = this.mContext;
            nameKey = TimerTextHelper.insert();
        } else {
            nameKey = 1;
            context = null;
        }
        String prefName;
        if (nameKey * 2 % nameKey == 0) {
            prefName = "";
        } else {
            prefName = XorStringDecoder.lastIndexOf(16, "");
        }
        int prefStep;
        if (Integer.parseInt("") != 0) {
            prefStep = 7;
        } else {
            prefName = TimerTextHelper.insert(prefName, 6);
            prefStep = 9;
        }
        SharedPreferences.Editor editor = (prefStep != 0
                ? context.getSharedPreferences(prefName, Context.MODE_PRIVATE) : preferences).edit();
        int versionKey = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(versionKey * 3 % versionKey != 0
                ? XorStringDecoder.lastIndexOf(62, "") : "", 60), this.mDomainListVersion);
        int listKey = TimerTextHelper.insert();
        editor.putStringSet(TimerTextHelper.insert(listKey * 5 % listKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(6, ""), -79), new TreeSet<>(mDomainList));
        // apply writes in the background; reads in this class go through the already-updated
        // fields.
        editor.apply();
    }

    /**
     * Records the current time as the last domain fetch, both in the cache and in the default
     * preferences that getLastDomainTime reads.
     */
    public void setLastDomainTime() {
        int key = TimerTextHelper.insert();
        String seed = key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(38, "") : "";
        String flagText = "";
        int step;
        String emptyText;
        if (Integer.parseInt("") != 0) {
            step = 13;
            emptyText = "";
        } else {
            TimerTextHelper.insert(seed, -39);
            step = 9;
            emptyText = "";
        }
        SharedPreferences.Editor editor = null;
        Context context;
        if (step != 0) {
            context = this.mContext;
        } else {
            flagText = emptyText;
            context = null;
        }
        if (Integer.parseInt(flagText) == 0) {
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        }
        // Wall-clock milliseconds, so the stored value moves if the device clock is changed.
        mLastGetDomainTime = System.currentTimeMillis();
        int timeKey = TimerTextHelper.insert();
        editor.putLong(TimerTextHelper.insert(timeKey * 5 % timeKey != 0
                ? TimerTextHelper.insert("", 110) : "", 893), mLastGetDomainTime);
        editor.apply();
    }
}
