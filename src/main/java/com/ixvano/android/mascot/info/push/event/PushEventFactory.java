/*
 * Base for factories that turn a push notification's string map into a PushEvent subtype.
 * Subclasses implement create, and the checks here test a key for presence, a non-empty value, an
 * exact value length, an integer range or membership in PushEvent.DMRING_FORMATS. verify combines
 * them: it rejects a null map with a logged warning, then requires two keys whose values are 9 and
 * 17 characters long. The key names and the log text are built at run time by
 * TimerTextHelper.decode and XorStringDecoder.decode. No state is kept between calls, so the
 * checks can run in any order.
 */
package com.ixvano.android.mascot.info.push.event;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * 通知イベントを生成するための抽象クラス
 */
public abstract class PushEventFactory<T extends PushEvent> {

    private static final String CLASS_NAME = "";

    /**
     * 通知データからPushEventインスタンスを生成する
     *
     * @param params 通知データ
     *
     * @return PushEventインスタンス
     */
    public abstract T create(Map<String, String> params);

    /**
     * 任意パラメータをチェックします（キーが無い場合は有効、ある場合は空でなければ有効）
     *
     * @param params 通知データ
     * @param param  チェックするキー
     * @return true:有効 false:無効
     */
    public static boolean isValidOptionalParam(Map<String, String> params, String param) {
        try {
            // A null map counts as invalid even though the key itself is optional.
            if (params == null) {
                return false;
            }
            // A present key with an empty string value is invalid and an absent key passes, so an
            // empty map gives true while a map holding the key with "" gives false.
            if (params.containsKey(param) && params.get(param).length() <= 0) {
                return false;
            }
            return true;
        } catch (PushEventFactoryException e) {
            return false;
        }
    }

    /**
     * 必須パラメータをチェックします（キーがあり、値が空でなければ有効）
     *
     * @param params 通知データ
     * @param param  チェックするキー
     * @return true:有効 false:無効
     */
    public static boolean isValidRequiredParam(Map<String, String> params, String param) {
        // Short-circuit order keeps get from running on a null map or a missing key.
        return params != null && params.containsKey(param) && params.get(param).length() > 0;
    }

    /**
     * 任意パラメータをチェックします（キーが無い場合は有効、ある場合は指定の文字列長なら有効）
     *
     * @param params 通知データ
     * @param param  チェックするキー
     * @param length 期待する文字列長
     * @return true:有効 false:無効
     */
    public static boolean isValidOptionalParam(Map<String, String> params, String param, int length) {
        // && binds before ||, so this reads (map present and key absent) or (map present and value
        // length equals length); with length 3 a missing key or "abc" passes and "ab" fails.
        return params != null && !params.containsKey(param)
                || params != null && params.get(param).length() == length;
    }

    /**
     * 必須パラメータをチェックします（キーがあり、指定の文字列長なら有効）
     *
     * @param params 通知データ
     * @param param  チェックするキー
     * @param length 期待する文字列長
     * @return true:有効 false:無効
     */
    public static boolean isValidRequiredParam(Map<String, String> params, String param, int length) {
        // Unlike the optional form, a missing key fails here.
        if (params != null && params.containsKey(param) && params.get(param).length() == length) {
            return true;
        }
        return false;
    }

    /**
     * 削除時間が有効な範囲(1〜1440)の数値かをチェックします
     *
     * @param delTime 文字列
     * @return true:有効 false:無効
     */
    public boolean isValidFormatDelTime(String delTime) {
        try {
            // Bounds are inclusive: "1" and "1440" pass, while "0", "1441" and non-numeric text
            // fail.
            return isValidRange(1, 1440, delTime);
        } catch (PushEventFactoryException e) {
            return false;
        }
    }

    /**
     * 呼び出し音のフォーマットが定義済みのものかをチェックします。
     *
     * @param dmRing 文字列
     * @return true:有効 false:無効
     */
    public boolean isValidFormatDmRing(String dmRing) {

        try {
            return PushEvent.DMRING_FORMATS.contains(dmRing);
        } catch (PushEventFactoryException e) {
            return false;
        }
    }

    /**
     * 文字列を数値に変換し、最少値以上最大値以下かをチェックします
     *
     * @param min 最少値
     * @param max 最大値
     * @param num 文字列
     * @return true:有効 false:無効
     */
    public boolean isValidRange(int min, int max, String num) {
        try {
            // parseInt throws NumberFormatException for null, empty, space-padded or
            // out-of-int-range text, and all of these end as false; a leading "+" or "-" is
            // accepted.
            int value = Integer.parseInt(num);
            if (value >= min && value <= max) {
                return true;
            }
        } catch (NumberFormatException e) {
            // 数値でない場合は無効
        }
        return false;
    }

    /**
     * Returns true only when the map is non-null and both keys hold values of exactly 9 and 17
     * characters. The first failing check returns false without logging, and only the null-map
     * case writes a warning.
     */
    public boolean verify(Context context, Map<String, String> params) {
        // バリデーションチェック
        if (params == null) {
            int headerSeed = TimerTextHelper.seed();
            String header = TimerTextHelper.decode(headerSeed * 3 % headerSeed == 0 ? ""
                    : TimerTextHelper.decode("", 84), 6);
            int detailSeed = TimerTextHelper.seed();
            String detail = TimerTextHelper.decode(detailSeed * 4 % detailSeed == 0 ? ""
                    : XorStringDecoder.decode(26, ""), 14);
            MascotLog.warning(TextUtils.concat(header, detail).toString());
            return false;
        }
        int firstSeed = TimerTextHelper.seed();
        if (!isValidRequiredParam(params, TimerTextHelper.decode(firstSeed * 4 % firstSeed == 0 ? ""
                : XorStringDecoder.decode(57, ""), -54), 9)) {
            return false;
        }
        int secondSeed = TimerTextHelper.seed();
        if (!isValidRequiredParam(params, TimerTextHelper.decode(secondSeed * 5 % secondSeed == 0 ? ""
                : TimerTextHelper.decode("", 73), 3), 17)) {
            return false;
        }
        return true;
    }
}
