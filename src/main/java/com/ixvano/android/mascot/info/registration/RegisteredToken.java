/*
 * Records which token has been saved, in encrypted form, in app preferences. setTokenRegistered
 * encrypts a token and stores it. isTokenRegistered decrypts the stored token and compares it with
 * a given one. clearRegisteredToken stores null. isTokenRegistered reports bad input and failed
 * reads or decryption by throwing RegisteredTokenException. The other two methods return false
 * instead, and log a warning only for bad input. Warning and exception texts are built from values
 * returned by XorStringDecoder.lastIndexOf and TimerTextHelper.insert.
 */
package com.ixvano.android.mascot.info.registration;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.crypt.CryptUtils;

/**
 * トークン保存クラス
 * 登録したトークンの保存と取得を行う
 *
 */

public class RegisteredToken {
    /** クラス名 */
    private static final String CLASS_NAME = "";

    /**
     * 登録済みトークンをクリアする
     *
     * @param context Application Context オブジェクト
     * @return クリアした場合はtrue
     */
    public static boolean clearRegisteredToken(Context context) {
        CharSequence[] target = null;
        int seed = 1;
        if (context == null) {
            final CharSequence[] messages = new CharSequence[2];
            String text = "";
            int keySource;
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                keySource = 256;
                firstIndex = 1;
            } else {
                keySource = 657;
                target = messages;
                firstIndex = 0;
            }
            // 657 / 164 is 4 in integer division (164 * 4 = 656), so key is 4 on the path that
            // sets keySource to 657.
            int key = keySource / 164;
            int modulus = XorStringDecoder.lastIndexOf();
            // The guard computes modulus * 3 % modulus, which is 0 for a nonzero modulus without
            // overflow (for example, 15 % 5 = 0), so the empty string is passed.
            String part = XorStringDecoder.lastIndexOf(key,
                    modulus * 3 % modulus != 0 ? XorStringDecoder.lastIndexOf(59, "") : "");
            int state;
            int nextIndex;
            String parseText;
            if (Integer.parseInt("") != 0) {
                state = 13;
                nextIndex = 0;
                parseText = "";
            } else {
                // Slot 0 takes the part built with key, and nextIndex moves on to slot 1.
                target[firstIndex] = part;
                parseText = "";
                nextIndex = 1;
                state = 6;
                target = messages;
            }
            int secondKey;
            if (state != 0) {
                secondKey = 123;
            } else {
                text = parseText;
                secondKey = 1;
                nextIndex = 1;
            }
            int multiplier;
            int divisor;
            if (Integer.parseInt(text) != 0) {
                multiplier = 1;
                divisor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                multiplier = 3;
                divisor = seed;
            }
            // Slot 1 is built with secondKey 123. With divisor equal to seed, seed * 3 % seed
            // selects the empty string when there is no overflow.
            target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
                    seed * multiplier % divisor != 0 ? XorStringDecoder.lastIndexOf(77, "") : "");
            MascotLog.warning(TextUtils.concat(messages).toString());
            return false;
        }
        // Storing null removes the saved token, so a later isTokenRegistered finds an empty value
        // and returns false. This write is not wrapped in a try, so a RuntimeException from it
        // reaches the caller.
        InformationPreferencesUtil.putRegisteredToken(context, null);
        return true;
    }

    /**
     * 登録済みトークン有無
     *
     * 指定トークンが登録済みか判断する
     *
     * @param context Application Context オブジェクト
     * @param token   判断材料となるトークン
     * @return 登録済みならtrue
     * @throws RegisteredTokenException 確認エラー
     */
    public static boolean isTokenRegistered(Context context, String token)
        throws RegisteredTokenException {
        // Invalid input is an error here rather than a false result, so callers can tell "not
        // registered" apart from "could not check".
        if (context == null || TextUtils.isEmpty(token)) {
            int seed;
            throw new RegisteredTokenException (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 3 % seed != 0 ? TimerTextHelper.insert("", 8) : "" , 3) );
        }

        String savedToken;
        try {
            // An empty stored value means no token is saved. That is a normal false result, not an
            // error.
            savedToken = InformationPreferencesUtil.getRegisteredToken(context);
            if (TextUtils.isEmpty(savedToken)) {
                return false;
            }

            // setTokenRegistered stores tokens encrypted, so the saved value is decrypted before
            // the comparison.
            savedToken = CryptUtils.decryptString(savedToken);
        } catch (RuntimeException e) {
            int seed;
            // Read and decryption failures are rethrown as the checked RegisteredTokenException.
            // The original exception is not attached as its cause.
            throw new RegisteredTokenException (TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(55, "") , 357) );
        }

        // TextUtils.equals compares by content. token is non-empty here, so a null from decryption
        // gives false.
        return TextUtils.equals(token, savedToken);
    }

    /**
     * 登録済みトークン保存実行
     *
     * 指定トークンを登録済みとして保存する
     *
     * @param context Application Context オブジェクト
     * @param token   保存するトークン
     * @return 保存成功時はtrue
     */
    public static boolean setTokenRegistered(Context context, String token) {
        int seed = 1;
        // A valid token is encrypted and stored. A RuntimeException from either step gives false
        // without any logging.
        if (context != null && !TextUtils.isEmpty(token)) {
            try {
                InformationPreferencesUtil.putRegisteredToken(context,CryptUtils.encryptString(token));
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        // This point is reached only for a missing context or an empty token. A two-slot warning
        // is assembled and logged, and the method ends with return false.
        final CharSequence[] messages = new CharSequence[2];
        int firstIndex;
        CharSequence[] target;
        int modulus;
        if (Integer.parseInt("") != 0) {
            firstIndex = 1;
            target = null;
            modulus = 1;
        } else {
            modulus = TimerTextHelper.insert();
            target = messages;
            firstIndex = 0;
        }
        String part;
        if (modulus * 5 % modulus != 0) {
            part = TimerTextHelper.insert("", 111);
        } else {
            part = "";
        }
        int state;
        String parseText;
        if (Integer.parseInt("") != 0) {
            state = 6;
            parseText = "";
        } else {
            part = TimerTextHelper.insert(part, 48);
            state = 13;
            parseText = "";
        }
        int nextIndex;
        if (state != 0) {
            target[firstIndex] = part;
            target = messages;
            parseText = "";
            nextIndex = 1;
        } else {
            nextIndex = 0;
        }
        int divisor;
        int multiplier;
        if (Integer.parseInt(parseText) != 0) {
            divisor = 1;
            multiplier = 1;
            nextIndex = 1;
        } else {
            seed = TimerTextHelper.insert();
            multiplier = 5;
            divisor = seed;
        }
        String secondPart;
        // With divisor equal to seed, seed * 5 % seed is 0 for a nonzero seed without overflow
        // (for example, 10 % 2 = 0), so secondPart stays empty.
        if (seed * multiplier % divisor == 0) {
            secondPart = "";
        } else {
            secondPart = TimerTextHelper.insert("", 100);
        }
        target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondPart, 221) : secondPart;
        MascotLog.warning(TextUtils.concat(messages).toString());
        return false;
    }

    /**
     * 登録済トークン確認エラー
     */
    public static class RegisteredTokenException extends Exception {
        /**
         * コンストラクタ
         *
         * @param message ログ用エラーメッセージ
         */
        public RegisteredTokenException(String message) {
            // The message is handed to Exception, so getMessage() returns it wherever the
            // exception is caught.
            super(message);
        }
    }
}
