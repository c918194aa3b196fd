package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;

/**
 * The settings top of DAgentConfigActivity: one entry per settings screen. A tap asks the
 * activity (RequestCommitConfigFragmentCallback) to show the screen of the entry's key.
 */
public class DAgentConfigTopFragment extends PreferenceFragmentCompat {

    /** Implemented by the activity that shows the settings screens. */
    public interface RequestCommitConfigFragmentCallback {
        void commitConfigFragment(String configKey);
    }

    public DAgentConfigTopFragment() {
    }

    /** Shows the saved d account id in the view of the account entry (DAccountPreference). */
    public static void setAccountNameView(final Context context, final TextView view) {
        String accountId = DocomoAccountInfoManager.getInstance(context).getDAccountId();
        if (view != null && accountId != null) {
            view.setText(accountId);
        }
    }

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(R.xml.config_top_preference);
    }

    @Override
    public boolean onPreferenceTreeClick(final Preference preference) {
        if (getActivity() instanceof RequestCommitConfigFragmentCallback && preference.getKey() != null) {
            ((RequestCommitConfigFragmentCallback) getActivity()).commitConfigFragment(preference.getKey());
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }
}
