/*
 * Exposes screen-lock settings to JavaScript in a WebView through three annotated methods.
 * getScreenSetting folds the device's secure-lock state and the stored usage setting into one
 * status code, setScreenLockSetting passes a value straight to storage and returns its result, and
 * startLockSettingScreen opens the device security settings. The context given at construction is
 * the only state, and a null one makes the read return -1 and the launch return 1.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ixvano.android.mascot.configs.utils.DAgentConfigUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * JavaScriptとのInterfaceクラス 画面ロック設定を行う。
 */
public class ScreenLockJavaScriptInterface {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /** 設定が取得できなかった時の返り値<br/> */
    private static final int FAILED_GET_SETTING = -1;
    /** 端末の画面ロック無効 / 利用設定＝OFF<br/> */
    private static final int SCREEN_LOCK_OFF_USAGE_OFF = 0;
    /** 端末の画面ロック無効 / 利用設定＝ON<br/> */
    private static final int SCREEN_LOCK_OFF_USAGE_ON = 2;
    /** 端末の画面ロック有効 / 利用設定＝OFF<br/> */
    private static final int SCREEN_LOCK_ON_USAGE_OFF = 1;
    /** 端末の画面ロック有効 / 利用設定＝ON<br/> */
    private static final int SCREEN_LOCK_ON_USAGE_ON = 3;

    private final Context mContext;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public ScreenLockJavaScriptInterface(final Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public int getScreenSetting() {
        return getScreenLockSettingStatus();
    }

    private int getScreenLockSettingStatus() {
        if (mContext == null) {
            /**
             * 返り値：設定を取得できないコードを返却
             */
            return ScreenLockJavaScriptInterface.FAILED_GET_SETTING;
        }

        /**
         * 端末の画面ロック状態を取得
         */
        final boolean isKeyguardSecure = DeviceUtils.inKeyguardSecure(mContext);
        /**
         * 画面ロック設定を取得
         */
        final int screenLockSettingResult = DAgentConfigUtils.getScreenLockUsageSetting(mContext);

        int returnCode;
        if (isKeyguardSecure) {
            /**
             * 端末の画面ロック有効時：利用設定に応じたコードを返す
             */
            returnCode = screenLockSettingResult == 0 ? ScreenLockJavaScriptInterface.SCREEN_LOCK_ON_USAGE_OFF : ScreenLockJavaScriptInterface.SCREEN_LOCK_ON_USAGE_ON;

        } else {
            /**
             * 端末の画面ロック無効時：利用設定に応じたコードを返す
             */
            returnCode = screenLockSettingResult == 0 ? ScreenLockJavaScriptInterface.SCREEN_LOCK_OFF_USAGE_OFF : ScreenLockJavaScriptInterface.SCREEN_LOCK_OFF_USAGE_ON;
        }

        return returnCode;
    }

    @JavascriptInterface
    public int setScreenLockSetting(final int setting) {
        return DAgentConfigUtils.saveScreenLockUsageSetting(mContext, setting);
    }

    @JavascriptInterface
    public int startLockSettingScreen() {
        // Starts as failure so a null context falls through to return 1 without launching
        // anything.
        int returnCode = 1;

        if (mContext != null) {
            DeviceUtils.callDeviceSecuritySetting(mContext);
            returnCode = 0;
        }

        // return value:0=success, 1=failed
        return returnCode;
    }
}
