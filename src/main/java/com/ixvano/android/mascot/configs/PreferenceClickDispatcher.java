/*
 * Relays preference clicks to one of three static handlers on the always-voice fragment. It
 * returns each handler's boolean unchanged, and the preference library reads that value as whether
 * the click was handled.
 */
package com.ixvano.android.mascot.configs;

import androidx.preference.Preference;

public final class PreferenceClickDispatcher implements Preference.OnPreferenceClickListener {
    public final int selector;
    public final AlwaysVoiceConfigFragment fragment;

    public PreferenceClickDispatcher(final AlwaysVoiceConfigFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(final Preference parameterPref) {
        // 0 is device authentication, 1 is sound model training, and every other selector is the
        // always-voice preference.
        switch (selector) {
            case 0:
                return AlwaysVoiceConfigFragment.onDeviceAuthenticationPreferenceClick(fragment, parameterPref);
            case 1:
                return AlwaysVoiceConfigFragment.onSoundModelTrainingPreferenceClick(fragment, parameterPref);
            default:
                return AlwaysVoiceConfigFragment.onAlwaysVoicePreferenceClick(fragment, parameterPref);
        }
    }
}
