package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Manage and provide voice agent configurations.
 */
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    private OnConfigChangeListener mChangeListener;

    private boolean mHardwareRecognitionSettingOffFlag = false;
    private long mContentUpdateCheckTimezoneEnd;

    /**
     * handler for config changes.
     */
    public interface OnConfigChangeListener {
        /**
         * callback when any configuration changed.
         *
         * @param config changed config
         */
        void onConfigChanged(VoiceAgentConfig config);
    }

    public void setContentUpdateCheckTimezoneEnd(final long contentUpdateCheckTimezoneEnd) {
        int check;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            offset = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            offset = 63;
            divisor = check;
        }
        // decoded value is not used
        XorStringDecoder.lastIndexOf(offset,
                check * 2 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 79));
        VoiceAgentConfig config;
        long value;
        if (Integer.parseInt("") != 0) {
            config = null;
            value = 0L;
        } else {
            config = this;
            value = contentUpdateCheckTimezoneEnd;
        }
        config.mContentUpdateCheckTimezoneEnd = value;

        SharedPreferences.Editor editor = mPreferences.edit();
        int keyCheck = XorStringDecoder.lastIndexOf();
        editor.putLong(XorStringDecoder.lastIndexOf(4,
                keyCheck * 3 % keyCheck == 0 ? ""
                : TimerTextHelper.insert("", 71)), contentUpdateCheckTimezoneEnd);
        editor.commit();
    }

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private boolean mFirstTimeGuide;
    private int mFirstTimeGuideVersion;
    private boolean mGuidanceButtonTutorial;
    private boolean mInitialized;
    private int mGuidePopupState;
    private int mGuidePopupShowCount;
    private int mGuidePopupTaskCount;
    private int mCountStartUpNow;
    private int mHardwareAlwaysTrainingState;
    private boolean mDeviceReadAloud;
    private boolean mDeviceReadAloudWeather;
    private boolean mDeviceReadAloudDayTime;
    private boolean mContinuousLocationSetting;
    private boolean mIsAlreadyReview;
    private String mHwCardTappedDate;

    // 前回の発話時間
    private String mLastSpeechTimeByPairing;

    public void setContinuousLocationSetting(final boolean continuousLocationSetting) {
        int check = continuousLocationSetting ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            this.mContinuousLocationSetting = check != 0;
            check = TimerTextHelper.insert();
        }
        String key;
        if (check * 3 % check != 0) {
            key = XorStringDecoder.lastIndexOf(48, "");
        } else {
            key = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            key = TimerTextHelper.insert(key, 441);
            step = 7;
        }

        // save setting to shared pref
        updateSharedPreference(key, step != 0 ? mContinuousLocationSetting : false);

        // request card update if the setting is on
        if (mContinuousLocationSetting) {
            // send command
            ExternalApplicationNotice.sendResultCardUpdate(mContext);
        }

        // callback
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setDeviceReadAloudSetting(final boolean deviceReadAloudSetting) {
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 13;
            offset = 0;
        } else {
            this.mDeviceReadAloud = deviceReadAloudSetting;
            offset = -57;
            step = 5;
        }
        int check;
        if (step != 0) {
            offset -= 45;
            check = XorStringDecoder.lastIndexOf();
        } else {
            offset = 1;
            check = 1;
        }

        // save setting to shared pref
        updateSharedPreference(XorStringDecoder.lastIndexOf(offset,
                check * 4 % check != 0
                ? TimerTextHelper.insert("", 26) : ""), mDeviceReadAloud);
    }

    public void setDeviceReadAloudWeatherSetting(final boolean deviceReadAloudWeather) {
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 12;
            offset = 0;
        } else {
            this.mDeviceReadAloudWeather = deviceReadAloudWeather;
            offset = 46;
            step = 6;
        }
        int check;
        if (step != 0) {
            offset -= 59;
            check = XorStringDecoder.lastIndexOf();
        } else {
            offset = 1;
            check = 1;
        }

        // save setting to shared pref
        updateSharedPreference(XorStringDecoder.lastIndexOf(offset,
                check * 5 % check != 0
                ? XorStringDecoder.lastIndexOf(32, "")
                : ""), mDeviceReadAloudWeather);
    }

    public void setDeviceReadAloudDayTimeSetting(final boolean deviceReadAloudDayTime) {
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 10;
            offset = 0;
        } else {
            this.mDeviceReadAloudDayTime = deviceReadAloudDayTime;
            offset = 62;
            step = 8;
        }
        int check;
        if (step != 0) {
            offset += 3;
            check = XorStringDecoder.lastIndexOf();
        } else {
            offset = 1;
            check = 1;
        }

        // save setting to shared pref
        updateSharedPreference(XorStringDecoder.lastIndexOf(offset,
                check * 4 % check == 0 ? ""
                : TimerTextHelper.insert("", 8)), mDeviceReadAloudDayTime);
    }

    public void setFirstTimeGuide(final boolean firstTimeGuide) {
        mFirstTimeGuide = firstTimeGuide;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(102,
                check * 4 % check != 0
                ? XorStringDecoder.lastIndexOf(79, "")
                : ""), mFirstTimeGuide);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setFirstTimeGuideVersion(final int firstTimeGuideVersion) {
        mFirstTimeGuideVersion = firstTimeGuideVersion;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(4,
                check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(87, "")
                : ""), mFirstTimeGuideVersion);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setGuidanceButtonTutorial(final boolean guidanceButtonTutorial) {
        mGuidanceButtonTutorial = guidanceButtonTutorial;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(38,
                check * 5 % check != 0
                ? XorStringDecoder.lastIndexOf(111, "")
                : ""), guidanceButtonTutorial);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setInitialized(final boolean initialized) {
        mInitialized = initialized;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(95,
                check * 3 % check != 0 ? TimerTextHelper.insert("", 107) : ""),
                mInitialized);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setGuidePopupState(final int guidePopupState) {
        mGuidePopupState = guidePopupState;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(253,
                check * 3 % check != 0
                ? TimerTextHelper.insert("", 123) : ""),
                guidePopupState);
        editor.commit();
    }

    public void setGuidePopupShowCount(final int guidePopupShowCount) {
        mGuidePopupShowCount = guidePopupShowCount;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(39, ""), -43), guidePopupShowCount);
        editor.commit();
    }

    public void setGuidePopupTaskCount(final int guidePopupTaskCount) {
        mGuidePopupTaskCount = guidePopupTaskCount;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(106,
                check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(120, "")), guidePopupTaskCount);
        editor.commit();
    }

    public void setCountStartUpNow(final int countStartUpNow) {
        try {
            mCountStartUpNow = countStartUpNow;

            // save setting to shared pref
            SharedPreferences.Editor editor = mPreferences.edit();
            int check = TimerTextHelper.insert();
            editor.putInt(TimerTextHelper.insert(check * 2 % check != 0
                    ? XorStringDecoder.lastIndexOf(37, "")
                    : "", 2205), countStartUpNow);
            editor.apply();
        } catch (IOException e) {
        }
    }

    public void setHardwareAlwaysTrainingState(final int hardwareAlwaysTrainingState) {
        mHardwareAlwaysTrainingState = hardwareAlwaysTrainingState;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(6,
                check * 5 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(2, "")),
                mHardwareAlwaysTrainingState);
        editor.commit();
    }

    public void setHardwareRecognitionSettingOffFlag(final boolean hardwareRecognitionSettingOffFlag) {
        try {
            mHardwareRecognitionSettingOffFlag = hardwareRecognitionSettingOffFlag;

            // save setting to shared pref
            SharedPreferences.Editor editor = mPreferences.edit();
            int check = XorStringDecoder.lastIndexOf();
            editor.putBoolean(XorStringDecoder.lastIndexOf(-5,
                    check * 2 % check != 0 ? TimerTextHelper.insert("", 54)
                    : ""), hardwareRecognitionSettingOffFlag);
            editor.apply();
        } catch (IOException e) {
        }
    }

    public void setIsAlreadyReview(final boolean isAlreadyReview) {
        mIsAlreadyReview = isAlreadyReview;
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(186,
                check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(16, "")
                : ""), isAlreadyReview);
        editor.apply();
    }

    public void setHwCardTappedDate(final String hwCardTappedDate) {
        mHwCardTappedDate = hwCardTappedDate;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : TimerTextHelper.insert("", 82), 49),
                mHwCardTappedDate);
        editor.commit();
    }

    public void setLastSpeechTimeByPairing(final String lastSpeechTimeByPairing) {
        try {
            mLastSpeechTimeByPairing = lastSpeechTimeByPairing;

            // save setting to shared pref
            SharedPreferences.Editor editor = mPreferences.edit();
            int check = TimerTextHelper.insert();
            editor.putString(TimerTextHelper.insert(check * 5 % check != 0
                    ? TimerTextHelper.insert("", 53) : "", 567),
                    lastSpeechTimeByPairing);
            editor.commit();
        } catch (IOException e) {
        }
    }
}
