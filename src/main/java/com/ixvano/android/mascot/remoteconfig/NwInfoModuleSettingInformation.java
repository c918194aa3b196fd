/*
 * Gson-bound holder for one integer read from the "status" key. The getter returns it unchanged,
 * or 0 when the key is absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Firebase RemoteConfig Nwインフォモジュール制御パラメータ
 */
public class NwInfoModuleSettingInformation {

    /**
     * デバッグフラグ
     */
    private static final boolean DEBUG = false;

    @SerializedName("status")
    private int mNwInfoModuleSetting;

    /**
     * Nwインフォモジュール制御パラメータを取得する。
     * @return Nwインフォモジュール制御パラメータ
     */
    public int getNwInfoModuleSetting() {
        return mNwInfoModuleSetting;
    }
}
