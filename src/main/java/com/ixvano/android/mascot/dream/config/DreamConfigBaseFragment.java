/*
 * Base preference fragment that shows one of two voice settings entries, depending on
 * DreamUtil.isHwVoiceDevice. onStart looks up both entries, makes one visible and attaches the
 * shared click listener to it. onResume reloads the stored software voice setting into the switch
 * and mirrors its state in mVoiceSoftwareChecked. Clicks pass through the listener into
 * selectedPreference, which maps the key to an action. Repeated taps are throttled through
 * ClickControlManager, except the first tap after each resume. Subclasses supply the preference
 * XML.
 */
package com.ixvano.android.mascot.dream.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.dream.DreamInfoPreference;
import com.ixvano.android.mascot.dream.DreamUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

public class DreamConfigBaseFragment extends PreferenceFragmentCompat {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    // ソフトウェアキャラ「常に会話」設定
    private SwitchPreference mVoiceSoftwarePreference;
    // ソフトウェアキャラ「常に会話」設定のチェック状態
    private boolean mVoiceSoftwareChecked = false;
    /**
     * Set true on every resume, so the first throttled tap afterwards skips the isDeterrence
     * check.
     */
    private boolean mIsAfterResumeFirstClick = false;

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
    }

    @Override
    public void onResume() {
        final int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(301, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 123));

        super.onResume();
        mIsAfterResumeFirstClick = true;
        // The switch is only refreshed when onStart found it and made it visible, that is on
        // devices without hardware voice support.
        if (mVoiceSoftwarePreference != null && mVoiceSoftwarePreference.isVisible()) {
            final Context context = getContext();
            final boolean voiceSwConfig = DreamInfoPreference.getInstance(context).getVoiceSoftwareConfig();
            mVoiceSoftwarePreference.setChecked(voiceSwConfig);
            // Read back from the switch rather than from the stored value, so the mirror matches
            // what is shown.
            mVoiceSoftwareChecked = mVoiceSoftwarePreference.isChecked();
        }
    }

    @Override
    public void onStart() {
        final int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 98) : "", 81);
        super.onStart();
        final int hwKeySeed = TimerTextHelper.insert();
        final Preference hwVoicePreference = (PreferenceScreen) findPreference(TimerTextHelper.insert(
                hwKeySeed * 3 % hwKeySeed == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""), -21));
        final int swKeySeed = TimerTextHelper.insert();
        mVoiceSoftwarePreference = findPreference(TimerTextHelper.insert(
                swKeySeed * 4 % swKeySeed == 0 ? "" : TimerTextHelper.insert("", 87), 1007));

        // Exactly one entry is shown. Hardware voice devices get hwVoicePreference and others get
        // the switch. The null checks let a subclass whose XML lacks either key still run.
        if (DreamUtil.isHwVoiceDevice(getContext())) {
            if (hwVoicePreference != null) {
                hwVoicePreference.setVisible(true);
                hwVoicePreference.setOnPreferenceClickListener(mOnPreferenceClickListener);
            }
            if (mVoiceSoftwarePreference != null) {
                mVoiceSoftwarePreference.setVisible(false);
            }
        } else {
            if (hwVoicePreference != null) {
                hwVoicePreference.setVisible(false);
            }
            if (mVoiceSoftwarePreference != null) {
                mVoiceSoftwarePreference.setVisible(true);
                mVoiceSoftwarePreference.setOnPreferenceClickListener(mOnPreferenceClickListener);
            }
        }
    }

    /**
     * Clicks are ignored once the activity is gone or finishing, or when the preference has no
     * key. Returning false means the click is not consumed here.
     */
    private final Preference.OnPreferenceClickListener mOnPreferenceClickListener = preference -> {
        final int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(8, ""), 35);
        final Activity activity = getActivity();
        if ((activity != null) && (!activity.isFinishing())) {
            final String key = preference.getKey();
            if (key == null) {
                return false;
            }
            return selectedPreference(key);
        }
        return false;
    };

    private boolean selectedPreference(final String key) {
        final int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-80, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 9));
        // キーのハッシュ値で候補を絞ってから文字列を比較する
        final int hashCode = key.hashCode();
        int index = -1;
        if (hashCode == -1590899246) {
            final int hwKeySeed = XorStringDecoder.lastIndexOf();
            if (key.equals(XorStringDecoder.lastIndexOf(6,
                    hwKeySeed * 3 % hwKeySeed != 0 ? TimerTextHelper.insert("", 38) : ""))) {
                index = 0;
            }
        } else if (hashCode == -303938125) {
            final int swKeySeed = XorStringDecoder.lastIndexOf();
            if (key.equals(XorStringDecoder.lastIndexOf(177,
                    swKeySeed * 4 % swKeySeed != 0 ? TimerTextHelper.insert("", 23) : ""))) {
                index = 1;
            }
        }
        switch (index) {
            case 0:
                // Only this action is throttled for the hardware entry; a refused tap returns
                // false without opening the settings.
                if (isDeterrenceWithoutAfterResume()) {
                    return false;
                }
                DreamUtil.startHwAlwaysVoiceConfig(getContext());
                break;
            case 1:
                if (mVoiceSoftwarePreference != null) {
                    // The switch has already toggled when this listener runs. Turning off writes
                    // false to both DreamInfoPreference and VoiceAgentConfig and is never
                    // throttled. Turning on saves nothing: it forces the switch back off and opens
                    // the description screen, and onResume later reloads whatever value was
                    // stored.
                    if (mVoiceSoftwareChecked) {
                        DreamInfoPreference.getInstance(getContext()).setVoiceSoftwareConfig(false);
                        VoiceAgentConfig.getInstance(getContext()).setSoftwareAlwaysVoiceSetting(false);
                    } else {
                        if (isDeterrenceWithoutAfterResume()) {
                            return false;
                        }
                        mVoiceSoftwarePreference.setChecked(false);
                        DreamUtil.startSwVoiceDescription(getContext());
                    }
                    // Resyncs the mirror with the switch; after the turn-on path it is false.
                    mVoiceSoftwareChecked = mVoiceSoftwarePreference.isChecked();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isDeterrenceWithoutAfterResume() {
        try {
            final int seed = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(-34, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 18));
            final ClickControlManager instance = ClickControlManager.getInstance();
            // After a resume, the first tap clears the flag and is recorded without checking. A
            // later tap while isDeterrence reports true is refused and not recorded. Every tap
            // that proceeds calls notifyClick.
            if (mIsAfterResumeFirstClick) {
                mIsAfterResumeFirstClick = false;
            } else if (instance.isDeterrence()) {
                return true;
            }
            instance.notifyClick();
        } catch (DreamConfigBaseFragmentNullPointerException e) {
        }
        return false;
    }

    /** pdcalog.ListenerDispatcher: a tap on a screen saver setting. */
    public static boolean dispatchPreferenceClick(DreamConfigBaseFragment fragment, Preference preference) {
        // Runs the same listener as a real tap, including the activity and key checks; the
        // fragment must be non-null.
        return fragment.mOnPreferenceClickListener.onPreferenceClick(preference);
    }
}
