package com.ixvano.android.mascot.startup.store;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * A key-value store of the start-up data (preferences, files, ...).
 */
public interface DataStore {

    /** Clears the whole store. */
    void initialize();

    /** Clears what the data-lifecycle trigger in the intent asks to clear. */
    void initialize(@NonNull Intent intent);

    void delete(@NonNull String key);

    /** Type of the value of the key (StartupDataStore.TYPE_*). */
    int getType(@NonNull String key);

    int getInt(@NonNull String key, int defaultValue);

    long getLong(@NonNull String key, long defaultValue);

    boolean getBoolean(@NonNull String key, boolean defaultValue);

    String getString(@NonNull String key, String defaultValue);

    void setInt(@NonNull String key, int value);

    void setLong(@NonNull String key, long value);

    void setBoolean(@NonNull String key, boolean value);

    void setString(@NonNull String key, String value);
}
