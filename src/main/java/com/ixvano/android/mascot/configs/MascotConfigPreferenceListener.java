/*
 * Listens for SharedPreferences changes on behalf of MascotConfigFragment and forwards the
 * preferences and the changed key to one of two static handlers. The mode fixed at construction
 * picks the handler: 0 goes to the general preference-change handler and any other mode goes to
 * the show-character handler.
 */
package com.ixvano.android.mascot.configs;

import android.content.SharedPreferences;

/**
 * プリファレンス変更時のリスナ
 */
public final class MascotConfigPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MascotConfigFragment fragment;
    public final int                  mode;

    /**
     * コンストラクタ.
     */
    public MascotConfigPreferenceListener(MascotConfigFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // The mode is checked on every change, but because it is final a given instance always
        // reaches the same handler.
        switch (mode) {
            case 0:
                // On newer Android versions, clearing the preferences delivers a null key, which
                // is forwarded unchanged.
                MascotConfigFragment.handlePreferenceChange(fragment,
                                                            sp,
                                                            key);
                break;
            default:
                MascotConfigFragment.handleShowCharacterPreferenceChange(fragment,
                                                                         sp,
                                                                         key);
                break;
        }
    }
}
