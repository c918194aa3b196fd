package com.ixvano.android.mascot.configs;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

/**
 * The "other settings" screen. Only its bridges survive in the first commit (ConfigActionRunnable
 * case 0 and SharedPreferenceChangeDispatcher case 4): a posted action that enables or disables
 * the screen, and a preference-change handler that shows the changed switch value.
 */
public class OtherConfigFragment extends PreferenceFragmentCompat {

    private final SharedPreferences.OnSharedPreferenceChangeListener mListener =
            new SharedPreferenceChangeDispatcher(this, 4);

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(mListener);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mListener);
        super.onPause();
    }

    /** Posted from the screen: enables or disables its entries. */
    static void runPostedAction(final OtherConfigFragment fragment, final boolean enabled) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        if (fragment.isAdded() && screen != null) {
            screen.setEnabled(enabled);
        }
    }

    /** Shows a switch's new value when its setting changes elsewhere. */
    static void handlePreferenceChanged(final OtherConfigFragment fragment,
                                        final SharedPreferences sharedPreferences, final String key) {
        if (!fragment.isAdded() || key == null) {
            return;
        }
        Preference preference = fragment.findPreference(key);
        if (preference instanceof TwoStatePreference) {
            ((TwoStatePreference) preference).setChecked(sharedPreferences.getBoolean(key, false));
        }
    }
}
