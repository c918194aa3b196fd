/*
 * Carries one system-setting request on a GeneralParameter built with the arguments 5 and 0. The
 * request is a kind from the SETTING_KIND constants and a value from the SETTING_VALUE constants,
 * both fixed at construction. The constructor checks neither range, so any int is stored and
 * returned.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class SystemSettingParameter extends GeneralParameter {

    // MEMO 設定種別
    /** 設定種別 (音量) */
    public static final int SETTING_KIND_VOLUME = 1;
    /** 設定種別 (Wi-Fi) */
    public static final int SETTING_KIND_WIFI = 2;
    /** 設定種別 (Bluetooth) */
    public static final int SETTING_KIND_BLUETOOTH = 3;

    // MEMO 設定値
    /** 設定値 (上げ/ON) */
    public static final int SETTING_VALUE_UP_ON = 1;
    /** 設定値 (下げ/OFF) */
    public static final int SETTING_VALUE_DOWN_OFF = 2;

    /**
     * Read together with mSettingValue; for example kind 2 with value 2 pairs the Wi-Fi constant
     * with the down/off constant.
     */
    private int mSettingKind;
    private int mSettingValue;

    public SystemSettingParameter(int settingKind, int settingValue) {
        super(5, 0);
        this.mSettingKind = settingKind;
        this.mSettingValue = settingValue;
    }

    public int getSettingKind() {
        return mSettingKind;
    }

    public int getSettingValue() {
        return mSettingValue;
    }
}
