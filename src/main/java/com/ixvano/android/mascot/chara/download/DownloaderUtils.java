/*
 * Shared static state and helpers for the download code: a cancel flag and a stop flag that are
 * set and read without locking, the live HTTP or HTTPS connection kept so a cancel request can
 * disconnect it, saved TLS settings, a check that received bytes start with the ZIP local header
 * signature, and removal of a posted notification. setConnection must be given the open connection
 * before cancelConnection can close it. The intent action and extra-name constants are built once,
 * in the static initializer, from XorStringDecoder calls when the class loads.
 */
package com.ixvano.android.mascot.chara.download;

import android.app.NotificationManager;
import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * ダウンロード機能ツール群
 *
 * <p>ダウンロード管理機能で共通で使用するツール群
 */
public final class DownloaderUtils {
    private static final String CLASS = "";

    /** HTTPコネクションの取得*/
    private static HttpURLConnection sHttpConnection;

    /** HTTPSコネクションの取得*/
    private static HttpsURLConnection sHttpsConnection;

    /** タスクキャンセルフラグ*/
    private static boolean sCancelFlg = false;

    /** 停止フラグ*/
    private static boolean sStopFlg = false;

    /** 同期*/
    private static Object sLock = new Object();

    /** デフォルトファクトリ*/
    private static SSLSocketFactory sDefaultSocketFactory;

    /** デフォルトベリファイ*/
    private static HostnameVerifier sDefaultVerifier;

    /** BYTE配列のサイズ設定値(1つ目の要素)*/
    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_ONE = 0;

    /** BYTE配列のサイズ設定値(2つ目の要素)*/
    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_TWO = 1;

    /** BYTE配列のサイズ設定値(3つ目の要素)*/
    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_THREE = 2;

    /** BYTE配列のサイズ設定値(4つ目の要素)*/
    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_FOUR = 3;

    /** ZIPファイル判定データ(1つ目)*/
    private static final byte MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_ONE = 0x50;

    /** ZIPファイル判定データ(2つ目)*/
    private static final byte MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_TWO = 0x4b;

    /** ZIPファイル判定データ(3つ目)*/
    private static final byte MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_THREE = 0x03;

    /** ZIPファイル判定データ(4つ目)*/
    private static final byte MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_FOUR = 0x04;

    /**
     * DownloaderUtilsコンストラクタ
     *
     * UtilsのためprivateのNull-Constractor
     */
    private DownloaderUtils() {
    }

    /**
     * setCancelFlgメソッド
     *
     * <P>キャンセルフラグへの代入時に同期化処理は行わない。
     *
     * @param cancelFlg false:キャンセル選択なし
     *                   true:キャンセル選択あり
     */
    public static void setCancelFlg(final boolean cancelFlg) {
        // Neither synchronized nor volatile, so a download thread polling getCancelFlg may briefly
        // still see the old value.
        DownloaderUtils.sCancelFlg = cancelFlg;
    }

    /**
     * getCancelFlgメソッド
     *
     * <P>キャンセルフラグの結果の同期化処理は行わない
     *
     * @return false:キャンセル選択なし
     *         true:キャンセル選択あり
     */
    public static boolean getCancelFlg() {
        return DownloaderUtils.sCancelFlg;
    }

    /**
     * getStopFlgメソッド
     *
     * <P>停止フラグのチェックは同期化しない
     *
     * @return false:停止未オーダー true:停止オーダーあり
     */
    public static boolean getStopFlg() {
        return DownloaderUtils.sStopFlg;
    }

    /**
     * setStopFlgメソッド
     *
     * <P>停止フラグの代入は同期化しない
     *
     * @param stopFlg false:停止未オーダ true:停止オーダあり
     */
    public static void setStopFlg(final boolean stopFlg) {
        DownloaderUtils.sStopFlg = stopFlg;
    }

    /** Keeps the verifier that the certificate dialog chose for the restarted download. */
    public static void setDefaultVerifier(final HostnameVerifier verifier) {
        sDefaultVerifier = verifier;
    }

    /** Keeps the socket factory that the certificate dialog chose for the restarted download. */
    public static void setDefaultSocketFactory(final SSLSocketFactory factory) {
        sDefaultSocketFactory = factory;
    }

    /**
     * setConnectionメソッド
     * キャンセル指示時にdisconnectできるよう、接続中のConnectionを
     * 当該Objectがグローバルに保持する
     *
     * @param isHttp HttpURLConnectionが使用されているか
     * @param connection 接続中のコネクション
     * @param httpsConnection 接続中のSSLコネクション
     */
    public static void setConnection(final boolean isHttp,
                                     final HttpURLConnection connection,
                                     final HttpsURLConnection httpsConnection) {
        // Only one of the two fields is replaced per call, and the other keeps whatever it last
        // held.
        synchronized (sLock) {
            if (isHttp) {
                sHttpConnection = connection;
            } else {
                sHttpsConnection = httpsConnection;
            }
        }
    }

    /**
     * cancelConnectionメソッド
     *
     * <p>キャンセル指示時に、当該Objectがグローバルに保持するConnectionの
     * 情報からdisconnectする
     */
    public static void cancelConnection() {
        // Holding the same lock as setConnection keeps the fields from being swapped while a
        // disconnect is in progress.
        synchronized (sLock) {
            // When both fields are non-null, only the HTTP connection is disconnected; when both
            // are null, nothing happens. The fields are not cleared afterwards, so a later cancel
            // disconnects the same object again.
            if (null != sHttpConnection) {
                sHttpConnection.disconnect();
            } else if (null != sHttpsConnection) {
                sHttpsConnection.disconnect();
            } else {
                // do nothing
            }
        }
    }

    /**
     * isZipFile
     *
     * ZIPファイルであるか判定を行う。
     * ZIPファイルはファイル先頭が{0x50, 0x4b, 0x03, 0x04}であること
     *
     * @param pData 受信データ
     *
     * @return ture：Zipファイル
     *          false：Zipファイル以外
     */
    public static boolean isZipFile(final byte[] pData) {
        // Rejects null and arrays shorter than four bytes: the bound constant is 3, so a length of
        // 3 returns false while a length of 4 goes on to the byte check.
        if (null == pData || pData.length <= MASCOT_BYTEARRAY_BUFFER_ELEMENT_FOUR) {
            return false;
        }

        // Compares bytes 0 to 3 in order, so data beginning 0x50 0x4b 0x03 0x04 returns true,
        // while 0x50 0x4b 0x05 0x06 returns false at the third byte.
        if (MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_ONE == pData[MASCOT_BYTEARRAY_BUFFER_ELEMENT_ONE]
                && MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_TWO == pData[MASCOT_BYTEARRAY_BUFFER_ELEMENT_TWO]
                && MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_THREE == pData[MASCOT_BYTEARRAY_BUFFER_ELEMENT_THREE]
                && MASCOT_DOWNLOAD_ZIPDATA_HEADDATA_FOUR == pData[MASCOT_BYTEARRAY_BUFFER_ELEMENT_FOUR]) {
            return true;
        }

        return false;
    }

    /**
     * clearNotification
     *
     * 通知バーを一旦非表示化
     *
     * @param context アプリケーションコンテキスト
     * @param id 保持している通知ID
     */
    public static void clearNotification(final Context context, final int id) {
        // Any exception from the lookup, the cast or the cancel, such as a null context or a null
        // service, is swallowed, so the caller is never told the notification stayed.
        try {
            // The service name passed to getSystemService comes from XorStringDecoder, and its
            // second argument is chosen by a test on this returned seed.
            int seed = XorStringDecoder.lastIndexOf();
            NotificationManager mgr = (NotificationManager) context
                    .getSystemService(XorStringDecoder.lastIndexOf(73,
                            seed * 3 % seed != 0 ? TimerTextHelper.insert("", 37) : ""));
            // NotificationManager.cancel(int) removes only the notification posted with this id
            // and no tag.
            mgr.cancel(id);

        } catch (Exception e) {
            //do nothing
        }
    }

    /** アクション */
    public static final String ACTION_DOWNLOAD;

    /** ダウンロード成功アクション */
    public static final String DOWNLOAD_SUCCESS;

    /** ダウンロード失敗アクション */
    public static final String DOWNLOAD_FAILED;

    /** キャンセルアクション */
    public static final String ACTION_CANCEL;

    /** 追加パラメータ名：ファイル名 */
    public static final String INTENT_EXTRA_FILE_NAME;

    /** 追加パラメータ名：CFDID */
    public static final String INTENT_EXTRA_CFDID;

    static {
        // Each constant takes a fresh seed from XorStringDecoder.lastIndexOf() and one decoder
        // call with its own fixed first argument, with the second argument chosen by a test on
        // that seed. This block runs once at class load, so an exception here becomes an
        // ExceptionInInitializerError and every later use of DownloaderUtils fails.
        int seed = XorStringDecoder.lastIndexOf();
        ACTION_DOWNLOAD = XorStringDecoder
                .lastIndexOf(40, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(51, ""));
        int seed1 = XorStringDecoder.lastIndexOf();
        DOWNLOAD_SUCCESS = XorStringDecoder
                .lastIndexOf(893, seed1 * 5 % seed1 != 0 ? TimerTextHelper.insert("", 105) : "");
        int seed2 = XorStringDecoder.lastIndexOf();
        DOWNLOAD_FAILED = XorStringDecoder
                .lastIndexOf(54, seed2 * 3 % seed2 == 0 ? "" : TimerTextHelper.insert("", 35));
        int seed3 = XorStringDecoder.lastIndexOf();
        ACTION_CANCEL = XorStringDecoder
                .lastIndexOf(8, seed3 * 2 % seed3 != 0 ? XorStringDecoder.lastIndexOf(123, "") : "");
        int seed4 = XorStringDecoder.lastIndexOf();
        INTENT_EXTRA_FILE_NAME = XorStringDecoder
                .lastIndexOf(106, seed4 * 2 % seed4 != 0 ? TimerTextHelper.insert("", 87) : "");
        int seed5 = XorStringDecoder.lastIndexOf();
        INTENT_EXTRA_CFDID = XorStringDecoder
                .lastIndexOf(5, seed5 * 5 % seed5 != 0 ? TimerTextHelper.insert("", 73) : "");
    }
}
