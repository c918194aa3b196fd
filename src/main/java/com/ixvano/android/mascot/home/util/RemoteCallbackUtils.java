/*
 * Wraps the calls that send mascot move, show, capture and status notifications back to the host
 * app through IMinusOneCallback. Each wrapper returns at once on a null callback and catches
 * RemoteException by printing its stack trace, so a failed cross-process call never reaches the
 * caller. Only the capture wrapper reports the outcome, as a boolean.
 */
package com.ixvano.android.mascot.home.util;

import android.os.RemoteException;

import com.ixvano.android.homezozo.IMinusOneCallback;

/**
 * リモートコールバックまわりのユーティリティクラス。<br>
 */
public class RemoteCallbackUtils {

    /** ログスイッチ */
    private static final boolean DEBUG = false;

    /** デバッグログ用 クラス名 定数 */
    private static final String CLASS =
            "RemoteCallbackUtils";

    /**
     * The private constructor prevents instantiation, since the class offers only static helpers.
     */
    private RemoteCallbackUtils() {
    }


    // -- ここから安全性担保系static method群 -- //
    /**
     * アプリ本体へのコールバック通信。<br>
     * 移動通知。<br>
     * @param callback コールバックインタフェース実装
     * @param leftMarginPixel 左端からのマージン(仮想画素)
     * @param topMarginPixel  天面からのマージン(仮想画素)
     */
    public static void notifyMoveSafety(final IMinusOneCallback callback, final int leftMarginPixel, final int topMarginPixel) {
        if (callback == null) {
            return; // 普通はあり得ないケースだけど一応担保
        }
        try {
            // Both margins are forwarded unchanged; no range check is made here.
            callback.onMove(leftMarginPixel, topMarginPixel);
        } catch (RemoteException e) {
            // The exception is printed and swallowed, so the caller cannot tell that the move was
            // not delivered.
            e.printStackTrace();
        }
    }

    /**
     * アプリ本体へのコールバック通信。<br>
     * マスコットのリクエストを受け取ってしかるべきタイミングで出す通知。<br>
     * @param callback コールバックインタフェース実装
     */
    public static void notifyShowMinusOneSafety(final IMinusOneCallback callback) {
        if (callback == null) {
            return; // 普通はあり得ないケースだけど一応担保
        }
        try {
            callback.onShowMinusOne();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * アプリ本体へのコールバック通信。<br>
     * マスコットのキャプチャ変更リクエストを受け取ってしかるべきタイミングで出す通知。<br>
     * @param callback コールバックインタフェース実装
     * @param shapePosition シェイプ種別
     * @return RemoteException発生しなければtrue,でなければfalse
     */
    public static boolean notifyUpdateCaptureSafety(final IMinusOneCallback callback, final int shapePosition) {
        // result becomes true only after onRequestShowCapture returns normally; a null callback or
        // a RemoteException leaves it false.
        boolean result = false;
        if (callback == null) {
            return result; // 普通はあり得ないケースだけど一応担保
        }
        try {
            callback.onRequestShowCapture(shapePosition);
            result = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * アプリ本体へのコールバック通信。<br>
     * マスコットステータスの変更リクエストを受け取ってしかるべきタイミングで出す通知。<br>
     * @param callback コールバックインタフェース実装
     * @param pixelStateLeft 左端からのマージン(仮想画素)
     * @param pixelStateTop 天面からのマージン(仮想画素)
     */
    public static void notifyUpdateStatusSafety(final IMinusOneCallback callback, final int pixelStateLeft, final int pixelStateTop) {
        if (callback == null) {
            return; // 普通はあり得ないケースだけど一応担保
        }
        try {
            // Both pixel values pass straight to onUpdateMinusOneStatus without any adjustment.
            callback.onUpdateMinusOneStatus(pixelStateLeft, pixelStateTop);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
