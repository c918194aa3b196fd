/*
 * A preference screen for voice settings. It loads its entries from an XML resource, attaches the
 * base class's click listener to three of them, and sets the host activity's toolbar. When an
 * entry is selected, the device and notification read-aloud entries open a guide activity while
 * the guide state is false and the device is not in a private space. Otherwise the key goes to a
 * callback taken from the hosting activity in onCreateView, which commits the next settings
 * screen.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.ReadAloudGuideActivity;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * 設定画面(音声設定画面)Fragment
 */
public class VoiceConfigFragment extends ConfigBaseFragment {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Set only in onCreateView, and only when the activity implements the callback; if it stays
     * null, selectedPreference forwards nothing.
     */
    private DAgentConfigTopFragment.RequestCommitConfigFragmentCallback mRequestCommitConfigFragmentCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Activity activity = getActivity();
        // Returns before loading preferences when there is no activity or it is finishing, because
        // the keys below are resolved through the activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        addPreferencesFromResource(R.xml.voice_config_preference);
        String key = DAgentConfigEnum.ConfigMenuTop.CONFIG_VOICE_ALWAYS.getPreferenceKey(activity);
        // findPreference returns null for a key that is not in voice_config_preference, so all
        // three keys must exist in that XML for the listener calls to succeed.
        Preference preference = findPreference(key);
        preference.setOnPreferenceClickListener(getOnPreferenceClickListener());

        preference = findPreference(DAgentConfigEnum.ConfigMenuTop.CONFIG_DEVICE_READ_ALOUD.getPreferenceKey(activity));
        preference.setOnPreferenceClickListener(getOnPreferenceClickListener());

        preference = findPreference(DAgentConfigEnum.ConfigMenuTop.CONFIG_NOTIFICATION_ALOUD.getPreferenceKey(activity));
        preference.setOnPreferenceClickListener(getOnPreferenceClickListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        // The toolbar methods exist only on a live DAgentConfigActivity, so under any other host
        // the title and close button are left as they are.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || !(activity instanceof DAgentConfigActivity)) {
            return;
        }

        ((DAgentConfigActivity)activity).setToolbarTitle(getString(R.string.config_voice_title));
        ((DAgentConfigActivity)activity).setToolbarCloseButtonVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Captured before the view is built so selectedPreference can hand off navigation; hosts
        // that do not implement the callback leave the field null.
        if (activity != null && activity instanceof DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) {
            mRequestCommitConfigFragmentCallback = (DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) activity;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only this exception type from the base destroy is caught; any other exception still
        // propagates.
        try {
            super.onDestroy();
        } catch (VoiceConfigFragment$ArrayOutOfBoundsException e) {
            // 無視する
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 設定画面(音声設定画面)Preferenceイベント処理
     * @param prefKey 選択したPreferenceのキー文字列
     * @return 常にfalse
     */
    @Override
    public boolean selectedPreference(String prefKey) {
        // Without a context no guide check is made, and the key goes straight to the callback.
        Context context = getContext();
        if (context != null) {
            VoiceAgentConfig config;
            // For the device entry, the private space check comes before the config lookup. With
            // the guide state false outside private space, the guide opens with value 1 and the
            // method returns without calling the callback.
            if (prefKey.equals(context.getString(R.string.config_voice_device_read_aloud_key)) && !AppUtils.isPrivateSpace(context)) {
                config = VoiceAgentConfig.getInstance(context);
                if (!config.getReadAloudGuideState()) {
                    Intent intent = new Intent(getContext(), ReadAloudGuideActivity.class);
                    // The extra's value, 1 here, tells this entry apart from the notification
                    // entry, which sends 2.
                    int seed = TimerTextHelper.insert();
                    intent.putExtra(TimerTextHelper.insert(seed * 3 % seed == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(65, "pppppp"), 1007), 1);
                    startActivity(intent);
                    return false;
                }
            }
            // For the notification entry, the guide state is checked before private space. The
            // outcome is the same as for the device entry; only the order of the checks differs.
            if (prefKey.equals(context.getString(R.string.config_voice_notification_read_aloud_key))) {
                config = VoiceAgentConfig.getInstance(context);
                if (!config.getReadAloudGuideState() && !AppUtils.isPrivateSpace(context)) {
                    Intent intent = new Intent(getContext(), ReadAloudGuideActivity.class);
                    int seed = TimerTextHelper.insert();
                    intent.putExtra(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 119), 143), 2);
                    startActivity(intent);
                    return false;
                }
            }
        }

        // 自ら遷移処理を行う必要がない場合は遷移処理を親に委譲
        if (mRequestCommitConfigFragmentCallback != null) {
            // Reached whenever no guide was opened, including for keys that match neither
            // read-aloud entry.
            mRequestCommitConfigFragmentCallback.commitConfigFragment(prefKey);
        }

        return false;
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

}
