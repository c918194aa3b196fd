/*
 * Maps each settings screen id carried in an intent extra to a screen constant, to the preference
 * key of that screen's entry on the settings top, and to a new fragment for it. Callers look up a
 * screen with valueOf(int), then ask it for getPreferenceKey and getConfigFragment;
 * isNeedPermissionCheck works on the raw id instead. Two screens have no key resource and return
 * fixed dummy keys instead, and one screen has no fragment case.
 */
package com.ixvano.android.mascot.configs.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.configs.AlwaysVoiceConfigFragment;
import com.ixvano.android.mascot.configs.CardSettingFragment;
import com.ixvano.android.mascot.configs.ContentsConfigFragment;
import com.ixvano.android.mascot.configs.CustomSchemeWebViewScreenFragment;
import com.ixvano.android.mascot.configs.DeviceReadAloudConfigFragment;
import com.ixvano.android.mascot.configs.DocomoAccountInfoFragment;
import com.ixvano.android.mascot.configs.ExternalApplicationConfigFragment;
import com.ixvano.android.mascot.configs.InformationReceiveConfigFragment;
import com.ixvano.android.mascot.configs.LocationConfigFragment;
import com.ixvano.android.mascot.configs.MascotClickConfigFragment;
import com.ixvano.android.mascot.configs.MascotConfigFragment;
import com.ixvano.android.mascot.configs.NotificationReadAloudConfigFragment;
import com.ixvano.android.mascot.configs.PartnerConfigFragment;
import com.ixvano.android.mascot.configs.ProfileConfigFragment;
import com.ixvano.android.mascot.configs.PromoteContractFragment;
import com.ixvano.android.mascot.configs.ReadAloudAppConfigFragment;
import com.ixvano.android.mascot.configs.VoiceAgentConfigFragment;
import com.ixvano.android.mascot.configs.VoiceConfigFragment;

/**
 * The settings screens that DAgentConfigActivity can show: the screen id of the intent extra
 * (DAgentConfigConstants.EXTRA_CONFIG_*), the key of the screen's entry on the settings top and
 * the fragment that shows it.
 */
public final class DAgentConfigEnum {

    /**
     * Never instantiated; the class only holds ConfigMenuTop.
     */
    private DAgentConfigEnum() {
    }

    /**
     * Declaration order matters only to valueOf(int), which returns the first constant with a
     * matching id.
     */
    public enum ConfigMenuTop {
        CONFIG_MASCOT(DAgentConfigConstants.EXTRA_CONFIG_MASCOT, R.string.config_mascot_key),
        CONFIG_VOICE_ALWAYS(DAgentConfigConstants.EXTRA_CONFIG_ALWAYS, R.string.config_voice_always_key),
        CONFIG_TOP_PROFILE(DAgentConfigConstants.EXTRA_CONFIG_PROFILE, R.string.config_profile_key),
        CONFIG_TOP_CONTENTS(DAgentConfigConstants.EXTRA_CONFIG_CONTENTS, R.string.config_contents_key),
        CONFIG_TOP_PARTNER(DAgentConfigConstants.EXTRA_CONFIG_PARTNER, R.string.config_partner_key),
        CONFIG_TOP_INFORMATION_RECEIVE(DAgentConfigConstants.EXTRA_CONFIG_INFORMATION_RECEIVE, R.string.config_information_receive_key),
        CONFIG_BASIC(DAgentConfigConstants.EXTRA_CONFIG_BASIC, R.string.config_basic_key),
        CONFIG_LOCATION(DAgentConfigConstants.EXTRA_CONFIG_LOCATION, R.string.config_location_key),
        CONFIG_EXTERNAL_APPLICATION(DAgentConfigConstants.EXTRA_CONFIG_EXTERNAL_APPLICATION, R.string.config_external_application_key),
        CONFIG_LOCATION_PROVIDE_THIRD_PARTY(DAgentConfigConstants.EXTRA_CONFIG_PROVIDE_THIRD_PARTY, R.string.config_location_provide_third_party_key),
        /**
         * No key resource here: getPreferenceKey returns a dummy key for this constant and for
         * CONFIG_CUSTOM_SCHEME before the 0 could reach getString.
         */
        CONFIG_EXTERNAL_PROMOTE_CONTRACT(DAgentConfigConstants.EXTRA_CONFIG_PROMOTE_CONTRACT, 0),
        CONFIG_CUSTOM_SCHEME(DAgentConfigConstants.EXTRA_CONFIG_CUSTOM_SCHEME, 0),
        CONFIG_MASCOT_CLICK(DAgentConfigConstants.EXTRA_MASCOT_CLICK, R.string.config_mascot_click_key),
        CONFIG_VOICE(DAgentConfigConstants.EXTRA_CONFIG_VOICE, R.string.config_voice_key),
        CONFIG_DEVICE_READ_ALOUD(DAgentConfigConstants.EXTRA_CONFIG_DEVICE_READ_ALOUD, R.string.config_voice_device_read_aloud_key),
        CONFIG_NOTIFICATION_ALOUD(DAgentConfigConstants.EXTRA_CONFIG_NOTIFICATION_READ_ALOUD, R.string.config_voice_notification_read_aloud_key),
        CONFIG_NOTIFICATION_ALOUD_OTHER_APP(DAgentConfigConstants.EXTRA_CONFIG_NOTIFICATION_READ_ALOUD_OTHER_APP, R.string.config_notification_read_aloud_other_app_key),
        CONFIG_MINUS_ONE_CARD_DISPLAY_SETTINGS(DAgentConfigConstants.EXTRA_CONFIG_MINUS_ONE_CARD_DISPLAY_SETTINGS, R.string.config_minus_one_card_display_key),
        CONFIG_CARD_DISPLAY_SETTINGS(DAgentConfigConstants.EXTRA_CONFIG_CARD_DISPLAY_SETTINGS, R.string.config_card_display_key),
        CONFIG_DOCOMO_ACCOUNT_INFO(DAgentConfigConstants.EXTRA_CONFIG_DOCOMO_ACCOUNT_INFO, R.string.config_docomo_account_info_key);

        /**
         * The screen id that valueOf(int) compares against; the key resource is read only by
         * getPreferenceKey.
         */
        private final int mId;
        private final int mKeyResId;

        ConfigMenuTop(final int id, final int keyResId) {
            mId = id;
            mKeyResId = keyResId;
        }

        /**
         * The intent extra id this constant was built with.
         */
        public int getId() {
            return mId;
        }

        /** The key of this screen's entry on the settings top. */
        public String getPreferenceKey(final Context context) {
            // These two checks must stay ahead of getString, because their key resource is 0, and
            // 0 is never a valid Android resource id.
            if (this == CONFIG_EXTERNAL_PROMOTE_CONTRACT) {
                return DAgentConfigConstants.CONFIG_EXTERNAL_PROMOTE_CONTRACT_KEY_DUMMY;
            }
            if (this == CONFIG_CUSTOM_SCHEME) {
                return DAgentConfigConstants.CONFIG_INTENT_CUSTOM_SCHEME_KEY_DUMMY;
            }
            // Resolved on each call against the given context, so the key follows that context's
            // resources.
            return context.getString(mKeyResId);
        }

        /** A new fragment that shows this screen. */
        public Fragment getConfigFragment() {
            // Each call builds a new fragment, which the caller owns. CONFIG_BASIC opens
            // VoiceAgentConfigFragment, and both card display screens share CardSettingFragment.
            // CONFIG_LOCATION_PROVIDE_THIRD_PARTY has no case, so it reaches default and yields
            // null, which callers must handle.
            switch (this) {
                case CONFIG_MASCOT:
                    return new MascotConfigFragment();
                case CONFIG_VOICE_ALWAYS:
                    return new AlwaysVoiceConfigFragment();
                case CONFIG_TOP_PROFILE:
                    return new ProfileConfigFragment();
                case CONFIG_TOP_CONTENTS:
                    return new ContentsConfigFragment();
                case CONFIG_TOP_PARTNER:
                    return new PartnerConfigFragment();
                case CONFIG_TOP_INFORMATION_RECEIVE:
                    return new InformationReceiveConfigFragment();
                case CONFIG_BASIC:
                    return new VoiceAgentConfigFragment();
                case CONFIG_LOCATION:
                    return new LocationConfigFragment();
                case CONFIG_EXTERNAL_APPLICATION:
                    return new ExternalApplicationConfigFragment();
                case CONFIG_EXTERNAL_PROMOTE_CONTRACT:
                    return new PromoteContractFragment();
                case CONFIG_CUSTOM_SCHEME:
                    return new CustomSchemeWebViewScreenFragment();
                case CONFIG_MASCOT_CLICK:
                    return new MascotClickConfigFragment();
                case CONFIG_VOICE:
                    return new VoiceConfigFragment();
                case CONFIG_DEVICE_READ_ALOUD:
                    return new DeviceReadAloudConfigFragment();
                case CONFIG_NOTIFICATION_ALOUD:
                    return new NotificationReadAloudConfigFragment();
                case CONFIG_NOTIFICATION_ALOUD_OTHER_APP:
                    return new ReadAloudAppConfigFragment();
                case CONFIG_MINUS_ONE_CARD_DISPLAY_SETTINGS:
                case CONFIG_CARD_DISPLAY_SETTINGS:
                    return new CardSettingFragment();
                case CONFIG_DOCOMO_ACCOUNT_INFO:
                    return new DocomoAccountInfoFragment();
                default:
                    return null;
            }
        }

        /** The screen of an intent's screen id, or null. */
        public static ConfigMenuTop valueOf(final int id) {
            // values() copies the array of the 20 constants on each call.
            for (ConfigMenuTop top : values()) {
                if (top.mId == id) {
                    return top;
                }
            }
            return null;
        }

        /** Screens that use location, the microphone or notifications ask for permissions first. */
        public static boolean isNeedPermissionCheck(final int id) {
            // Compares the raw id, so it also answers for ids that valueOf(int) would not resolve;
            // exactly four screen ids return true: location, always-on voice, device read aloud
            // and notification read aloud.
            return id == DAgentConfigConstants.EXTRA_CONFIG_LOCATION
                    || id == DAgentConfigConstants.EXTRA_CONFIG_ALWAYS
                    || id == DAgentConfigConstants.EXTRA_CONFIG_DEVICE_READ_ALOUD
                    || id == DAgentConfigConstants.EXTRA_CONFIG_NOTIFICATION_READ_ALOUD;
        }
    }
}
