/*
 * Application subclass that adds tracking on top of its parent's startup. Once the parent's
 * initFollowingUnlocked succeeds, it records a Firebase Analytics user property. getTracker lazily
 * builds one shared DcmTracker from the URL and auth method supplied by the getters below. The
 * other getters read resources or build strings, returning null when a DcmAnalyticsParseException
 * is thrown.
 */
package com.ixvano.android.mascot;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.net.MalformedURLException;

import org.obrefen.analytics.sdk.DcmTracker;

/**
* トラッキング関連処理を行うApplicationクラスです。
*/
public class DcmAnalyticsApplication extends ApplicationContext {
    private static final String CLASS = "";

    // AuthMethod
    private static final String AUTH_METHOD = "";

    private static final String DA_SDK_VER_ID = "";

    // Tracking:Debug Log フラグ
    private static final boolean DEBUG = false;

    // sync server url
    private static final int SYNC_URL = R.string.sync_url;

    // HTTPプロトコル
    private static final String HTTP_PROTOCOL = "";

    // SDKバージョン
    private static final String SDK_VERSION = "";

    // Trackerインスタンス
    private DcmTracker mDcmTracker;

    /**
     * DcmTrackオブジェクトを取得します。<br>
     *
     * @return DcmTrackオブジェクト。生成に失敗した場合はNULLを返す。
     */
    public synchronized DcmTracker getTracker() {
        // 既にインスタンスがあるなら、それを返す。
        if (null != mDcmTracker) {
            return mDcmTracker;
        }

        // 無いなら新しく作る。
        DcmTracker.dcmTrackLogFlg = getDcmTrackLogFlg();
        try {
            // A MalformedURLException from the constructor goes to the catch below, which logs a
            // warning and returns null without caching anything.
            mDcmTracker = new DcmTracker(getTrackerUrl());
            mDcmTracker.setAuthMethod(getAuthMethod());
        } catch (MalformedURLException e) {
            int seed;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                keyIndex = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                keyIndex = 551;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(keyIndex,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(37, "") : ""), e);
            return null;
        }
        return mDcmTracker;
    }

    /**
     * トラッキング初期化処理
     */
    private void prepareStatisticsLog() {
        // Sets one Firebase Analytics user property whose name and value come from the helper
        // calls below. It runs only from initFollowingUnlocked after the parent reports success.
        Context context = getApplicationContext();
        int step;
        FirebaseAnalytics fba;
        if (Integer.parseInt("") != 0) {
            step = 5;
            fba = null;
        } else {
            fba = FirebaseAnalytics.getInstance(context);
            step = 4;
        }

        int seed;
        int factor;
        int divisor;
        if (step != 0) {
            seed = TimerTextHelper.insert();
            factor = 3;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }

        String key;
        if (seed * factor % divisor == 0) {
            key = "";
        } else {
            key = TimerTextHelper.insert("", 40);
        }

        if (Integer.parseInt("") == 0) {
            key = TimerTextHelper.insert(key, 127);
        }

        int valueSeed = TimerTextHelper.insert();
        fba.setUserProperty(key, TimerTextHelper.insert(
            valueSeed * 3 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(8, ""), 176));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public synchronized boolean initFollowingUnlocked() {
        // The parent's result is returned unchanged, and tracking setup is skipped when it is
        // false. Both steps run under this object's lock.
        boolean ret = super.initFollowingUnlocked();

        // 初期化に成功した場合はトラッキングも初期化する
        if (ret) {
            this.prepareStatisticsLog();
        }
        return ret;
    }

    /**
     * トラッキングの接続先URLを取得します。
     *
     * @return String : トラッキングのURL
     */
    public String getTrackerUrl() {
        try {
            // ANALYTICS_URL is a string resource id. A DcmAnalyticsParseException becomes null,
            // and getTracker passes that value straight to the DcmTracker constructor.
            return getString(NetworkConfig.ANALYTICS_URL);
        } catch (DcmAnalyticsParseException e) {
            return null;
        }
    }

    public String getAuthMethod() {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 441;
            divisor = seed;
        }
        return XorStringDecoder.lastIndexOf(keyIndex,
            seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(49, "") : "");
    }

    public boolean getDcmTrackLogFlg() {
        // Tied to the DEBUG constant, so tracker logging stays off unless that constant changes.
        return DEBUG;
    }

    /**
     * 同期サーバーのURLを取得します。
     *
     * @return String : 同期サーバーのURL
     */
    public String getDaSyncUrl() {
        try {
            // Reads the sync_url resource through its id, with the same
            // null-on-DcmAnalyticsParseException handling as getTrackerUrl.
            return getString(SYNC_URL);
        } catch (DcmAnalyticsParseException e) {
            return null;
        }
    }

    /**
     *  アプリケーションのURLを取得します。<br>
     *
     * @return アプリケーションのURL文字列
     */
    public String getApplicationUrl() {
        StringBuilder url = new StringBuilder();

        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerTextHelper.insert();
            factor = 5;
            divisor = seed;
        }
        String prefix;
        if (seed * factor % divisor == 0) {
            prefix = "";
        } else {
            prefix = XorStringDecoder.lastIndexOf(2, "");
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 12;
        } else {
            prefix = TimerTextHelper.insert(prefix, 525);
            step = 9;
        }
        // The result is the helper-built prefix followed by this app's package name. The prefix is
        // appended here, then the variable is reused to hold getPackageName() for the final
        // append.
        if (step != 0) {
            url.append(prefix);
            prefix = this.getPackageName();
        }

        return url.append(prefix).toString();
    }

    /**
     * サイトID取得
     *
     * @return サイトIDをInteger型で取得
     */
    public Integer getSiteId() {
        try {
            // Returns the NetworkConfig constant boxed to Integer; null comes only from the
            // exception handler.
            return NetworkConfig.ANALYTICS_SITE_ID;
        } catch (DcmAnalyticsParseException e) {
            return null;
        }
    }
}
