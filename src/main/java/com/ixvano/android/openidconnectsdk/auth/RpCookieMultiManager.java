/*
 * Keeps up to twenty account records, each an account ID mapped to an rp_otp, rp_auth_state and
 * key alias, in one private SharedPreferences file, and hands out one shared manager for as long
 * as some caller still holds it. Records are stored as flat numbered keys: a count under
 * KEY_NUMBER plus ID, otp, state and alias keys suffixed 0 to count-1. Lookups and updates go
 * through read, which rebuilds a HashMap from those keys. The mutators change that map and pass it
 * to write, which renumbers and rewrites every record. All three mutators hold mPrefsLock around
 * the whole read-modify-write, so their updates cannot interleave.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * rp_cookieを複数管理するシングルトンクラス。
 *
 */
public class RpCookieMultiManager {
    /** logger */
    private static final String TAG = RpCookieMultiManager.class.getSimpleName();

    /**
     * SharedPreferencesの操作を排他制御するためのロック。
     */
    private final ReentrantLock mPrefsLock;
    /**
     * SharedPreferencesオブジェクトのインスタンス。
     * <ul>
     *     <li>システムによって管理されているSharedPreferencesのインスタンスであり、その内容も保持している。</li>
     *     <li>このSharedPreferencesオブジェクトの参照が外部に漏洩しないように注意すること。</li>
     * </ul>
     * @see Context#getSharedPreferences(String, int)
     */
    private final SharedPreferences mPrefs;

    /**
     * 保存するSharedPreferencesの名前。
     * <ul>
     *     <li>他ライブラリ等と重複しないように注意すること。</li>
     * </ul>
     */
    private static final String STORE_NAME = "dac_inf";
    /** rp_otpの保存キー */
    private static final String KEY_RP_OTP = "rp_cookie_multi_rp_otp_";
    /** rp_auth_stateの保存キー */
    private static final String KEY_RP_AUTH_STATE = "rp_cookie_multi_rp_auth_state_";
    /** aliasの保存キー */
    private static final String KEY_ALIAS = "rp_cookie_multi_alias_";
    /** 現在のアカウント数を格納する保存キー */
    private static final String KEY_NUMBER = "rp_cookie_multi_number";
    /** docomoIdの保存キー */
    private static final String KEY_ID = "rp_cookie_multi_id_";
    /** 保持するアカウント数の最大値 */
    private static final int MULTI_ACCOUNT_LIMIT = 20;
    /** keyStoreに保存するキーのエイリアス一覧 */
    private static final String[] KEY_STORE_ALIAS_LIST = {
            "dac_jwt_rsa_key_alias_multi_1",
            "dac_jwt_rsa_key_alias_multi_2",
            "dac_jwt_rsa_key_alias_multi_3",
            "dac_jwt_rsa_key_alias_multi_4",
            "dac_jwt_rsa_key_alias_multi_5",
            "dac_jwt_rsa_key_alias_multi_6",
            "dac_jwt_rsa_key_alias_multi_7",
            "dac_jwt_rsa_key_alias_multi_8",
            "dac_jwt_rsa_key_alias_multi_9",
            "dac_jwt_rsa_key_alias_multi_10",
            "dac_jwt_rsa_key_alias_multi_11",
            "dac_jwt_rsa_key_alias_multi_12",
            "dac_jwt_rsa_key_alias_multi_13",
            "dac_jwt_rsa_key_alias_multi_14",
            "dac_jwt_rsa_key_alias_multi_15",
            "dac_jwt_rsa_key_alias_multi_16",
            "dac_jwt_rsa_key_alias_multi_17",
            "dac_jwt_rsa_key_alias_multi_18",
            "dac_jwt_rsa_key_alias_multi_19",
            "dac_jwt_rsa_key_alias_multi_20",
            "dac_jwt_rsa_key_alias_multi_21",
            "dac_jwt_rsa_key_alias_multi_22",
    };

    /**
     * コンストラクタ。
     * @param appContext appContext
     */
    private RpCookieMultiManager(@NonNull Context appContext) {
        Logger.construct(TAG, Utils.getMethodName(), this);
        // MODE_PRIVATE keeps the file readable only by this app, and the constructor uses the
        // context for nothing else.
        mPrefs = appContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);

        // Reentrant, so public methods can hold it across read and write, which lock it again on
        // the same thread and only raise the hold count instead of deadlocking.
        mPrefsLock = new ReentrantLock();
    }

    /**
     * Holds the manager only weakly: once no caller keeps a reference the garbage collector may
     * clear it, and the next getInstance builds a fresh manager, with a new lock, over the same
     * preferences file.
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    private static final AtomicReference<WeakReference<RpCookieMultiManager>> INSTANCE_REF =
            new AtomicReference<>(new WeakReference<>(null));
    /**
     * RpCookieMultiManagerの唯一のインスタンスを返す。
     * @param context Context
     * @return RpCookieMultiManagerのインスタンス. Never null.
     */
    @AnyThread
    public static synchronized RpCookieMultiManager getInstance(@NonNull Context context) {
        // Two get calls unwrap the AtomicReference and then the WeakReference, which yields null
        // before the first creation or after collection.
        RpCookieMultiManager instance = INSTANCE_REF.get().get();
        if (instance == null) {
            // Only the application context is passed on, so the caller's own context is not held.
            instance = new RpCookieMultiManager(context.getApplicationContext());
            INSTANCE_REF.set(new WeakReference<>(instance));
        }
        return instance;
    }

    /**
     * SharedPreferencesに保存されているdocomoIdとアカウント情報のペアのMapを返す。
     * @return docomoIdとアカウント情報のペアのMap
     */
    private Map<String, RpCookieMultiData> read() {
        Logger.enter(TAG, Utils.getMethodName(), this);

        Map<String, RpCookieMultiData> data = new HashMap<>();
        mPrefsLock.lock();
        try {
            // Only indices below the stored count are scanned, so keys left at higher indices by
            // an earlier, larger write are ignored; with no count saved yet the default 0 gives an
            // empty map.
            int number = mPrefs.getInt(KEY_NUMBER, 0);
            for (int i = 0; i < number; i++) {
                String tempId = mPrefs.getString(KEY_ID + i, "");
                // A slot is kept only if its ID and all three values are non-empty; incomplete
                // slots are dropped silently, and the next write renumbers the remaining records
                // without them.
                if (!TextUtils.isEmpty(tempId)) {
                    String otp = mPrefs.getString(KEY_RP_OTP + i, "");
                    String state = mPrefs.getString(KEY_RP_AUTH_STATE + i, "");
                    String alias = mPrefs.getString(KEY_ALIAS + i, "");
                    if (!TextUtils.isEmpty(otp) && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(alias)) {
                        // If two slots hold the same ID, the higher index wins because put
                        // overwrites.
                        data.put(tempId, new RpCookieMultiData(otp, state, alias));
                    }
                }
            }
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
        return data;
    }

    /**
     * SharedPreferencesに保存されているアカウントの数を返す
     * @return アカウントの数
     */
    private int readNumber() {
        Logger.enter(TAG, Utils.getMethodName(), this);

        int number = 0;
        mPrefsLock.lock();
        try {
            // This is the raw stored count, which can exceed the number of records read returns
            // when some slots are incomplete.
            number = mPrefs.getInt(KEY_NUMBER, 0);
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, Utils.getMethodName(), this, number);
        return number;
    }

    /**
     * 引数のMapをもとに、SharedPreferencesに書き込む。
     * @param cookieData docomoIdとアカウント情報のペアのMap
     */
    private void write(@NonNull Map<String, RpCookieMultiData> cookieData) {
        Logger.enter(TAG, Utils.getMethodName(), this);

        mPrefsLock.lock();
        try {
            SharedPreferences.Editor editor = mPrefs.edit();
            // The count is the map size, so read will scan exactly the slots written below.
            editor.putInt(KEY_NUMBER, cookieData.size());
            // Slot numbers follow HashMap iteration order, not insertion order, so a record's
            // index can change on any write; the public methods look records up by ID only.
            Iterator<Map.Entry<String, RpCookieMultiData>> iterator = cookieData.entrySet().iterator();
            int number = 0;
            while (iterator.hasNext()) {
                Map.Entry<String, RpCookieMultiData> next = iterator.next();
                String tempId = next.getKey();
                RpCookieMultiData data = next.getValue();
                editor.putString(KEY_ID + number, tempId);
                editor.putString(KEY_RP_OTP + number, data.getRpOtp());
                editor.putString(KEY_RP_AUTH_STATE + number, data.getRpAuthState());
                editor.putString(KEY_ALIAS + number, data.getAlias());
                number++;
            }
            // apply updates the in-memory preferences at once and saves to disk in the background,
            // so a read right after sees the new values.
            editor.apply();
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * 引数のdocomoIdに紐づくrp_cookieをSharedPreferencesから削除する。
     *
     * @param docomoId docomoId
     * @return 削除したデータ、ない場合はnull
     */
    public RpCookieMultiData deleteDaccountIdData(String docomoId) {
        Logger.enter(TAG, Utils.getMethodName(), this, docomoId);

        RpCookieMultiData data = null;
        if (!TextUtils.isEmpty(docomoId)) {
            // The lock spans read, remove and write so no other mutator can rewrite the map in
            // between.
            mPrefsLock.lock();
            try {
                Map<String, RpCookieMultiData> cookieData = read();

                // remove returns null when the ID is not stored; the map is still written back,
                // which also drops any incomplete slots.
                data = cookieData.remove(docomoId);

                write(cookieData);
            } finally {
                mPrefsLock.unlock();
            }
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
        return data;
    }

    /**
     * 引数のdocomoIdに紐づくrp_cookie, rp_auth_state, aliasのセットを返す。
     * @param docomoId docomoId
     * @return 取得したデータ、ない場合はnull
     */
    public RpCookieMultiData getDaccountIdData(String docomoId) {
        Logger.enter(TAG, Utils.getMethodName(), this, docomoId);

        RpCookieMultiData data = null;
        if (!TextUtils.isEmpty(docomoId)) {
            // No outer lock is taken for a single lookup; read locks on its own.
            Map<String, RpCookieMultiData> cookieData = read();

            data = cookieData.get(docomoId);
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
        return data;
    }

    /**
     * SharedPreferencesに保存されているdocomoIdのListを返す
     * @return SharedPreferencesに保存されているdocomoIdのList
     */
    public List<String> getDocomoIdList() {
        Logger.enter(TAG, Utils.getMethodName(), this);

        List<String> docomoIdList = new ArrayList<>();
        // The IDs come back in HashMap order, which need not match storage or insertion order.
        Map<String, RpCookieMultiData> cookieData = read();
        Iterator<Map.Entry<String, RpCookieMultiData>> iterator = cookieData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RpCookieMultiData> next = iterator.next();
            String docomoId = next.getKey();
            docomoIdList.add(docomoId);
        }

        Logger.exit(TAG, Utils.getMethodName(), this, docomoIdList);
        return docomoIdList;
    }

    /**
     * 保存済みのalias及び引数のaliasのいずれとも重複しないaliasを返す。
     * @param aliasNew 使用予定のalias
     * @return 未使用のalias、ない場合は空文字
     */
    public String getNewAlias(String aliasNew) {
        Logger.enter(TAG, Utils.getMethodName(), this, aliasNew);

        // Only aliases of records that read kept are counted as in use; aliases in dropped
        // incomplete slots count as free.
        Map<String, RpCookieMultiData> data = read();
        List<String> aliasList = new ArrayList<>();
        Iterator<Map.Entry<String, RpCookieMultiData>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RpCookieMultiData> next = iterator.next();
            RpCookieMultiData multiData = next.getValue();
            aliasList.add(multiData.getAlias());
        }
        // The caller's planned alias is also treated as taken, so the result differs from it too.
        if (!TextUtils.isEmpty(aliasNew)) {
            aliasList.add(aliasNew);
        }

        String newAlias = "";
        // Scans the twenty-two fixed key-store aliases in order and takes the first free one;
        // example: stored _1 and _2 with aliasNew _3 gives _4. An empty string comes back only
        // when all twenty-two are taken.
        for (String tempAlias : KEY_STORE_ALIAS_LIST) {
            if (!aliasList.contains(tempAlias)) {
                newAlias = tempAlias;
                break;
            }
        }

        Logger.exit(TAG, Utils.getMethodName(), this, newAlias);
        return newAlias;
    }

    /**
     * データを更新する。
     *
     * @param docomoId docomoId
     * @param data     更新するデータ
     */
    public void refreshData(String docomoId, RpCookieMultiData data) {
        Logger.enter(TAG, Utils.getMethodName(), this, docomoId);

        if (!TextUtils.isEmpty(docomoId)) {
            // An empty ID or any empty field leaves storage untouched; this is the same
            // completeness rule read applies, so a record written here survives the next read.
            if (data != null
                    && !TextUtils.isEmpty(data.getRpOtp())
                    && !TextUtils.isEmpty(data.getRpAuthState())
                    && !TextUtils.isEmpty(data.getAlias())) {
                mPrefsLock.lock();
                try {
                    // The remove and put replace any existing record for this ID; no account-count
                    // limit is checked here.
                    Map<String, RpCookieMultiData> cookieData = read();
                    cookieData.remove(docomoId);
                    cookieData.put(docomoId, data);
                    write(cookieData);
                } finally {
                    mPrefsLock.unlock();
                }
            }
        }

        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * SharedPreferencesにdocomoIdに紐づくデータを保存する。
     *
     * @param docomoId  docomoId
     * @param rpOtp     rp_otp
     * @param rpAuthState rp_auth_state
     * @param alias     alias
     * @return 0、最大アカウント数を超える場合は-15000
     */
    public int setDaccountIdData(String docomoId, String rpOtp, String rpAuthState, String alias) {
        Logger.enter(TAG, Utils.getMethodName(), this, docomoId, rpOtp, rpAuthState, alias);

        int ret = 0;
        // Invalid input leaves storage unchanged and still returns 0.
        if (!TextUtils.isEmpty(docomoId) && !TextUtils.isEmpty(rpOtp) && !TextUtils.isEmpty(rpAuthState) && !TextUtils.isEmpty(alias)) {
            mPrefsLock.lock();
            try {
                Map<String, RpCookieMultiData> cookieData = read();

                // Removing first makes an existing ID a replacement, so updating one of twenty
                // stored accounts keeps the size at twenty and is allowed.
                cookieData.remove(docomoId);
                cookieData.put(docomoId, new RpCookieMultiData(rpOtp, rpAuthState, alias));

                // The limit is checked after the put; example: twenty stored IDs plus a new one
                // gives size 21 > 20, so -15000 is returned and nothing is written.
                if (cookieData.size() > MULTI_ACCOUNT_LIMIT) {
                    ret = -15000;
                } else {
                    write(cookieData);
                }
            } finally {
                mPrefsLock.unlock();
            }
        }

        Logger.exit(TAG, Utils.getMethodName(), this, ret);
        return ret;
    }
}
