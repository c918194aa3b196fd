/*
 * Sends the app version and reads the JSON reply into an update instruction, image URLs, a polling
 * period and an optional service appeal. parse copies values only when the reply's responseCode is
 * 0, and only then sets the parse flag. The appeal ID and image URL are read only when
 * checkServiceAppealInformation sees the display flag set to 1 and the reply has an appeal object.
 * Otherwise getServiceAppealId returns SERVICE_APPEAL_ILLEGAL.
 */
package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 *  バージョンアップ画面通信処理用リクエスト情報クラス。<br>
 *  実際の送信後のレスポンス処理も含む。
 */
public class VersionUpInformation extends InformationForRx {
    /**
     * These constants are for callers comparing getNeedAppUpdate; parse copies the number as
     * received without checking it.
     */
    public static final int VALUE_UPDATE_NONE = 0;
    public static final int VALUE_UPDATE_FORCE = 1;
    public static final int VALUE_UPDATE_OPTIONAL = 2;
    public static final int VALUE_SERVICE_APPEAL_DISPLAY_ON = 1;
    /**
     * A sentinel ID meaning no appeal was read; it is set at construction and again at the start
     * of each parse.
     */
    public static final int SERVICE_APPEAL_ILLEGAL = -1;
    private static final String PARAM_APP_VERSION;
    private static final String CLASS_NAME = "";
    private String mAppVersion;
    /**
     * These fields stay at 0 or null until a parse whose responseCode is 0.
     */
    private int mNeedAppUpdate;
    private String mAppUpdateImageUrl;
    private int mTimePeriod;
    private int mServiceAppealDisplayOn;
    private String mServiceAppealImageUrl;
    private int mServiceAppealId = SERVICE_APPEAL_ILLEGAL;

    // 文字列定数を初期化する
    static {
        int key;
        PARAM_APP_VERSION = new String(TimerTextHelper.insert((key = TimerTextHelper.insert()) * 2 % key
                == 0 ? "" : TimerTextHelper.insert("", 40), 51));
    }

    /**
     *  コンストラクタ
     *
     * @param appVer アプリケーションバージョン
     */
    public VersionUpInformation(@NonNull String appVer) {
        mAppVersion = appVer;
    }

    /**
     *  お知らせ情報をチェックする
     *
     * @return true = チェックする、false = チェックしない
     */
    public boolean checkServiceAppealInformation() {
        // Only exactly 1 counts as on, so 0, 2 and any other value give false.
        if (VALUE_SERVICE_APPEAL_DISPLAY_ON == mServiceAppealDisplayOn) {
            return true;
        }
        return false;
    }

    /**
     * 対応するレスポンス情報のインスタンスを作成する
     */
    @NonNull
    @Override
    public Information createReplyInformation() {
        try {
            // The new instance has default fields and the sentinel appeal ID, ready for parse.
            return new VersionUpInformation(mAppVersion);
        } catch (VersionUpInformationException e) {
        }
        return null;
    }

    /**
     * 更新画像URL取得
     *
     * @return 更新画像URL
     */
    @Nullable
    public String getAppUpdateImageUrl() {
        return mAppUpdateImageUrl;
    }

    /**
     * アプリ更新指示取得
     *
     * @return アプリ更新指示
     */
    public int getNeedAppUpdate() {
        return mNeedAppUpdate;
    }

    /**
     * お知らせ表示有効取得.
     *
     * @return お知らせ表示有効
     */
    public int getServiceAppealDisplayOn() {
        return mServiceAppealDisplayOn;
    }

    /**
     * お知らせID取得.
     *
     * @return お知らせID
     */
    public int getServiceAppealId() {
        return mServiceAppealId;
    }

    /**
     * お知らせ画像URL取得
     *
     * @return お知らせ画像URL
     */
    @Nullable
    public String getServiceAppealImageUrl() {
        return mServiceAppealImageUrl;
    }

    /**
     * HTTP Polling長期待開始時間取得
     *
     * @return HTTP Polling長期待開始時間
     */
    public int getTimePeriod() {
        return mTimePeriod;
    }

    @Override
    public Object parse(@NonNull HttpURLConnection httpConnection) throws IOException {

        mParseResult = false;

        // Only the appeal ID is reset here. If the same instance is parsed again and fails, the
        // other fields keep the earlier values.
        mServiceAppealId = SERVICE_APPEAL_ILLEGAL;

        VersionUpPojo pojo = null;
        InputStreamReader isr = null;
        try {
            int nHttpResponseCode = httpConnection.getResponseCode();
            mHttpResponseCode = nHttpResponseCode;
            isr = new InputStreamReader(httpConnection.getInputStream(), UTF_8);

            JsonReader reader = new JsonReader(isr);
            pojo = new Gson().fromJson(reader, VersionUpPojo.class);
            if (pojo != null) {
                // The response code is stored for any parsed body, even when it is not 0.
                mResponseCode = pojo.getResponseCode();
                // For example, with responseCode 3 nothing is copied and mParseResult stays false,
                // but the pojo is still returned.
                if (mResponseCode == 0) {
                    mNeedAppUpdate = pojo.getNeedAppUpdate();
                    mAppUpdateImageUrl = pojo.getAppUpdateImageUrl();
                    mTimePeriod = pojo.getTimePeriod();
                    mServiceAppealDisplayOn = pojo.getServiceAppealDisplayOn();
                    // The display flag must be read before this check. A flag of 1 with no
                    // serviceAppeal object keeps the ID at -1.
                    if (checkServiceAppealInformation() && pojo.getServiceAppeal() != null) {
                        mServiceAppealId = pojo.getServiceAppeal().getServiceAppealId();
                        mServiceAppealImageUrl = pojo.getServiceAppeal().getServiceAppealImageUrl();
                    }
                    mParseResult = true;
                }
            }
        } catch (IOException | RuntimeException e) {
            int key = TimerTextHelper.insert();
            // The failure is logged and rethrown, and the finally block still closes the reader.
            MascotLog.warning(TimerTextHelper.insert(key * 2 % key != 0
                    ? XorStringDecoder.lastIndexOf(3, "")
                    : "", 2109), e);
            throw e;
        } finally {
            if (isr != null) {
                isr.close();
            }
        }
        // Never returns null: callers get the pojo, or a plain Object when the body was empty.
        return (pojo == null) ? new Object() : pojo;
    }

    @NonNull
    @Override
    public Map<String, String> toParameterMap() {
        try {
            HashMap<String, String> parameterMap = new HashMap<>();
            // The map holds a single entry, the version given to the constructor.
            parameterMap.put(PARAM_APP_VERSION, mAppVersion);
            return parameterMap;
        } catch (VersionUpInformationException ignored) {
        }
        return null;
    }

    /**
     * リクエストパラメータの有無を返す。
     *
     * @return true = パラメータあり、false = パラメータなし
     */
    @Override
    public boolean hasRequestParameters() {
        return true;
    }

    /**
     * バージョンアップ画面通信処理用レスポンス情報クラス
     */
    public final static class VersionUpPojo {
        /**
         * Gson fills these fields by matching JSON keys to their names. A missing int key stays 0,
         * so a reply without responseCode passes the responseCode == 0 test in parse.
         */
        private int responseCode;
        private int needAppUpdate;
        private String appUpdateImageUrl;
        private int timePeriod;
        private int serviceAppealDisplayOn;
        private ServiceAppealPojo serviceAppeal;

        public String getAppUpdateImageUrl() {
            return appUpdateImageUrl;
        }

        public int getNeedAppUpdate() {
            return needAppUpdate;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public ServiceAppealPojo getServiceAppeal() {
            return serviceAppeal;
        }

        public int getServiceAppealDisplayOn() {
            return serviceAppealDisplayOn;
        }

        public int getTimePeriod() {
            return timePeriod;
        }
    }

    /**
     *  バージョンアップ画面通信処理用お知らせレスポンス情報クラス
     */
    public final static class ServiceAppealPojo {
        /**
         * A missing serviceAppealId key becomes 0, not SERVICE_APPEAL_ILLEGAL, once parse copies
         * it.
         */
        private int serviceAppealId;
        private String serviceAppealImageUrl;

        public int getServiceAppealId() {
            return serviceAppealId;
        }

        public String getServiceAppealImageUrl() {
            return serviceAppealImageUrl;
        }
    }
}
