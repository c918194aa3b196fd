/*
 * Computes a text rendering of a MessageDigest hash of a string, using an algorithm name that a
 * static initializer derives through StringDecoder and that setAlgorithmName may later replace.
 * The static getEncryptHash reads the shared static algorithmName on every call, so a change made
 * through any instance affects all later callers. Each call logs entry through DcmLog, digests the
 * string's bytes, formats each digest byte with a format string from StringDecoder and joins the
 * pieces, then logs exit. An unknown algorithm is logged and rethrown as
 * IllegalParameterException.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * ハッシュ値を計算するクラス
 *
 */
public class HashCryptManagerUtil {

    /**
     * 空文字
     */
    private static final String EMPTY_STRING = "";

    /**
     * 既定のハッシュアルゴリズム名
     */
    private static String defaultAlgorithm;

    /**
     * ハッシュアルゴリズム名<br>
     **/
    private static String algorithmName;

    static {
        // If an exception reaches the catch below, the assignments after it are skipped, so
        // defaultAlgorithm and algorithmName keep their initial null.
        try {
            // 難読化された文字列を復号する
            int checkValue = StringDecoder.getCheckValue();
            defaultAlgorithm = StringDecoder.toString(checkValue * 3 % checkValue != 0
                    ? StringSlicer.substring(77, "")
                    : "", -58);
            // algorithmName starts as a copy of the default and is the only one of the two that
            // getEncryptHash reads; defaultAlgorithm is not read again in this class.
            algorithmName = defaultAlgorithm;
        } catch (HashCryptManagerUtil$IOException ignored) {
        }
    }

    /**
     * ハッシュ値の計算処理.<br>
     *
     * @param sourceString
     *            ハッシュ値の元となる文字列
     * @return ハッシュ値
     **/
    public static String getEncryptHash(final String sourceString) throws IllegalParameterException {
        // 難読化された文字列を復号する
        int checkValue = StringDecoder.getCheckValue();
        String enterTag = checkValue * 2 % checkValue == 0 ? "" : StringDecoder.toString("", 22);
        if (Integer.parseInt("") == 0) {
            enterTag = StringDecoder.toString(enterTag, 60);
        }
        checkValue = StringDecoder.getCheckValue();
        String enterMessage = checkValue * 5 % checkValue == 0 ? "" : StringDecoder.toString("", 98);
        // Entry is logged before the null check, so it is written even for a null argument.
        DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterMessage, 5) : enterMessage);
        // A null source yields null rather than an exception, and neither a digest nor an exit log
        // happens on this path.
        if ( null == sourceString ) {
            return null;
        }
        MessageDigest messageDigest = null;
        byte[] hash = null;

        // A new MessageDigest is obtained on each call, so callers share no digest state; only the
        // static algorithmName is shared.
        try {
            // ハッシュアルゴリズムを設定する
            messageDigest = MessageDigest.getInstance(algorithmName);
            // ハッシュ値を計算
            messageDigest.update(sourceString.getBytes());
            StringBuffer result = Integer.parseInt("") != 0 ? null : new StringBuffer();
            // digest() completes the hash of the bytes given to update, which String.getBytes()
            // produced in the platform default charset, so the same text can hash differently
            // where that charset differs.
            hash = messageDigest.digest();
            for (byte byteVal : hash) {
                int formatCheckValue = StringDecoder.getCheckValue();
                // byteVal & 0xff widens the signed byte to an int in 0..255, so a byte of -1 is
                // formatted as 255 rather than -1; Locale.US keeps the formatted digits
                // independent of the device locale.
                result.append(String.format(Locale.US, StringDecoder.toString(formatCheckValue * 3 % formatCheckValue == 0 ? "" : StringDecoder.toString("", 41), -74), byteVal & 0xff));
            }
            checkValue = StringDecoder.getCheckValue();
            String exitTag = checkValue * 2 % checkValue == 0 ? "" : StringDecoder.toString("", 64);
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.toString(exitTag, -53);
            }
            checkValue = StringDecoder.getCheckValue();
            String exitMessage = checkValue * 5 % checkValue != 0 ? StringSlicer.substring(110, "") : "";
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(exitMessage, 169) : exitMessage);
            // The result is the per-byte pieces joined in digest order.
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            // ハッシュアルゴリズムが取得できない場合、例外を返す
            checkValue = StringDecoder.getCheckValue();
            String errorTag = checkValue * 4 % checkValue == 0 ? "" : StringSlicer.substring(103, "");
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.toString(errorTag, 4);
            }
            checkValue = StringDecoder.getCheckValue();
            String errorMethod = checkValue * 5 % checkValue != 0 ? StringDecoder.toString("", 43) : "";
            if (Integer.parseInt("") == 0) {
                errorMethod = StringDecoder.toString(errorMethod, 225);
            }
            checkValue = StringDecoder.getCheckValue();
            String errorMessage = checkValue * 3 % checkValue != 0 ? StringDecoder.toString("", 121) : "";
            if (Integer.parseInt("") == 0) {
                errorMessage = StringDecoder.toString(errorMessage, 867);
            }
            // The failure is logged together with the original exception before the exit log, so
            // the cause appears in the log as well as in the thrown wrapper.
            DcmLog.error(errorTag, errorMethod, errorMessage, e);
            int exitCheckValue = 1;
            int multiplier = 1;
            if (Integer.parseInt("") == 0) {
                exitCheckValue = StringDecoder.getCheckValue();
                multiplier = 3;
            }
            String exitTag = exitCheckValue * multiplier % exitCheckValue != 0 ? StringSlicer.substring(116, "") : "";
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.toString(exitTag, 43);
            }
            checkValue = StringDecoder.getCheckValue();
            String exitMessage = checkValue * 3 % checkValue != 0 ? StringDecoder.toString("", 44) : "";
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(exitMessage, 96) : exitMessage);
            // The checked NoSuchAlgorithmException is wrapped, so callers only need to handle
            // IllegalParameterException.
            throw new IllegalParameterException(e);
        }
    }

    /**
     * ハッシュアルゴリズムを組み込む<br>
     *
     * @param algorithm
     *            ハッシュアルゴリズム名
     */
    public void setAlgorithmName(final String algorithm) {
        // An instance method writes the static field, so the new name applies to every later
        // getEncryptHash call in the process, and it is checked only when
        // MessageDigest.getInstance next runs.
        algorithmName = algorithm;
    }
}
