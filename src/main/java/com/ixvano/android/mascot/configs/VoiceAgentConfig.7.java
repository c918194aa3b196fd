package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

// Voice agent settings kept in shared preferences.
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    public interface OnConfigChangeListener {
        void onConfigChanged(VoiceAgentConfig config);
    }


    private int mNotificationReadAloudSceneType;

    private boolean mNotificationReadAloud;

    private boolean mPerformanceDiagnosisSetting;

    private OnConfigChangeListener mChangeListener;

    private boolean mPrivacyInfoSetting;

    private boolean mPdk;

    private boolean mReadAloudGuideState;

    private boolean mResidentNotificationSetting;

    private boolean mRoaming;

    private String mSimInfo;

    private final Context mContext;

    private final SharedPreferences mPreferences;

    private int mScreenLockUsageSetting;

    private boolean mPersonalAuthentication;

    private boolean mReadAlwaysVoiceDescription;

    private boolean mSoftwareAlwaysVoiceSetting;

    public void setNotificationReadAloudSceneSetting(final int sceneType) {
        mNotificationReadAloudSceneType = sceneType;
        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(-11, seed * 5 % seed != 0 ? TimerTextHelper.insert("", 38) : ""), mNotificationReadAloudSceneType);
        editor.commit();
    }

    public void setNotificationReadAloudSetting(final boolean notificationReadAloudSetting) {
        int value = notificationReadAloudSetting ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            mNotificationReadAloud = value != 0;
            value = TimerTextHelper.insert();
        }
        String key;
        if (value * 4 % value != 0) {
            key = XorStringDecoder.lastIndexOf(115, "");
        } else {
            key = "";
        }
        updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 165) : key, mNotificationReadAloud);
    }

    public void setOnConfigChangedListener(final OnConfigChangeListener listener) {
        try {
            mChangeListener = listener;
        } catch (IOException ignored) {
        }
    }

    public void setPdkTraingState(final boolean pdk) {
        this.mPdk = pdk;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(-120, seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, "")), String.valueOf(this.mPdk));
        editor.commit();

        if (pdk) {
            setHardwareAlwaysTrainingState(1);
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setPerformanceDiagnosisSetting(final boolean performanceDiagnosisSetting) {
        int value = performanceDiagnosisSetting ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            mPerformanceDiagnosisSetting = value != 0;
            value = TimerTextHelper.insert();
        }
        String key;
        if (value * 5 % value != 0) {
            key = TimerTextHelper.insert("", 122);
        } else {
            key = "";
        }
        updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 52) : key, mPerformanceDiagnosisSetting);
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setPersonalAuthentication(final boolean personalAuthentication) {
        int branch;
        int base;
        if (Integer.parseInt("") != 0) {
            branch = 15;
            base = 0;
        } else {
            mPersonalAuthentication = personalAuthentication;
            base = 17;
            branch = 2;
        }
        final int fallbackKeyCode = 1;
        int keyCode;
        int seed;
        if (branch != 0) {
            keyCode = base * 39;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            seed = 1;
            keyCode = 1;
        }
        final String key = XorStringDecoder.lastIndexOf(keyCode, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(80, "") : "");
        if (Integer.parseInt("") == 0) {
            updateSharedPreference(key, mPersonalAuthentication);
        }

        int permissionBranch;
        int permissionKeyCode;
        if (Integer.parseInt("") != 0) {
            permissionBranch = 12;
            permissionKeyCode = 1;
        } else {
            permissionKeyCode = 165;
            permissionBranch = 11;
        }
        int permissionSeed;
        int multiplier;
        int divisor;
        if (permissionBranch != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            multiplier = 2;
            divisor = permissionSeed;
        } else {
            permissionSeed = 1;
            divisor = 1;
            multiplier = 1;
        }
        // パーミッションの許可可否確認
        final boolean hasPermission = mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionKeyCode,
                permissionSeed * multiplier % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(104, ""))) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            // SIM情報設定
            final int simKeyCode = Integer.parseInt("") == 0 ? 5 : fallbackKeyCode;
            final int simSeed = XorStringDecoder.lastIndexOf();
            final String simKey = XorStringDecoder.lastIndexOf(simKeyCode, simSeed * 5 % simSeed == 0 ? "" : TimerTextHelper.insert("", 34));
            final String lastSimInfo = Integer.parseInt("") != 0 ? null : mPreferences.getString(simKey, "");
            final String currentSimInfo = DeviceUtils.getCurrentSimInfo(mContext);
            // シムカードがセットされていない場合は処理を行わない
            if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(lastSimInfo)) {
                final SharedPreferences.Editor editor = mPreferences.edit();
                final int editSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(-91, editSeed * 2 % editSeed == 0 ? "" : XorStringDecoder.lastIndexOf(10, "")), currentSimInfo);
                editor.commit();
            }
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setPrivacyInfoSetting(final boolean privacyInfoSetting) {
        int branch;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            branch = 4;
            keyCode = 0;
        } else {
            mPrivacyInfoSetting = privacyInfoSetting;
            keyCode = -30;
            branch = 7;
        }
        int seed;
        if (branch != 0) {
            keyCode += 9;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            keyCode = 1;
            seed = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(keyCode, seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(58, "") : ""), mPrivacyInfoSetting);
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setReadAloudGuideState(final boolean readAloudGuideState) {
        int value = readAloudGuideState ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            mReadAloudGuideState = value != 0;
            value = TimerTextHelper.insert();
        }
        String key;
        if (value * 2 % value == 0) {
            key = "";
        } else {
            key = XorStringDecoder.lastIndexOf(88, "");
        }
        updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 21) : key, mReadAloudGuideState);
    }

    public void setReadAlwaysVoiceDescription(final Boolean readAlwaysVoiceDescription) {
        mReadAlwaysVoiceDescription = readAlwaysVoiceDescription;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 91), 114), String.valueOf(mReadAlwaysVoiceDescription));
        String numberText = "";
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        final int parsed = Integer.parseInt("");
        int simSeed = 1;
        int permissionSeed;
        int permissionDivisor;
        int permissionMultiplier;
        if (parsed != 0) {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionMultiplier = 1;
        } else {
            permissionSeed = TimerTextHelper.insert();
            permissionMultiplier = 4;
            permissionDivisor = permissionSeed;
        }
        final boolean hasPermission = mContext.checkSelfPermission(TimerTextHelper.insert(permissionSeed * permissionMultiplier % permissionDivisor != 0
                ? TimerTextHelper.insert("", 54)
                : "", 6)) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            int simMultiplier;
            int simDivisor;
            if (Integer.parseInt("") != 0) {
                simMultiplier = 1;
                simDivisor = 1;
            } else {
                simSeed = TimerTextHelper.insert();
                simMultiplier = 5;
                simDivisor = simSeed;
            }
            String simKey;
            if (simSeed * simMultiplier % simDivisor == 0) {
                simKey = "";
            } else {
                simKey = XorStringDecoder.lastIndexOf(117, "");
            }
            int branch;
            String emptyText;
            if (Integer.parseInt("") != 0) {
                branch = 9;
                emptyText = "";
            } else {
                simKey = TimerTextHelper.insert(simKey, 177);
                branch = 11;
                emptyText = "";
            }
            Context context = null;
            String lastSimInfo;
            if (branch != 0) {
                lastSimInfo = mPreferences.getString(simKey, "");
            } else {
                numberText = emptyText;
                lastSimInfo = null;
            }
            if (Integer.parseInt(numberText) != 0) {
                lastSimInfo = null;
            } else {
                context = mContext;
            }
            final String currentSimInfo = DeviceUtils.getCurrentSimInfo(context);
            // シムカードがセットされていない場合は処理を行わない
            if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(lastSimInfo)) {
                final int editSeed = TimerTextHelper.insert();
                editor.putString(TimerTextHelper.insert(editSeed * 3 % editSeed == 0 ? "" : TimerTextHelper.insert("", 91), 39), currentSimInfo);
                editor.commit();
            }
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setResidentNotificationSetting(final boolean residentNotificationSetting) {
        int value = residentNotificationSetting ? 1 : 0;
        try {
            if (Integer.parseInt("") == 0) {
                mResidentNotificationSetting = value != 0;
                value = TimerTextHelper.insert();
            }
            String key;
            if (value * 4 % value != 0) {
                key = TimerTextHelper.insert("", 102);
            } else {
                key = "";
            }
            updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 3) : key, mResidentNotificationSetting);
            if (mChangeListener != null) {
                mChangeListener.onConfigChanged(this);
            }
        } catch (IOException ignored) {
        }
    }

    public void setRoaming(final boolean roaming) {
        mRoaming = roaming;
        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(-31, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 93)), mRoaming);
        if (roaming) {
            String currentSimInfo = DeviceUtils.getCurrentSimInfo(mContext);
            if (currentSimInfo == null) {
                currentSimInfo = DeviceUtils.getLine1Number(mContext);
            }
            if (currentSimInfo != null) {
                final int simSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(-15, simSeed * 5 % simSeed != 0 ? TimerTextHelper.insert("", 47) : ""), currentSimInfo);
            }
        } else {
            final int simSeed = XorStringDecoder.lastIndexOf();
            editor.putString(XorStringDecoder.lastIndexOf(129, simSeed * 5 % simSeed != 0 ? TimerTextHelper.insert("", 56) : ""), "");
        }
        editor.commit();
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setScreenLockUsageSetting(final int screenLockUsageSetting) {
        final int seed = TimerTextHelper.insert();
        final String prefix = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 36);
        int branch;
        if (Integer.parseInt("") != 0) {
            branch = 13;
        } else {
            TimerTextHelper.insert(prefix, -11);
            branch = 8;
        }
        VoiceAgentConfig config;
        int value;
        if (branch != 0) {
            config = this;
            value = screenLockUsageSetting;
        } else {
            config = null;
            value = 1;
        }
        config.mScreenLockUsageSetting = value;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int keySeed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(keySeed * 3 % keySeed != 0 ? TimerTextHelper.insert("", 51) : "", 4), screenLockUsageSetting);
        editor.apply();
    }

    public void setSimInfo(final String simInfo) {
        mSimInfo = simInfo;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(3, seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(71, "")), mSimInfo);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setSoftwareAlwaysVoiceSetting(final boolean softwareAlwaysVoiceSetting) {
        int value = softwareAlwaysVoiceSetting ? 1 : 0;
        int branch;
        if (Integer.parseInt("") != 0) {
            branch = 14;
        } else {
            mSoftwareAlwaysVoiceSetting = value != 0;
            value = 5;
            branch = 9;
        }
        int seed;
        if (branch != 0) {
            value *= 27;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            seed = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(value, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(105, "") : ""), mSoftwareAlwaysVoiceSetting);
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

}
