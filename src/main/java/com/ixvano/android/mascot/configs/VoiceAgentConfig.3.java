package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Context mContext;
    private final SharedPreferences mPreferences;
    private boolean mContinuousLocationSetting;
    private boolean mLocation;
    private boolean mWeather;
    private String mNotice;
    private boolean mStartUpEasyFromNotificationArea;
    private boolean mAutomaticUpdate;
    private boolean mAlwaysVoiceSetting;
    private boolean mSoftwareAlwaysVoiceSetting;
    private boolean mPrivacyInfoSetting;
    private boolean mSoftwarePrivacyInfoSetting;
    private boolean mLowBatteryOperationSetting;
    private boolean mDeviceReadAloud;
    private boolean mDeviceReadAloudDayTime;
    private boolean mDeviceReadAloudWeather;
    private boolean mNotificationReadAloud;
    private boolean mNotificationReadAloudApp;
    private int mNotificationReadAloudSceneType;
    private boolean mReadAloudGuideState;
    private boolean mPerformanceDiagnosisSetting;
    private boolean mRunInBackgroundSetting;
    private boolean mProfileLockSettingDialogDontShowAgain;
    private int mScreenLockUsageSetting;
    private boolean mVoiceAgentMute;

    public boolean getVoiceAgentMute() {
        return mVoiceAgentMute;
    }

    public boolean getWeather() {
        return mWeather;
    }

    /**
     * 動作設定情報を初期値で設定します.
     */
    public void initializeConfigData() {
        String lastText = "";
        int initialState = Integer.parseInt("");
        String savedText = "";
        String stateText;
        int step;
        if (initialState != 0) {
            stateText = "";
            step = 7;
        } else {
            setAutomaticUpdate(true);
            step = 12;
            stateText = "";
        }
        int dontShowAgainValue = 0;
        boolean value;
        if (step != 0) {
            setResidentNotificationSetting(true);
            stateText = "";
            step = 0;
            value = false;
        } else {
            step += 13;
            value = true;
        }
        if (Integer.parseInt(stateText) != 0) {
            step += 12;
        } else {
            setContinuousLocationSetting(value);
            step += 8;
            stateText = "";
            value = true;
        }
        if (step != 0) {
            setLowBatteryOperationSetting(value);
            stateText = "";
            step = 0;
            value = false;
        } else {
            step += 4;
        }
        int diagnosisStep;
        if (Integer.parseInt(stateText) != 0) {
            diagnosisStep = step + 7;
        } else {
            setPerformanceDiagnosisSetting(value);
            diagnosisStep = step + 7;
            stateText = "";
            value = false;
        }
        int counter;
        if (diagnosisStep != 0) {
            setRoaming(value);
            stateText = "";
            counter = 0;
            value = false;
        } else {
            counter = diagnosisStep + 12;
        }
        int muteState = Integer.parseInt(stateText);
        int positionTop = -1;
        int positionLeft;
        if (muteState != 0) {
            counter += 7;
            positionLeft = 1;
        } else {
            setVoiceAgentMute(value);
            counter += 5;
            stateText = "";
            positionLeft = -1;
        }
        if (counter != 0) {
            setMascotPositionLeft(positionLeft);
            stateText = "";
            counter = 0;
        } else {
            counter += 13;
            positionTop = positionLeft;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 8;
        } else {
            setMascotPositionTop(positionTop);
            counter += 14;
            stateText = "";
        }
        if (counter != 0) {
            setPrivacyInfoSetting(false);
            stateText = "";
            counter = 0;
        } else {
            counter += 15;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 6;
        } else {
            setSoftwarePrivacyInfoSetting(false);
            counter += 5;
            stateText = "";
        }
        if (counter != 0) {
            setMascotClickType(0);
            stateText = "";
            counter = 0;
        } else {
            counter += 11;
        }
        int flag;
        if (Integer.parseInt(stateText) != 0) {
            counter += 11;
            flag = 0;
        } else {
            setDeviceReadAloudSetting(false);
            counter += 13;
            stateText = "";
            flag = 1;
        }
        if (counter != 0) {
            setDeviceReadAloudDayTimeSetting(flag != 0);
            stateText = "";
            flag = 1;
            counter = 0;
        } else {
            counter += 15;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 12;
        } else {
            setDeviceReadAloudWeatherSetting(flag != 0);
            counter += 8;
            stateText = "";
            flag = 0;
        }
        if (counter != 0) {
            setNotificationReadAloudSetting(flag != 0);
            stateText = "";
            counter = 0;
            flag = 0;
        } else {
            counter += 11;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 11;
        } else {
            setNotificationReadAloudSceneSetting(flag);
            counter += 15;
            stateText = "";
            flag = 1;
        }
        if (counter != 0) {
            setNotificationReadAloudAppSetting(flag != 0);
            stateText = "";
            counter = 0;
            flag = 0;
        } else {
            counter += 4;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 6;
            savedText = stateText;
        } else {
            setReadAloudGuideState(flag != 0);
            counter += 7;
            flag = 0;
        }
        if (counter != 0) {
            setCharaDownloadFailed(flag != 0);
            flag = 1;
            counter = 0;
        } else {
            counter += 15;
            lastText = savedText;
        }
        if (Integer.parseInt(lastText) != 0) {
            counter += 11;
        } else {
            setRunInBackgroundSetting(flag != 0);
            counter += 2;
            flag = 1;
        }
        if (counter != 0) {
            setScreenLockUsageSetting(flag);
        } else {
            dontShowAgainValue = flag;
        }
        setProfileLockSettingDialogDontShowAgain(dontShowAgainValue != 0);
        setLotteryAppealPreference(true);
    }

    /**
     * 最初の単語の設定が保存済みかを返します.
     *
     * @return true: 保存済み, false: 未保存
     */
    public boolean isContainsFirstWordSetting() {
        SharedPreferences sharedPreferences = mPreferences;
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerTextHelper.insert();
            factor = 4;
            divisor = seed;
        }
        String key;
        if (seed * factor % divisor != 0) {
            key = XorStringDecoder.lastIndexOf(68, "");
        } else {
            key = "";
        }
        return sharedPreferences.contains(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 6) : key);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key == null) {
            return;
        }
        int continuousLocationSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(continuousLocationSeed * 2 % continuousLocationSeed != 0
                ? TimerTextHelper.insert("", 14) : "", -21))) {
            boolean continuousLocationSetting = getPreferenceValue(key, false);
            if (continuousLocationSetting != mContinuousLocationSetting) {
                setContinuousLocationSetting(continuousLocationSetting);
            }
        }
        int locationSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(locationSeed * 2 % locationSeed != 0
                ? XorStringDecoder.lastIndexOf(85, "") : "", 55))) {
            boolean location = getPreferenceValue(key, true);
            if (location != mLocation) {
                setLocation(location);
            }
        }
        int noticeSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(noticeSeed * 5 % noticeSeed != 0
                ? XorStringDecoder.lastIndexOf(76, "") : "", 61))) {
            String notice = sharedPreferences.getString(key, "");
            if (!notice.equals(mNotice)) {
                setNotice(notice);
            }
        }
        int startUpSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(startUpSeed * 5 % startUpSeed != 0
                ? XorStringDecoder.lastIndexOf(45, "") : "", -55))) {
            boolean startUpEasyFromNotificationArea = getPreferenceValue(key, true);
            if (startUpEasyFromNotificationArea != mStartUpEasyFromNotificationArea) {
                setStartUpEasyFromNotificationArea(startUpEasyFromNotificationArea);
            }
        }
        int automaticUpdateSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(automaticUpdateSeed * 4 % automaticUpdateSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(56, ""), 551))) {
            boolean automaticUpdate = getPreferenceValue(key, true);
            if (automaticUpdate != mAutomaticUpdate) {
                setAutomaticUpdate(automaticUpdate);
            }
        }
        int alwaysVoiceSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(alwaysVoiceSeed * 4 % alwaysVoiceSeed != 0
                ? XorStringDecoder.lastIndexOf(7, "") : "", 315))) {
            boolean alwaysVoiceSetting = getPreferenceValue(key, false);
            if (alwaysVoiceSetting != mAlwaysVoiceSetting) {
                setAlwaysVoiceSetting(alwaysVoiceSetting);
            }
        }
        int softwareAlwaysVoiceSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(softwareAlwaysVoiceSeed * 2 % softwareAlwaysVoiceSeed != 0
                ? TimerTextHelper.insert("", 70) : "", 179))) {
            boolean softwareAlwaysVoiceSetting = getPreferenceValue(key, false);
            if (softwareAlwaysVoiceSetting != mSoftwareAlwaysVoiceSetting) {
                setSoftwareAlwaysVoiceSetting(softwareAlwaysVoiceSetting);
            }
        }
        int privacyInfoSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(privacyInfoSeed * 3 % privacyInfoSeed != 0
                ? XorStringDecoder.lastIndexOf(39, "") : "", 78))) {
            boolean privacyInfoSetting = getPreferenceValue(key, false);
            if (privacyInfoSetting != mPrivacyInfoSetting) {
                setPrivacyInfoSetting(privacyInfoSetting);
            }
        }
        int softwarePrivacyInfoSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(softwarePrivacyInfoSeed * 2 % softwarePrivacyInfoSeed == 0
                ? "" : TimerTextHelper.insert("", 46), 3))) {
            boolean softwarePrivacyInfoSetting = getPreferenceValue(key, false);
            if (softwarePrivacyInfoSetting != mSoftwarePrivacyInfoSetting) {
                setSoftwarePrivacyInfoSetting(softwarePrivacyInfoSetting);
            }
        }
        int resultCardSeed = TimerTextHelper.insert();
        if (!key.equals(TimerTextHelper.insert(resultCardSeed * 2 % resultCardSeed == 0
                ? "" : TimerTextHelper.insert("", 102), 64))
                || sharedPreferences.getInt(key, 0) != 1) {
        } else {
            ExternalApplicationNotice.sendResultCardUpdate(mContext);
        }
        int lowBatterySeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(lowBatterySeed * 5 % lowBatterySeed == 0
                ? "" : TimerTextHelper.insert("", 112), 1053))) {
            boolean lowBatteryOperationSetting = getPreferenceValue(key, true);
            if (lowBatteryOperationSetting != mLowBatteryOperationSetting) {
                setLowBatteryOperationSetting(lowBatteryOperationSetting);
            }
        }
        int performanceDiagnosisSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(performanceDiagnosisSeed * 5 % performanceDiagnosisSeed != 0
                ? XorStringDecoder.lastIndexOf(80, "") : "", 4))) {
            boolean performanceDiagnosisSetting = getPreferenceValue(key, false);
            if (performanceDiagnosisSetting != mPerformanceDiagnosisSetting) {
                setPerformanceDiagnosisSetting(performanceDiagnosisSetting);
            }
        }

        if (mContext != null) {
            if (key.equals(AomService.getMoveCharacterKey(mContext))) {
                if (sharedPreferences.getBoolean(key, AomService.getDefaultAomSetting(mContext).getMoveCharacterSetting())) {
                    setMascotPositionLeft(-1);
                    setMascotPositionTop(-1);
                }
            }
        }

        int deviceReadAloudSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(deviceReadAloudSeed * 3 % deviceReadAloudSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(62, ""), 805))) {
            boolean deviceReadAloud = getPreferenceValue(key, false);
            if (deviceReadAloud != mDeviceReadAloud) {
                setDeviceReadAloudSetting(deviceReadAloud);
            }
        }
        int dayTimeSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(dayTimeSeed * 5 % dayTimeSeed != 0
                ? XorStringDecoder.lastIndexOf(116, "") : "", 55))) {
            boolean deviceReadAloudDayTime = getPreferenceValue(key, true);
            if (deviceReadAloudDayTime != mDeviceReadAloudDayTime) {
                setDeviceReadAloudDayTimeSetting(deviceReadAloudDayTime);
            }
        }
        int weatherSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(weatherSeed * 4 % weatherSeed != 0
                ? TimerTextHelper.insert("", 55) : "", 4))) {
            boolean deviceReadAloudWeather = getPreferenceValue(key, true);
            if (deviceReadAloudWeather != mDeviceReadAloudWeather) {
                setDeviceReadAloudWeatherSetting(deviceReadAloudWeather);
            }
        }
        int notificationReadAloudSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(notificationReadAloudSeed * 3 % notificationReadAloudSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(58, ""), 6))) {
            boolean notificationReadAloud = getPreferenceValue(key, false);
            if (notificationReadAloud != mNotificationReadAloud) {
                setNotificationReadAloudSetting(notificationReadAloud);
            }
        }
        int sceneSeed = TimerTextHelper.insert();
        if (key.contains(TimerTextHelper.insert(sceneSeed * 4 % sceneSeed == 0
                ? "" : TimerTextHelper.insert("", 26), 12))) {
            int notificationReadAloudSceneType = sharedPreferences.getInt(key, 0);
            if (notificationReadAloudSceneType != mNotificationReadAloudSceneType) {
                setNotificationReadAloudSceneSetting(notificationReadAloudSceneType);
            }
        }
        int notificationAppSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(notificationAppSeed * 5 % notificationAppSeed != 0
                ? XorStringDecoder.lastIndexOf(68, "") : "", 20))) {
            boolean notificationReadAloudApp = getPreferenceValue(key, true);
            if (notificationReadAloudApp != mNotificationReadAloudApp) {
                setNotificationReadAloudAppSetting(notificationReadAloudApp);
            }
        }
        int readAloudGuideSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(readAloudGuideSeed * 4 % readAloudGuideSeed != 0
                ? XorStringDecoder.lastIndexOf(25, "") : "", 6))) {
            boolean readAloudGuideState = getPreferenceValue(key, false);
            if (readAloudGuideState != mReadAloudGuideState) {
                setReadAloudGuideState(readAloudGuideState);
            }
        }
        int runInBackgroundSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(runInBackgroundSeed * 3 % runInBackgroundSeed != 0
                ? TimerTextHelper.insert("", 21) : "", 16))) {
            boolean runInBackgroundSetting = getPreferenceValue(key, true);
            if (runInBackgroundSetting != mRunInBackgroundSetting) {
                setRunInBackgroundSetting(runInBackgroundSetting);
            }
        }
        int screenLockUsageSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(screenLockUsageSeed * 5 % screenLockUsageSeed != 0
                ? TimerTextHelper.insert("", 124) : "", 170))) {
            int screenLockUsageSetting = sharedPreferences.getInt(key, 1);
            if (screenLockUsageSetting != mScreenLockUsageSetting) {
                setScreenLockUsageSetting(screenLockUsageSetting);
            }
        }
        int profileLockDialogSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(profileLockDialogSeed * 2 % profileLockDialogSeed == 0
                ? "" : TimerTextHelper.insert("", 100), 117))) {
            boolean profileLockSettingDialogDontShowAgain = getPreferenceValue(key, false);
            if (profileLockSettingDialogDontShowAgain != mProfileLockSettingDialogDontShowAgain) {
                setProfileLockSettingDialogDontShowAgain(profileLockSettingDialogDontShowAgain);
            }
        }
    }
}
