/*
 * A shared preference change listener that dispatches to one of seven static handlers by selector.
 * It casts the stored owner to the class whose handler is called, and it passes on the preferences
 * and the changed key.
 */
package com.ixvano.android.mascot.configs;

import android.content.SharedPreferences;

import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;

public final class SharedPreferenceChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int selector;
    public final Object owner;

    public SharedPreferenceChangeDispatcher(final Object owner, final int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Only these casts check the owner type: 0 needs AlwaysVoiceConfigFragment, 1 needs
        // DeviceReadAloudConfigFragment, and so on. Any value outside 0 to 5 treats the owner as
        // an AppCompatBaseActivity, so a mismatched pair throws ClassCastException on the first
        // change it receives.
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.onAlwaysVoiceSettingChanged((AlwaysVoiceConfigFragment) owner, sharedPreferences, key);
                break;
            case 1:
                DeviceReadAloudConfigFragment.handlePreferenceChanged((DeviceReadAloudConfigFragment) owner, sharedPreferences, key);
                break;
            case 2:
                DocomoAccountPreference.handlePreferenceChanged((DocomoAccountPreference) owner, sharedPreferences, key);
                break;
            case 3:
                NotificationReadAloudConfigFragment.handlePreferenceChanged((NotificationReadAloudConfigFragment) owner, sharedPreferences, key);
                break;
            case 4:
                OtherConfigFragment.handlePreferenceChanged((OtherConfigFragment) owner, sharedPreferences, key);
                break;
            case 5:
                VoiceAgentConfigFragment.handleSharedPreferenceChanged((VoiceAgentConfigFragment) owner, sharedPreferences, key);
                break;
            default:
                AppCompatBaseActivity.handlePreferenceChanged((AppCompatBaseActivity) owner, sharedPreferences, key);
        }
    }
}
