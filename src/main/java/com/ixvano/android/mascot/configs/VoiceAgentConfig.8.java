package com.ixvano.android.mascot.configs;

import android.content.SharedPreferences;
import android.text.TextUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferences mPreferences;
    private OnConfigChangeListener mChangeListener = null;
    private boolean mSpeechTutorial = false;
    private boolean mSpeechInputTutorial = false;
    private boolean mSpeechSynthesis = false;
    private boolean mSpeechSynthesisIConcier = false;
    private boolean mSoftwarePrivacyInfoSetting = false;
    private boolean mStartUpEasyFromNotificationArea;
    private int mSoundModelSettingType = 0;
    private int mTutorialVersion = 0;
    private String mVersion = null;
    private String mUdk = null;
    private boolean mVoiceAgentMute = false;

    public void setSoftwarePrivacyInfoSetting(boolean flag) {
        int step;
        int seed;
        if (Integer.parseInt("") != 0) {
            step = 11;
            seed = 0;
        } else {
            this.mSoftwarePrivacyInfoSetting = flag;
            seed = 15;
            step = 2;
        }
        int keyIndex;
        int check;
        if (step != 0) {
            keyIndex = seed * 55;
            check = XorStringDecoder.lastIndexOf();
        } else {
            keyIndex = 1;
            check = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(keyIndex, check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(74, "") : ""), this.mSoftwarePrivacyInfoSetting);
        OnConfigChangeListener onconfigchangelistener = this.mChangeListener;
        if (onconfigchangelistener != null) {
            onconfigchangelistener.onConfigChanged(this);
        }
    }

    public void setSoundModelSettingType(int i) {
        try {
            this.mSoundModelSettingType = i;
            android.content.SharedPreferences.Editor editor = this.mPreferences.edit();
            int check = TimerTextHelper.insert();
            editor.putInt(TimerTextHelper.insert(check * 5 % check == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""), 77), i);
            if (Integer.parseInt("") == 0) {
                editor.commit();
            }

            OnConfigChangeListener onconfigchangelistener = mChangeListener;
            if(onconfigchangelistener != null) {
                onconfigchangelistener.onConfigChanged(this);
            }
        }
        catch(ConfigIoException configioexception) {

        }
    }

    public void setSpeechInputTutorial(boolean flag) {
        try {
            this.mSpeechInputTutorial = flag;
            android.content.SharedPreferences.Editor editor = this.mPreferences.edit();
            int check = TimerTextHelper.insert();
            String text = "";
            if(check * 4 % check != 0) {
                text = XorStringDecoder.lastIndexOf(66, "");
            }

            editor.putBoolean(TimerTextHelper.insert(text, 279), flag);

            if(Integer.parseInt("") == 0) {
                editor.commit();
            }

            OnConfigChangeListener onconfigchangelistener = mChangeListener;
            if(onconfigchangelistener != null)
                onconfigchangelistener.onConfigChanged(this);

        }
        catch(ConfigIoException configioexception) { }
    }

    public void setSpeechSynthesis(boolean flag, int i) {
        android.content.SharedPreferences.Editor editor = mPreferences.edit();
        if(1 == i) {
            mSpeechSynthesisIConcier = flag;
            int check = XorStringDecoder.lastIndexOf();
            String text = "";
            if(check * 3 % check != 0) {
                text = XorStringDecoder.lastIndexOf(71, "");
            }
            editor.putBoolean(XorStringDecoder.lastIndexOf(5, text), mSpeechSynthesisIConcier);
        } else {
            mSpeechSynthesis = flag;
            int check = XorStringDecoder.lastIndexOf();
            String text = "";
            if(check * 3 % check != 0) {
                text = TimerTextHelper.insert("", 21);
            }
            editor.putBoolean(XorStringDecoder.lastIndexOf(32, text), mSpeechSynthesis);
        }

        editor.commit();

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);
    }

    public void setSpeechTutorial(boolean flag) {
        mSpeechTutorial = flag;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();

        int check = XorStringDecoder.lastIndexOf();
        String text = "";
        if(check * 5 % check != 0) {
            text = XorStringDecoder.lastIndexOf(112, "");
        }
        editor.putBoolean(XorStringDecoder.lastIndexOf(169, text), mSpeechTutorial);
        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setStartUpEasyFromNotificationArea(boolean flag) {
        int seed;
        if (Integer.parseInt("") != 0) {
            seed = 0;
        } else {
            this.mStartUpEasyFromNotificationArea = flag;
            seed = 61;
        }
        int keyIndex = seed * 53;
        int check = XorStringDecoder.lastIndexOf();
        updateSharedPreference(XorStringDecoder.lastIndexOf(keyIndex, check * 4 % check != 0 ? TimerTextHelper.insert("", 107) : ""), this.mStartUpEasyFromNotificationArea);
        OnConfigChangeListener onconfigchangelistener = this.mChangeListener;
        if (onconfigchangelistener != null) {
            onconfigchangelistener.onConfigChanged(this);
        }
    }

    public void setTutorialVersion(int i) {
        mTutorialVersion = i;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();
        int check = TimerTextHelper.insert();
        String text = "";
        if(check * 3 % check != 0) {
            text = XorStringDecoder.lastIndexOf(26, "");
        }
        editor.putInt(TimerTextHelper.insert(text, 78), mTutorialVersion);

        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setUdkTraingWord(String s) {
        mUdk = s;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();

        int check = TimerTextHelper.insert();
        String text = "";
        if(check * 5 % check != 0) {
            text = TimerTextHelper.insert("", 78);
        }
        editor.putString(TimerTextHelper.insert(text, 1311), mUdk);

        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        if(!TextUtils.isEmpty(s)) {
            setHardwareAlwaysTrainingState(1);
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setVersion(String s) {
        mVersion = s;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        String text;
        if(check * 4 % check == 0)
            text = "";
        else {
            text = XorStringDecoder.lastIndexOf(116, "");
        }
        editor.putString(XorStringDecoder.lastIndexOf(6, text), mVersion);

        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setVoiceAgentMute(boolean flag) {
        mVoiceAgentMute = flag;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();

        int check = TimerTextHelper.insert();
        String text = "";
        if(check * 2 % check != 0) {
            text = XorStringDecoder.lastIndexOf(89, "");
        }

        editor.putBoolean(TimerTextHelper.insert(text, -22), mVoiceAgentMute);
        editor.apply();

    }

    public boolean getPreferenceValue(String s) {
        boolean value = false;
        if (s == null) {
            return false;
        }
        try {
            int hashCode = s.hashCode();
            int index = 6;
            switch (hashCode) {
                case -1964939828: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 48) : "", 16))) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1437916459: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(102, "") : "", 3))) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1155861171: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(35, "") : "", 147))) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1014477347: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 70), 3213))) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -849963901: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 76), 6))) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -767043844: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check == 0 ? "" : XorStringDecoder.lastIndexOf(45, ""), 81))) {
                        break;
                    }
                    index = -1;
                    break;
                }
                case -403082800: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(57, "") : "", 18))) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 299386438: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 106) : "", 4))) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 356268829: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 38), 6))) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1426208377: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(28, ""), 50))) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1986416298: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 26), 84))) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
                default:
                    index = -1;
                    break;
            }
            // Each known key has its own default value; unknown keys yield false
            switch (index) {
                case 0:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 1:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 2:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 3:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 4:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 5:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 6:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 7:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 8:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 9:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 10:
                    value = mPreferences.getBoolean(s, true);
                    break;
                default:
                    break;
            }
        } catch (ConfigIoException configioexception) {
        }
        return value;
    }


    public interface OnConfigChangeListener {
        void onConfigChanged(VoiceAgentConfig voice_agent_config);
    }

    public interface OnWeatherChangeListenerManually {
        void onWeatherConfigChangedManually(boolean flag);
    }
}
