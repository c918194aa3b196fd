/*
 * Shows two scene rows inside a preference, one for earphone or Bluetooth and one for always, and
 * keeps their check marks in step with the scene value stored in VoiceAgentConfig.
 * onBindViewHolder finds both views and gives them titles, scene types 0 and 1, and click
 * listeners. It then calls updateRadioButtonSetting to check the row that matches the stored
 * value. On a click, onClickSceneView writes the clicked row's scene type to the config, and the
 * two view fields are shared with updateRadioButtonSetting.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.ixvano.android.mascot.R;

public class NotificationReadAloudScenePreference extends Preference {

    private static final boolean DEBUG = false;
    private final Context mContext;
    private static final String CLASS = "";

    /**
     * Both view fields stay null until onBindViewHolder runs, and updateRadioButtonSetting returns
     * early while either is null.
     */
    private ReadAloudSceneSettingView mDeviceReadAloudItemSettingView = null;
    private ReadAloudSceneSettingView mAlwaysReadAloudItemSettingView = null;

    public NotificationReadAloudScenePreference(final Context context) {
        super(context);
        this.mContext = context;
    }

    public NotificationReadAloudScenePreference(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public NotificationReadAloudScenePreference(final Context context,
            final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final Resources res = mContext.getResources();
        // init
        mDeviceReadAloudItemSettingView = (ReadAloudSceneSettingView) holder
                .findViewById(R.id.deviceReadAloudView);
        mAlwaysReadAloudItemSettingView = (ReadAloudSceneSettingView) holder
                .findViewById(R.id.alwaysReadAloudView);
        // device
        int sceneTypeDevice = 0;
        String titleDevice = res
                .getString(R.string.config_settings_readaloud_earphone_or_bluetooth);

        mDeviceReadAloudItemSettingView.setTitle(titleDevice);
        mDeviceReadAloudItemSettingView.setSceneType(sceneTypeDevice);
        mDeviceReadAloudItemSettingView.setOnClickListener(new NotificationReadAloudClickListener(
                this, 0));

        // set title.
        String titleAlways = res
                .getString(R.string.config_settings_readaloud_always);
        // 1 is the stored value for the always row.
        int sceneTypeAlways = 1;
        mAlwaysReadAloudItemSettingView.setTitle(titleAlways);
        mAlwaysReadAloudItemSettingView.setSceneType(sceneTypeAlways);
        mAlwaysReadAloudItemSettingView.setOnClickListener(new NotificationReadAloudClickListener(
                this, 1));
        // 設定値のチェック
        updateRadioButtonSetting();
    }

    /**
     * Views that are not ReadAloudSceneSettingView are ignored. The value is written only when it
     * differs, so clicking the row that is already selected stores nothing. Check marks are not
     * changed here; updateRadioButtonSetting does that.
     */
    public void onClickSceneView(View v) {
        if (v instanceof ReadAloudSceneSettingView) {
            VoiceAgentConfig config = VoiceAgentConfig.getInstance(this.mContext);
            int sceneType = ((ReadAloudSceneSettingView) v).getSceneType();
            int beforSetting = config.getNotificationReadAloudSceneSetting();
            if (beforSetting != sceneType) {
                config.setNotificationReadAloudSceneSetting(sceneType);
            }
        }
    }

    /**
     * Static entry point that forwards to the instance. The device and always variants do the same
     * work, because the scene type comes from the clicked view and not from the method that was
     * called.
     */
    public static void onDeviceSceneClick(final NotificationReadAloudScenePreference preference, final View v) {
        preference.handleDeviceSceneClick(v);
    }

    private void handleDeviceSceneClick(final View v) {
        try {
            onClickSceneView(v);
        } catch (final NotificationReadAloudScenePreference$IOException ignore) {
            // Do nothing.
        }
    }

    public static void onAlwaysSceneClick(final NotificationReadAloudScenePreference preference, final View v) {
        preference.handleAlwaysSceneClick(v);
    }
    private void handleAlwaysSceneClick(final View v) {
        try {
            onClickSceneView(v);
        } catch (final NotificationReadAloudScenePreference$IOException ignore) {
            // Do nothing.
        }
    }

    /**
     * Stored values other than 0 and 1 leave both rows' check states as they were. For example, a
     * stored 1 unchecks the device row and checks the always row.
     */
    public void updateRadioButtonSetting() {
        VoiceAgentConfig config = VoiceAgentConfig
                .getInstance(mContext);
        if ((mDeviceReadAloudItemSettingView == null)
                || (mAlwaysReadAloudItemSettingView == null)) {
            return;
        }
        int sceneType = config.getNotificationReadAloudSceneSetting();
        if (sceneType == 0) {
            mDeviceReadAloudItemSettingView.setChecked(true);
            mAlwaysReadAloudItemSettingView.setChecked(false);
        } else if (sceneType == 1) {
            mDeviceReadAloudItemSettingView.setChecked(false);
            mAlwaysReadAloudItemSettingView.setChecked(true);
        }
    }
}
