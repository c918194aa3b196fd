package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * 設定保存サービス
 */
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private OnConfigChangeListener mChangeListener;

    private boolean mAlwaysVoiceSetting;
    private boolean mAutomaticUpdate;
    private long mContentUpdateCheckTime;
    private boolean mAgreement;
    private int mAgreementVersion;
    private int mAssistNextShowStatus;
    private boolean mAutomaticExecution;
    private int mAudioPosition;

    //キャラクターダウンロードに失敗したか
    private boolean mIsFailedDownloadChara;

    public interface OnConfigChangeListener {
        void onConfigChanged(VoiceAgentConfig config);
    }

    public void setAlwaysVoiceSetting(boolean alwaysVoiceSetting) {
        int guard = Integer.parseInt("");
        int permissionStep = 13;
        int settingStep;
        int settingKeyId;
        if (guard != 0) {
            settingStep = 7;
            settingKeyId = 0;
        } else {
            mAlwaysVoiceSetting = alwaysVoiceSetting;
            settingKeyId = 76;
            settingStep = 13;
        }
        int simKeySeed = 1;
        int settingSeed;
        if (settingStep != 0) {
            settingKeyId += 106;
            settingSeed = XorStringDecoder.lastIndexOf();
        } else {
            settingSeed = 1;
            settingKeyId = 1;
        }
        // Decode the preference key of this setting
        String settingKey = XorStringDecoder.lastIndexOf(settingKeyId,
                settingSeed * 5 % settingSeed == 0 ? ""
                : TimerTextHelper.insert("", 99));
        if (Integer.parseInt("") == 0) {
            updateSharedPreference(settingKey, mAlwaysVoiceSetting);
        }
        int permissionGuard = Integer.parseInt("");
        int simStep = 12;
        int permissionId;
        if (permissionGuard != 0) {
            permissionId = 1;
        } else {
            permissionStep = 12;
            permissionId = 5;
        }
        int permissionSeed;
        int permissionFactor;
        int permissionDivisor;
        if (permissionStep != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            permissionFactor = 4;
            permissionDivisor = permissionSeed;
        } else {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        // Refresh the stored SIM info when the permission is granted
        if (mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionId,
                permissionSeed * permissionFactor % permissionDivisor == 0 ? ""
                : TimerTextHelper.insert("", 88))) == PackageManager.PERMISSION_GRANTED) {
            int simKeyId;
            if (Integer.parseInt("") != 0) {
                simStep = 9;
                simKeyId = 1;
            } else {
                simKeyId = 609;
            }
            int simKeyDivisor;
            int simKeyFactor;
            if (simStep != 0) {
                simKeySeed = XorStringDecoder.lastIndexOf();
                simKeyDivisor = simKeySeed;
                simKeyFactor = 5;
            } else {
                simKeyFactor = 1;
                simKeyDivisor = 1;
            }
            String simKey = XorStringDecoder.lastIndexOf(simKeyId,
                    simKeySeed * simKeyFactor % simKeyDivisor == 0 ? ""
                    : TimerTextHelper.insert("", 48));
            String simCardInfo = Integer.parseInt("") != 0 ? null : mPreferences.getString(simKey, "");
            final String newSimInfo = DeviceUtils.getCurrentSimInfo(mContext);
            if (!TextUtils.isEmpty(newSimInfo) && !newSimInfo.equals(simCardInfo)) {
                SharedPreferences.Editor editor = mPreferences.edit();
                int saveSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(5,
                        saveSeed * 3 % saveSeed == 0 ? ""
                        : TimerTextHelper.insert("", 67)), newSimInfo);
                editor.commit();
            }
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setContentUpdateCheckTime(long contentUpdateCheckTime) {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(119, "")
                : "";
        String guardText = "";
        int step;
        String emptyText;
        if (Integer.parseInt("") != 0) {
            step = 10;
            emptyText = "";
        } else {
            TimerTextHelper.insert(encoded, 154);
            step = 8;
            emptyText = "";
        }
        VoiceAgentConfig config;
        if (step != 0) {
            config = this;
        } else {
            config = null;
            guardText = emptyText;
        }
        if (Integer.parseInt(guardText) == 0) {
            config.mContentUpdateCheckTime = contentUpdateCheckTime;
            config = this;
        }
        SharedPreferences.Editor editor = config.mPreferences.edit();
        int keySeed = TimerTextHelper.insert();
        editor.putLong(TimerTextHelper.insert(keySeed * 3 % keySeed != 0
                ? XorStringDecoder.lastIndexOf(45, "") : "", 4),
                contentUpdateCheckTime);
        editor.commit();
    }

    public void setAgreement(boolean agreement) {
        mAgreement = agreement;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(198,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 30)),
                mAgreement);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAgreementVersion(int agreementVersion) {
        mAgreementVersion = agreementVersion;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 51), 5), agreementVersion);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAutomaticUpdate(boolean automaticUpdate) {
        int guard = Integer.parseInt("");
        int lookupStep = 8;
        int settingStep;
        int settingBase;
        if (guard != 0) {
            settingStep = 4;
            settingBase = 256;
        } else {
            mAutomaticUpdate = automaticUpdate;
            settingBase = 580;
            settingStep = 8;
        }
        int simKeySeed = 1;
        int settingKeyId;
        int settingSeed;
        if (settingStep != 0) {
            settingKeyId = settingBase / 189;
            settingSeed = XorStringDecoder.lastIndexOf();
        } else {
            settingSeed = 1;
            settingKeyId = 1;
        }
        // Decode the preference key of this setting
        String settingKey = XorStringDecoder.lastIndexOf(settingKeyId,
                settingSeed * 2 % settingSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(113, ""));
        if (Integer.parseInt("") == 0) {
            updateSharedPreference(settingKey, mAutomaticUpdate);
        }
        int permissionStep;
        int permissionId;
        if (Integer.parseInt("") != 0) {
            permissionStep = 13;
            permissionId = 1;
        } else {
            permissionId = 227;
            permissionStep = 3;
        }
        int permissionSeed;
        int permissionFactor;
        int permissionDivisor;
        if (permissionStep != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            permissionFactor = 3;
            permissionDivisor = permissionSeed;
        } else {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        // Refresh the stored SIM info when the permission is granted
        if (mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionId,
                permissionSeed * permissionFactor % permissionDivisor != 0
                ? XorStringDecoder.lastIndexOf(30, "")
                : "")) == PackageManager.PERMISSION_GRANTED) {
            int simStep;
            int simKeyId;
            if (Integer.parseInt("") != 0) {
                simStep = 8;
                simKeyId = 1;
            } else {
                simStep = 5;
                simKeyId = -51;
            }
            int simKeyFactor;
            int simKeyDivisor;
            if (simStep != 0) {
                simKeySeed = XorStringDecoder.lastIndexOf();
                simKeyFactor = 2;
                simKeyDivisor = simKeySeed;
            } else {
                simKeyFactor = 1;
                simKeyDivisor = 1;
            }
            String simKey = XorStringDecoder.lastIndexOf(simKeyId,
                    simKeySeed * simKeyFactor % simKeyDivisor != 0 ? TimerTextHelper.insert("", 110)
                    : "");
            int lookupGuard = Integer.parseInt("");
            Context context = null;
            String simCardInfo;
            if (lookupGuard != 0) {
                simCardInfo = null;
            } else {
                simCardInfo = mPreferences.getString(simKey, "");
                lookupStep = 14;
            }
            if (lookupStep != 0) {
                context = mContext;
            } else {
                simCardInfo = null;
            }
            String newSimInfo = DeviceUtils.getCurrentSimInfo(context);
            if (!TextUtils.isEmpty(newSimInfo) && !newSimInfo.equals(simCardInfo)) {
                SharedPreferences.Editor editor = mPreferences.edit();
                int saveSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(299,
                        saveSeed * 5 % saveSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(117, "")), newSimInfo);
                editor.commit();
            }
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAssistNextShowStatus(int status) {
        mAssistNextShowStatus = status;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(112,
                seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 71)), mAssistNextShowStatus);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAutomaticExecution(Boolean automaticExecution) {
        boolean execution = automaticExecution;
        int settingKeyId;
        if (Integer.parseInt("") != 0) {
            settingKeyId = 0;
        } else {
            mAutomaticExecution = execution;
            settingKeyId = 96;
        }
        settingKeyId -= 80;
        int settingSeed = XorStringDecoder.lastIndexOf();
        // Decode the preference key of this setting
        String settingKey = XorStringDecoder.lastIndexOf(settingKeyId,
                settingSeed * 5 % settingSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(32, ""));
        if (Integer.parseInt("") == 0) {
            updateSharedPreference(settingKey, mAutomaticExecution);
        }
        int permissionGuard = Integer.parseInt("");
        int simStep = 7;
        int simKeySeed = 1;
        int permissionStep;
        int permissionId;
        if (permissionGuard != 0) {
            permissionStep = 9;
            permissionId = 1;
        } else {
            permissionId = 84;
            permissionStep = 7;
        }
        int permissionSeed;
        int permissionFactor;
        int permissionDivisor;
        if (permissionStep != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            permissionFactor = 5;
            permissionDivisor = permissionSeed;
        } else {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        // Refresh the stored SIM info when the permission is granted
        if (mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionId,
                permissionSeed * permissionFactor % permissionDivisor != 0
                ? XorStringDecoder.lastIndexOf(76, "")
                : "")) == PackageManager.PERMISSION_GRANTED) {
            int simKeyId;
            if (Integer.parseInt("") != 0) {
                simKeyId = 1;
            } else {
                simKeyId = 969;
                simStep = 6;
            }
            int lookupStep = 2;
            int simKeyDivisor;
            int simKeyFactor;
            if (simStep != 0) {
                simKeySeed = XorStringDecoder.lastIndexOf();
                simKeyDivisor = simKeySeed;
                simKeyFactor = 2;
            } else {
                simKeyFactor = 1;
                simKeyDivisor = 1;
            }
            String simKey = XorStringDecoder.lastIndexOf(simKeyId,
                    simKeySeed * simKeyFactor % simKeyDivisor == 0 ? ""
                    : TimerTextHelper.insert("", 24));
            int lookupGuard = Integer.parseInt("");
            Context context = null;
            String simCardInfo;
            if (lookupGuard != 0) {
                lookupStep = 14;
                simCardInfo = null;
            } else {
                simCardInfo = mPreferences.getString(simKey, "");
            }
            if (lookupStep != 0) {
                context = mContext;
            } else {
                simCardInfo = null;
            }
            String newSimInfo = DeviceUtils.getCurrentSimInfo(context);
            if (!TextUtils.isEmpty(newSimInfo) && !newSimInfo.equals(simCardInfo)) {
                SharedPreferences.Editor editor = mPreferences.edit();
                int saveSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(3,
                        saveSeed * 5 % saveSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(81, "")),
                        newSimInfo);
                editor.commit();
            }
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setCharaDownloadFailed(boolean isFailed) {
        try {
            int seed = TimerTextHelper.insert();
            String encoded = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(85, "")
                    : "";
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                TimerTextHelper.insert(encoded, 2623);
                step = 13;
            }
            VoiceAgentConfig config;
            boolean failed;
            if (step != 0) {
                config = this;
                failed = isFailed;
            } else {
                config = null;
                failed = true;
            }
            config.mIsFailedDownloadChara = failed;
            SharedPreferences.Editor editor = mPreferences.edit();
            int keySeed = TimerTextHelper.insert();
            editor.putBoolean(TimerTextHelper.insert(keySeed * 2 % keySeed != 0
                    ? XorStringDecoder.lastIndexOf(54, "") : "", 242), isFailed);
            editor.apply();
        } catch (VoiceAgentConfigIOException ignored) {
        }
    }

    public void setAudioPosition(int mAudioPosition) {
        this.mAudioPosition = mAudioPosition;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(3245,
                seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(55, "") : ""),
                mAudioPosition);
        editor.apply();
    }

    public void removeFirstWordSetting() {
        int seed;
        SharedPreferences.Editor editor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            editor = null;
        } else {
            editor = mPreferences.edit();
            seed = TimerTextHelper.insert();
        }
        String encodedKey;
        if (seed * 3 % seed == 0) {
            encodedKey = "";
        } else {
            encodedKey = XorStringDecoder.lastIndexOf(100, "");
        }
        editor.remove(Integer.parseInt("") == 0 ? TimerTextHelper.insert(encodedKey, 170) : encodedKey).commit();
    }
}
