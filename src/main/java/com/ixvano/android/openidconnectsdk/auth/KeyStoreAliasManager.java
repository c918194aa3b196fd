/*
 * Tracks which of the two JWT signing aliases is current, keeping the choice in private
 * SharedPreferences behind a lock shared by every accessor. A missing entry always reads as the
 * first alias. getTempKeyStoreAlias returns the other alias without saving anything, and
 * changeCurrentKeyStoreAlias makes that other alias current. A key prepared under the temp alias
 * therefore becomes the current one after the switch. clearKeyStoreAlias returns the choice to the
 * default.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public class KeyStoreAliasManager {
    private static final String TAG = KeyStoreAliasManager.class.getSimpleName();

    /**
     * A weak reference lets the singleton be garbage-collected once unused; getInstance then
     * builds a new one.
     */
    private static final AtomicReference<WeakReference<KeyStoreAliasManager>> INSTANCE_REF =
            new AtomicReference<>(new WeakReference<KeyStoreAliasManager>(null));

    private static final String STORE_NAME = "dac_inf";
    private static final String KEY_CURRENT_KEYSTORE_ALIAS = "current_keystore_alias";

    /**
     * All reads and writes of the stored alias go through this instance, guarded by mPrefsLock.
     */
    private final SharedPreferences mPrefs;
    private final ReentrantLock mPrefsLock;

    private KeyStoreAliasManager(@NonNull Context appContext) {
        Logger.construct(TAG, "KeyStoreAliasManager", this);

        // Uses the application context so the manager never holds an Activity.
        mPrefs = appContext.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        mPrefsLock = new ReentrantLock();
    }

    /**
     * Return the singleton KeyStoreAliasManager instance
     *
     * @param applicationContext a application context
     * @return the KeyStoreAliasManager instance
     */
    @AnyThread
    public static synchronized KeyStoreAliasManager getInstance(@NonNull Context applicationContext) {
        WeakReference<KeyStoreAliasManager> instance = INSTANCE_REF.get();
        KeyStoreAliasManager retValue = instance.get();
        // Runs on first use and again after the previous instance has been collected; the
        // synchronized method stops two threads from each creating one.
        if (retValue == null) {
            retValue = new KeyStoreAliasManager(applicationContext.getApplicationContext());
            INSTANCE_REF.set(new WeakReference<>(retValue));
        }
        return retValue;
    }

    private String getOppositeKeyStoreAlias(String currentKeyStoreAlias) {
        final String METHOD_NAME = "getOppositeKeyStoreAlias";
        Logger.enter(TAG, METHOD_NAME, this, currentKeyStoreAlias);

        String oppositeKeyStoreAlias;
        // Only the first alias maps to the second. The second alias, and any other stored text,
        // maps to the first.
        if (currentKeyStoreAlias.equals(JwtSignRsaKeyStoreUtil.KEY_STORE_ALIAS_1)) {
            oppositeKeyStoreAlias = JwtSignRsaKeyStoreUtil.KEY_STORE_ALIAS_2;
        } else {
            oppositeKeyStoreAlias = JwtSignRsaKeyStoreUtil.KEY_STORE_ALIAS_1;
        }
        Logger.exit(TAG, METHOD_NAME, this, oppositeKeyStoreAlias);

        return oppositeKeyStoreAlias;
    }

    /**
     * Change the current KeyStore alias to the opposite alias.
     */
    @AnyThread
    public void changeCurrentKeyStoreAlias() {
        final String METHOD_NAME = "changeCurrentKeyStoreAlias";
        Logger.enter(TAG, METHOD_NAME, this);

        mPrefsLock.lock();
        try {
            // When nothing is stored, the current alias is the first, so the first switch stores
            // the second.
            String currentKeyStoreAlias = mPrefs.getString(KEY_CURRENT_KEYSTORE_ALIAS,
                    JwtSignRsaKeyStoreUtil.KEY_STORE_ALIAS_1);
            String oppositeKeyStoreAlias = getOppositeKeyStoreAlias(currentKeyStoreAlias);

            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putString(KEY_CURRENT_KEYSTORE_ALIAS, oppositeKeyStoreAlias);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later read sees the new alias.
            editor.apply();
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, METHOD_NAME, this);
    }

    /**
     * Clear the current KeyStore alias.
     */
    @AnyThread
    public void clearKeyStoreAlias() {
        final String METHOD_NAME = "clearKeyStoreAlias";
        Logger.enter(TAG, METHOD_NAME, this);

        mPrefsLock.lock();
        try {
            // Removes the entry only when one exists; afterwards the current alias reads as the
            // first one again.
            if (mPrefs.getString(KEY_CURRENT_KEYSTORE_ALIAS, null) != null) {
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.remove(KEY_CURRENT_KEYSTORE_ALIAS);
                editor.apply();
            }
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, METHOD_NAME, this);
    }

    /**
     * Return the current KeyStore alias.
     *
     * @return the current KeyStore alias
     */
    @AnyThread
    @NonNull
    public String getCurrentKeyStoreAlias() {
        final String METHOD_NAME = "getCurrentKeyStoreAlias";
        Logger.enter(TAG, METHOD_NAME, this);

        String currentKeyStoreAlias;
        mPrefsLock.lock();
        try {
            // Reading under the lock keeps this call from seeing a switch half done.
            currentKeyStoreAlias = mPrefs.getString(KEY_CURRENT_KEYSTORE_ALIAS,
                    JwtSignRsaKeyStoreUtil.KEY_STORE_ALIAS_1);
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, METHOD_NAME, this, currentKeyStoreAlias);

        return currentKeyStoreAlias;
    }

    /**
     * Return the Temp KeyStore alias.
     *
     * @return the Temp KeyStore alias
     */
    @AnyThread
    @NonNull
    public String getTempKeyStoreAlias() {
        final String METHOD_NAME = "getTempKeyStoreAlias";
        Logger.enter(TAG, METHOD_NAME, this);

        String tempKeyStoreAlias;
        mPrefsLock.lock();
        try {
            String currentKeyStoreAlias = mPrefs.getString(KEY_CURRENT_KEYSTORE_ALIAS,
                    JwtSignRsaKeyStoreUtil.KEY_STORE_ALIAS_1);
            // For example, when the current alias is the first, this returns the second, and
            // nothing is stored until changeCurrentKeyStoreAlias runs.
            tempKeyStoreAlias = getOppositeKeyStoreAlias(currentKeyStoreAlias);
        } finally {
            mPrefsLock.unlock();
        }

        Logger.exit(TAG, METHOD_NAME, this, tempKeyStoreAlias);

        return tempKeyStoreAlias;
    }
}
