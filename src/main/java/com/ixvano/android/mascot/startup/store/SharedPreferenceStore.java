/*
 * Stores startup settings in a private SharedPreferences file as a DataStore. Every getter and
 * setter first asks isSecureData, which reads the key's encryption flag from
 * StartupDataStore.sFieldMap. A value for a flagged key is turned into text, encrypted with
 * CryptUtils and saved as a String, while other keys use the native typed SharedPreferences calls.
 * Decrypted or newly written secure values are kept in mPrefCache so later reads skip decryption,
 * and the removal and reset methods clear the matching cache entries. All writes use commit(), so
 * each one finishes synchronously before the method returns.
 */
package com.ixvano.android.mascot.startup.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Package-private, so only classes in this package can create or name it.
 */
class SharedPreferenceStore implements DataStore {

    private static final String CLASS_NAME = SharedPreferenceStore.class.getSimpleName();

    private static final String PREFS_FILENAME = "prefs_startup";
    /**
     * Fixed at true, so every branch guarded by it runs: once a secure value is read or written,
     * it is served from mPrefCache until it is removed or the store is reset.
     */
    private static final boolean USE_MEMORY_CACHE = true;

    /**
     * Opened once in the constructor and used by every read and write.
     */
    private final SharedPreferences mSharedPreferences;

    /* セキュリティ対策キャッシュ */
    private final Map<String, Object> mPrefCache = new HashMap<>();

    /**
     * @brief コンストラクタ
     * @param context [in] コンテキスト
     */
    public SharedPreferenceStore(@NonNull Context context) {
        super();
        // The file name passed to getSharedPreferences is computed by these helper calls, not
        // taken from PREFS_FILENAME. MODE_PRIVATE limits access to this app.
        int seed = XorStringDecoder.lastIndexOf();
        SharedPreferences sharedPreferences
                = context.getSharedPreferences(XorStringDecoder.lastIndexOf(-97,
                seed * 5 % seed != 0 ? TimerTextHelper.insert("", 97) : ""), Context.MODE_PRIVATE);
        mSharedPreferences = sharedPreferences;
    }

    /**
     * @brief 暗号化処理
     * @param value [in] 暗号化前プレーンテキスト
     * @return   成功したら暗号化された文字列<br>
     *           失敗したらnullを返却
     */
    private @Nullable String encryptExecution(@NonNull String value) {
        String ret;

        // A StoreException from CryptUtils becomes null. Each setter then skips the write instead
        // of storing the value unencrypted.
        try {
            ret = CryptUtils.encryptString(value) ;
        } catch (StoreException e) {
            ret = null;
        }

        return ret;
    }

    /**
     * @brief 復号化処理
     * @param value [in] 暗号化された文字列
     * @return   復号化できたら文字列<br>
     *           失敗したらnullを返却
     */
    private @Nullable String decryptExecution(@NonNull String value) {
        String ret;

        // A null result here makes each getter fall back to its default value instead of failing.
        try {
            ret = CryptUtils.decryptString(value) ;
        } catch (StoreException e) {
            ret = null;
        }

        return ret;
    }

    /**
     * @brief セキュリティデータチェック処理
     * @param fieldName [in]   判定するKey
     * @return   セキュリティ有りの情報ならtrue<br>
     *           セキュリティ無しLならfalseを返却
     */
    private boolean isSecureData(@NonNull String fieldName) {
        boolean ret;

        try {
            // The encryption flag comes from the field table shared with StartupDataStore. If the
            // lookup throws StoreException, the key counts as not secure, so it is read and
            // written as a plain typed value.
            ret = StartupDataStore.sFieldMap.get(fieldName).mEncryption;
        } catch (StoreException e) {
            ret = false;
        }

        return ret;
    }

    /**
     * @brief Int取得処理
     * @param fieldName [in]   取得するKey
     * @param defaultValue [in]  デフォルト値
     * @return 取得したint値<br>
     *           失敗したらデフォルト値を返却
     */
    @Override
    public int getInt(@NonNull String fieldName, int defaultValue) {
        int ret;

        // Secure ints are stored as encrypted decimal text, so a read means getString, then
        // decrypt, then parse. For example, a stored encryption of "42" decrypts to "42", and
        // Integer.decode turns it into 42, which is then cached.
        if (isSecureData(fieldName)) {

            if (USE_MEMORY_CACHE &&
                    mPrefCache.containsKey(fieldName)) {
                // setInt and this method both cache boxed Integer values for the key, so the cast
                // matches them.
                ret = (Integer)mPrefCache.get(fieldName);
            } else {
                String encryptionResult;
                String decryptionResult = null;

                // A missing key gives null here and leads to defaultValue. The default is never
                // cached, so a later write is still seen.
                encryptionResult = mSharedPreferences.getString(fieldName, null);

                if (encryptionResult != null) {
                    decryptionResult = decryptExecution(encryptionResult);

                    if (decryptionResult != null) {

                        try {
                            // Integer.decode also accepts hex and leading-zero octal, so decrypted
                            // text "0x10" yields 16 and "010" yields 8.
                            ret = Integer.decode(decryptionResult);

                            if (USE_MEMORY_CACHE) {
                                mPrefCache.put(fieldName, ret);
                            }

                        } catch (NumberFormatException e) {
                            // Text that decrypts but is not a valid int gives the default and
                            // leaves the cache empty for this key.
                            ret = defaultValue;
                        }
                    } else {
                        ret = defaultValue;
                    }
                } else {
                    ret = defaultValue;
                }
            }
        } else {
            // Plain keys use the typed call. Android's getInt throws ClassCastException if the key
            // holds a value of another type.
            ret = mSharedPreferences.getInt(fieldName, defaultValue);
        }

        return ret;
    }

    /**
     * @brief long取得処理
     * @param fieldName [in]   取得するKey
     * @param defaultValue [in]  デフォルト値
     * @return 取得したlong値<br>
     *           失敗したらデフォルト値を返却
     */
    @Override
    public long getLong(@NonNull String fieldName, long defaultValue) {
        long ret;

        if (isSecureData(fieldName)) {

            if (USE_MEMORY_CACHE &&
                    mPrefCache.containsKey(fieldName)) {
                // The cast matches the boxed Long values that setLong and this method put in the
                // cache.
                ret = (Long)mPrefCache.get(fieldName);
            } else {
                String encryptionResult;
                String decryptionResult = null;

                encryptionResult = mSharedPreferences.getString(fieldName, null);

                if (encryptionResult != null) {
                    decryptionResult = decryptExecution(encryptionResult);

                    if (decryptionResult != null) {

                        try {
                            // Unlike getInt, this uses Long.parseLong, which takes only decimal
                            // text with an optional sign, so "0x10" falls back to the default.
                            ret = Long.parseLong(decryptionResult);

                            if (USE_MEMORY_CACHE) {
                                mPrefCache.put(fieldName, ret);
                            }

                        } catch (NumberFormatException e) {
                            ret = defaultValue;
                        }
                    } else {
                        ret = defaultValue;
                    }
                } else {
                    ret = defaultValue;
                }
            }
        } else {
            ret = mSharedPreferences.getLong(fieldName, defaultValue);
        }

        return ret;
    }

    /**
     * @brief boolean取得処理
     * @param fieldName [in]   取得するKey
     * @param defaultValue [in]  デフォルト値
     * @return 取得したboolean値<br>
     *           失敗したらデフォルト値を返却
     */
    @Override
    public boolean getBoolean(@NonNull String fieldName, boolean defaultValue) {
        // A local copy of the constant; the branches behave the same as the direct checks in the
        // other getters.
        final boolean useMemoryCache = USE_MEMORY_CACHE;
        boolean ret;

        if (isSecureData(fieldName)) {

            if (useMemoryCache &&
                    mPrefCache.containsKey(fieldName)) {
                ret = (Boolean)mPrefCache.get(fieldName);
            } else {
                String encryptionResult;
                String decryptionResult = null;

                encryptionResult = mSharedPreferences.getString(fieldName, null);

                if (encryptionResult != null) {
                    decryptionResult = decryptExecution(encryptionResult);

                    if (decryptionResult != null) {

                        try {
                            // Boolean.valueOf returns true only for "true", ignoring case. Any
                            // other decrypted text, such as "1", becomes false and is cached as
                            // false rather than replaced by the default.
                            ret = Boolean.valueOf(decryptionResult);

                            if (useMemoryCache) {
                                mPrefCache.put(fieldName, ret);
                            }

                        } catch (NumberFormatException e) {
                            ret = defaultValue;
                        }
                    } else {
                        ret = defaultValue;
                    }
                } else {
                    ret = defaultValue;
                }
            }
        } else {
            ret = mSharedPreferences.getBoolean(fieldName, defaultValue);
        }

        return ret;
    }

    /**
     * @brief String取得処理
     * @param fieldName [in]   取得するKey
     * @param defaultValue [in]  デフォルト値
     * @return 取得したString値<br>
     *           失敗したらデフォルト値を返却
     */
    @Override
    public String getString(@NonNull String fieldName, String defaultValue) {
        String ret;

        if (isSecureData(fieldName)) {

            if (USE_MEMORY_CACHE &&
                    mPrefCache.containsKey(fieldName)) {
                // The cache never holds null for a key, because only non-null decrypted text or
                // non-null written values are put into it, and setString removes the entry when
                // given null.
                ret = (String)mPrefCache.get(fieldName);
            } else {
                String encryptionResult;
                String decryptionResult = null;
                encryptionResult = mSharedPreferences.getString(fieldName, null);

                if (encryptionResult != null) {
                    decryptionResult = decryptExecution(encryptionResult);

                    if (decryptionResult != null) {
                        ret = decryptionResult;

                        if (USE_MEMORY_CACHE) {
                            mPrefCache.put(fieldName, ret);
                        }

                    } else {
                        ret = defaultValue;
                    }
                } else {
                    ret = defaultValue;
                }
            }
        } else {
            // Plain keys pass the caller's default straight to SharedPreferences, which returns it
            // when the key is absent.
            ret = mSharedPreferences.getString(fieldName, defaultValue);
        }

        return ret;
    }

    /**
     * @brief 型取得処理
     * @param fieldName [in]   取得するKey
     * @return 型<br>
     *          <ul >失敗時: 0</ul>
     */
    @Override
    public int getType(@NonNull String fieldName) {
        int ret;

        try {
            // Reads the type code from the same sFieldMap entry that isSecureData uses. 0 is
            // returned only when the lookup throws StoreException.
            ret = StartupDataStore.sFieldMap.get(fieldName).mDataType;
        } catch (StoreException e) {
            ret = 0;
        }

        return ret;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setInt(@NonNull String fieldName, int value) {
        // A secure int is written as encrypted String.valueOf text, matching the
        // decrypt-and-decode path in getInt.
        if (isSecureData(fieldName)) {
            String encryptionResult;

            encryptionResult = encryptExecution(String.valueOf(value));

            // When encryption fails, nothing is written and the cache is not touched, so the
            // earlier stored value is still the one that reads return.
            if (encryptionResult != null) {
                // commit() writes synchronously; the ApplySharedPref lint warning about using it
                // is suppressed on this method.
                mSharedPreferences.edit()
                        .putString(fieldName, encryptionResult)
                        .commit();

                if (USE_MEMORY_CACHE) {
                    mPrefCache.put(fieldName, value);
                }
            }

        } else {
            mSharedPreferences.edit()
                    .putInt(fieldName, value)
                    .commit();

        }

    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setLong(@NonNull String fieldName, long value) {
        // Same pattern as setInt: a secure long becomes encrypted decimal text, which getLong
        // parses back with Long.parseLong.
        if (isSecureData(fieldName)) {
            String encryptionResult;

            encryptionResult = encryptExecution(String.valueOf(value));

            if (encryptionResult != null) {
                mSharedPreferences.edit()
                        .putString(fieldName, encryptionResult)
                        .commit();

                if (USE_MEMORY_CACHE) {
                    mPrefCache.put(fieldName, value);
                }
            }

        } else {
            mSharedPreferences.edit()
                    .putLong(fieldName, value)
                    .commit();

        }

    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setBoolean(@NonNull String fieldName, boolean value) {
        if (isSecureData(fieldName)) {
            String encryptionResult;

            // String.valueOf gives exactly "true" or "false", which Boolean.valueOf in getBoolean
            // maps back to the same value.
            encryptionResult = encryptExecution(String.valueOf(value));

            if (encryptionResult != null) {
                mSharedPreferences.edit()
                        .putString(fieldName, encryptionResult)
                        .commit();

                if (USE_MEMORY_CACHE) {
                    mPrefCache.put(fieldName, value);
                }
            }

        } else {
            mSharedPreferences.edit()
                    .putBoolean(fieldName, value)
                    .commit();

        }

    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setString(@NonNull String fieldName, String value) {
        // A null value removes the key from both the file and the cache instead of storing null,
        // for secure and plain keys alike.
        if (value != null) {

            if (isSecureData(fieldName)) {
                String encryptionResult;

                encryptionResult = encryptExecution(value);

                if (encryptionResult != null) {
                    mSharedPreferences.edit()
                            .putString(fieldName, encryptionResult)
                            .commit();

                    if (USE_MEMORY_CACHE) {
                        // The plain text is cached, not the ciphertext, because it is what
                        // getString must return.
                        mPrefCache.put(fieldName, value);
                    }
                }

            } else {
                mSharedPreferences.edit()
                        .putString(fieldName, value)
                        .commit();

            }

        } else {
            mSharedPreferences.edit()
                    .remove(fieldName)
                    .commit();

            mPrefCache.remove(fieldName);
        }

    }

    /**
     * Does nothing here; only the no-argument initialize clears stored data.
     */
    @Override
    public void initialize(@NonNull Intent intent) {
        ;
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void initialize() {
        // Clears every key in the file and then the cache, so no secure value stays in memory
        // after the reset.
        mSharedPreferences.edit().clear().commit();
        mPrefCache.clear();
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void delete(@NonNull String fieldName) {
        try {
            // Removes the key from the file first and then from the cache. A StoreException thrown
            // along the way is caught and ignored, and the method returns normally.
            mSharedPreferences.edit().remove(fieldName).commit();
            if (USE_MEMORY_CACHE &&
                    mPrefCache.containsKey(fieldName)) {
                mPrefCache.remove(fieldName);
            }
        } catch (StoreException e) {
            ;
        }
    }

}
