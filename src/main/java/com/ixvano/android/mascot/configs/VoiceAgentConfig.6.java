package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * Configuration class for VoiceAgent.
 */
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    private OnConfigChangeListener mChangeListener;
    private boolean mLocation;
    private boolean mLotteryAppeal;
    private boolean mLowBatteryOperationSetting;
    private int mMascotClickType;
    private int mMascotPositionLeft;
    private int mMascotPositionTop;
    private boolean mNewFeature;
    private long mNewFeatureExpirationDate;
    private String mNewFeatureNotification;
    private String mNewFeaturePopupCfdid;
    private String mNewFeaturePopupEndTime;
    private String mNewFeaturePopupStartTime;
    private String mNewFeaturePopupUri;
    private String mNewFeaturePopupWording;
    private String mNewFeatureUrl;
    private int mNewFeatureVersion;
    private String mNotice;
    private boolean mNotificationReadAloudApp;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    /**
     * Set enable/disable for location information.
     * @param location : <code>true</code> for enable. <code>false</code> for disable.
     */
    public void setLocation(boolean location) {
        int guard = Integer.parseInt("");
        int permissionStep = 13;
        int simKeyBase = 0;
        int locationStep;
        int locationKeySeed;
        if (guard != 0) {
            locationStep = 13;
            locationKeySeed = 0;
        } else {
            this.mLocation = location;
            locationKeySeed = -66;
            locationStep = 5;
        }
        int simMultiplier = 1;
        int locationDecoderSeed;
        if (locationStep != 0) {
            locationKeySeed++;
            locationDecoderSeed = XorStringDecoder.lastIndexOf();
        } else {
            locationKeySeed = 1;
            locationDecoderSeed = 1;
        }
        String locationKey = XorStringDecoder.lastIndexOf(locationKeySeed,
                locationDecoderSeed * 5 % locationDecoderSeed != 0 ? TimerTextHelper.insert("", 45)
                : "");
        if (Integer.parseInt("") == 0) {
            updateSharedPreference(locationKey, mLocation);
        }

        final Context context = this.mContext;
        int permissionGuard = Integer.parseInt("");
        int simStep = 14;
        int permissionKeySeed;
        if (permissionGuard != 0) {
            permissionKeySeed = 1;
            permissionStep = 14;
        } else {
            permissionKeySeed = 3;
        }
        int permissionDecoderSeed;
        int permissionDivisor;
        int permissionFactor;
        if (permissionStep != 0) {
            permissionDecoderSeed = XorStringDecoder.lastIndexOf();
            permissionDivisor = permissionDecoderSeed;
            permissionFactor = 2;
        } else {
            permissionDecoderSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        if (context.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionKeySeed,
                permissionDecoderSeed * permissionFactor % permissionDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(3, ""))) == PackageManager.PERMISSION_GRANTED) {
            final SharedPreferences pref = this.mPreferences;
            int simKeyAddend;
            if (Integer.parseInt("") != 0) {
                simKeyAddend = 0;
                simStep = 5;
            } else {
                simKeyBase = 49;
                simKeyAddend = 37;
            }
            int simDecoderSeed;
            int simKeySeed;
            if (simStep != 0) {
                simDecoderSeed = XorStringDecoder.lastIndexOf();
                simKeySeed = simKeyBase + simKeyAddend;
                simMultiplier = simDecoderSeed;
            } else {
                simDecoderSeed = 1;
                simKeySeed = 1;
            }
            final String currentSimInfoKey = XorStringDecoder.lastIndexOf(simKeySeed,
                    simMultiplier * 3 % simDecoderSeed != 0 ? TimerTextHelper.insert("", 55)
                    : "");
            int readGuard = Integer.parseInt("");
            Context simContext = null;
            String currentSimInfoValue;
            int readStep;
            if (readGuard != 0) {
                currentSimInfoValue = null;
                readStep = 5;
            } else {
                currentSimInfoValue = pref.getString(currentSimInfoKey, "");
                readStep = 11;
            }
            if (readStep != 0) {
                simContext = this.mContext;
            } else {
                currentSimInfoValue = null;
            }

            final String currentSimInfo = DeviceUtils.getCurrentSimInfo(simContext);
            // SIMが変更されたか
            if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(currentSimInfoValue)) {
                // SIM情報を更新する
                final SharedPreferences.Editor editor = this.mPreferences.edit();
                int editDecoderSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(5,
                        editDecoderSeed * 3 % editDecoderSeed == 0 ? ""
                        : TimerTextHelper.insert("", 2)), currentSimInfo);
                editor.commit();
            }
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    public void setLotteryAppealPreference(boolean lotteryAppeal) {
        int decoderSeed;
        if (Integer.parseInt("") != 0) {
            decoderSeed = lotteryAppeal ? 1 : 0;
        } else {
            mLotteryAppeal = lotteryAppeal;
            decoderSeed = TimerTextHelper.insert();
        }
        updateSharedPreference(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed == 0 ? ""
                : TimerTextHelper.insert("", 53), 3), lotteryAppeal);
    }

    public void setLowBatteryOperationSetting(boolean lowBatteryOperation) {
        int step;
        int keyBase;
        if (Integer.parseInt("") != 0) {
            step = 10;
            keyBase = 256;
        } else {
            mLowBatteryOperationSetting = lowBatteryOperation;
            keyBase = 193;
            step = 7;
        }
        int keySeed;
        int decoderSeed;
        if (step != 0) {
            keySeed = keyBase / 52;
            decoderSeed = XorStringDecoder.lastIndexOf();
        } else {
            keySeed = 1;
            decoderSeed = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(keySeed,
                decoderSeed * 5 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(76, "")
                : ""), mLowBatteryOperationSetting);
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set mascot click type.
     * @param mascotClickType : The click type of the mascot.
     */
    public void setMascotClickType(int mascotClickType) {
        mMascotClickType = mascotClickType;

        final SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(decoderSeed * 5 % decoderSeed == 0 ? ""
                : TimerTextHelper.insert("", 8), 3), mascotClickType);
        if (Integer.parseInt("") == 0) {
            editor.apply();
        }

        // send mascot click type.
        AomSettingUtils.sendCharaTapSettings(this.mContext, mascotClickType);
    }

    /**
     * Set mascot position.
     * @param x : Offset left of mascot position.
     */
    public void setMascotPositionLeft(int x) {
        this.mMascotPositionLeft = x;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(-68,
                decoderSeed * 3 % decoderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, "")), x);
        editor.apply();
    }

    /**
     * Set mascot position.
     * @param y : Offset top of mascot position.
     */
    public void setMascotPositionTop(int y) {
        this.mMascotPositionTop = y;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(110, "") : "", 693), y);
        editor.apply();
    }

    /**
     * Set enable/disable for notify new feature.
     * @param newFeature : <code>true</code> for notify.
     * <code>false</code> for not notify.
     */
    public void setNewFeature(boolean newFeature) {
        this.mNewFeature = newFeature;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putBoolean(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(110, ""), 95), newFeature);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set expiration date of new feature.
     * @param date : The expiration date of the new feature.
     */
    public void setNewFeatureExpirationDate(long date) {
        this.mNewFeatureExpirationDate = date;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putLong(TimerTextHelper.insert(decoderSeed * 3 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(71, "")
                : "", 2585), date);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature notification wording.
     * @param notification : The new feature notification wording.
     */
    public void setNewFeatureNotification(String notification) {
        this.mNewFeatureNotification = notification;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(124, "")
                : "", 43), notification);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature popup CFDID.
     * @param popupCfdid : The new feature PopUp CFDID.
     */
    public void setNewFeaturePopupCfdid(String popupCfdid) {
        this.mNewFeaturePopupCfdid = popupCfdid;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(1845,
                decoderSeed * 4 % decoderSeed != 0 ? TimerTextHelper.insert("", 10)
                : ""), popupCfdid);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature popup end time.
     * @param popupEndTime : The end time for new feature PopUp.
     */
    public void setNewFeaturePopupEndTime(String popupEndTime) {
        this.mNewFeaturePopupEndTime = popupEndTime;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(3,
                decoderSeed * 4 % decoderSeed != 0
                ? TimerTextHelper.insert("", 126)
                : ""), popupEndTime);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature popup start time.
     * @param popupStartTime : The start time for new feature PopUp.
     */
    public void setNewFeaturePopupStartTime(String popupStartTime) {
        this.mNewFeaturePopupStartTime = popupStartTime;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? TimerTextHelper.insert("", 72)
                : "", 1395), popupStartTime);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature PopUp landed URI.
     * @param uri : PopUp landed URI.
     */
    public void setNewFeaturePopupUri(String uri) {
        this.mNewFeaturePopupUri = uri;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(34, "")
                : "", 5), uri);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature PopUp wording.
     * @param wording : new feature PopUp wording.
     */
    public void setNewFeaturePopupWording(String wording) {
        this.mNewFeaturePopupWording = wording;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(-71,
                decoderSeed * 5 % decoderSeed != 0 ? XorStringDecoder.lastIndexOf(122, "")
                : ""), wording);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature landed URL.
     * @param url : new feature landed URL.
     */
    public void setNewFeatureUrl(String url) {
        this.mNewFeatureUrl = url;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(153,
                decoderSeed * 5 % decoderSeed != 0
                ? TimerTextHelper.insert("", 116) : ""), url);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature version.
     * @param version : new feature version.
     */
    public void setNewFeatureVersion(int version) {
        this.mNewFeatureVersion = version;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(5,
                decoderSeed * 4 % decoderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(66, "")), version);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set notice.
     * @param notice : The notice.
     */
    public void setNotice(String notice) {
        this.mNotice = notice;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 3 % decoderSeed == 0 ? ""
                : TimerTextHelper.insert("", 75), 3), this.mNotice);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    public void setNotificationReadAloudAppSetting(boolean notificationReadAloudApp) {
        try {
            int step;
            int keyBase;
            if (Integer.parseInt("") != 0) {
                step = 8;
                keyBase = 0;
            } else {
                mNotificationReadAloudApp = notificationReadAloudApp;
                keyBase = 9;
                step = 14;
            }
            int keySeed;
            int decoderSeed;
            if (step != 0) {
                keySeed = keyBase * keyBase;
                decoderSeed = XorStringDecoder.lastIndexOf();
            } else {
                keySeed = 1;
                decoderSeed = 1;
            }
            updateSharedPreference(XorStringDecoder.lastIndexOf(keySeed,
                    decoderSeed * 3 % decoderSeed != 0
                    ? TimerTextHelper.insert("", 70)
                    : ""), mNotificationReadAloudApp);
        } catch (VoiceAgentConfig$IOException e) {
        }
    }

    /**
     * Interface definition for a callback to be invoked
     * when a VoiceAgentConfig value has changed.
     */
    public interface OnConfigChangeListener {
        /**
         * Called when a {@link VoiceAgentConfig} has changed.
         * @param config {@link VoiceAgentConfig} that options changed.
         */
        void onConfigChanged(VoiceAgentConfig config);
    }
}
