/*
 * Encrypts byte arrays with a block cipher under the class's fixed key and a caller-supplied
 * initialisation vector, and creates random 16-byte vectors for that use. A caller normally gets a
 * vector from getIv and passes it to encrypt together with the plaintext. Both methods pair a
 * DcmLog.enter call with DcmLog.exit calls, building tags and messages through StringDecoder.
 * Checked crypto exceptions are logged and rethrown as the library's own exception types.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 暗号化クラス。
 *
 */
public class CryptManagerUtil {
    // 共通鍵
    private static final byte[] key = {};
    // アルゴリズム
    private static final String algorithm = "AES";
    // 初期ベクタ長
    private static final Integer ivLength = 16;
    private static final String reservedText = "";
    private static final String reservedValue = "";

    /**
     * 暗号化を実行するメソッド。
     *
     * @param toEnc 暗号化対象メッセージ
     * @param encIv 初期ベクタ
     * @return 暗号化したメッセージ
     * @throws IllegalParameterException 不正な引数
     * @throws OtherAbnormalityException 暗号化処理内での最慮失敗
     */
    public byte[] encrypt(byte[] toEnc,byte[] encIv) throws IllegalParameterException, OtherAbnormalityException {
        // The tag and message go to DcmLog.enter, and every way out of this method, each failure
        // branch included, calls DcmLog.exit first, so enter and exit stay paired in the log.
        String tag = StringDecoder.toString("", 259);
        String message = StringDecoder.toString("", 1121);
        DcmLog.enter(tag, message);
        // クラスの生成
        SecretKeySpec sksSpec = new SecretKeySpec(key,StringDecoder.toString("", 16));
        // The vector comes from the caller, normally from getIv; the same array must not be
        // changed until init has used it.
        IvParameterSpec iv = new IvParameterSpec(encIv);
        Cipher cipher = null;
        // Failures in getting the cipher or in init come from the setup, not from the caller's
        // data, so they are rethrown as OtherAbnormalityException.
        try {
            cipher = Cipher.getInstance(StringDecoder.toString("", 4));
        } catch (NoSuchAlgorithmException e) {
            DcmLog.error(StringDecoder.toString("", 3),
                    StringDecoder.toString("", 4),StringDecoder.toString("", -25), e);
            DcmLog.exit(StringDecoder.toString("", 153), StringDecoder.toString("", 465));
            throw new OtherAbnormalityException(e);
        } catch (NoSuchPaddingException e) {
            DcmLog.error(StringDecoder.toString("", 72),
                    StringDecoder.toString("", 15),StringDecoder.toString("", 207), e);
            DcmLog.exit(StringDecoder.toString("", 585), StringDecoder.toString("", 1767));
            throw new OtherAbnormalityException(e);
        }
        // Init checks the key and the vector against the cipher; a vector of the wrong length for
        // this cipher is rejected here as InvalidAlgorithmParameterException.
        try {
            // 暗号化時の処理
            cipher.init(Cipher.ENCRYPT_MODE, sksSpec, iv);
        } catch (InvalidKeyException e) {
            DcmLog.error(StringDecoder.toString("", 91),
                    StringDecoder.toString("", 203),StringDecoder.toString("", 5), e);
            DcmLog.exit(StringDecoder.toString("", 627), StringDecoder.toString("", 527));
            throw new OtherAbnormalityException(e);
        } catch (InvalidAlgorithmParameterException e) {
            DcmLog.error(StringDecoder.toString("", 5),
                    StringDecoder.toString("", -67),StringDecoder.toString("", 4), e);
            DcmLog.exit(StringDecoder.toString("", 3), StringDecoder.toString("", 5));
            throw new OtherAbnormalityException(e);
        }
        byte[] encrypted = null;
        // Failures in doFinal come from the input bytes, for example a length the padding cannot
        // handle, so they are reported as IllegalParameterException instead.
        try {
            encrypted = cipher.doFinal(toEnc);
        } catch (IllegalBlockSizeException e) {
            DcmLog.error(StringDecoder.toString("", 6),
                    StringDecoder.toString("", 4),StringDecoder.toString("", 27), e);
            DcmLog.exit(StringDecoder.toString("", 167), StringDecoder.toString("", 1479));
            throw new IllegalParameterException(e);
        } catch (BadPaddingException e) {
            DcmLog.error(StringDecoder.toString("", -55),
                    StringDecoder.toString("", -64),StringDecoder.toString("", 41), e);
            DcmLog.exit(StringDecoder.toString("", 1855), StringDecoder.toString("", 3));
            throw new IllegalParameterException(e);
        }
        DcmLog.exit(StringDecoder.toString("", -27),
                StringDecoder.toString("", 6));
        return encrypted;
    }

    /**
     * 初期ベクタを生成するメソッド。
     *
     * @return 初期ベクタ
     */
    public byte[] getIv() {
        String tag = StringDecoder.toString("", 9);
        String message = StringDecoder.toString("", 5);
        DcmLog.enter(tag, message);
        // ivLength sets both the array size and the loop bound below, so the two always agree.
        byte[] iv = new byte[ivLength];
        Random rnd = new SecureRandom();
        for (int i = 0; i < ivLength; i++) {
            // nextInt(256) gives 0 to 255, and the cast keeps the low 8 bits, so 200 becomes -56
            // and each byte value is equally likely.
            iv[i] = (byte) rnd.nextInt(256);
        }
        int branch;
        // The loop runs only after the array is filled and only reads it, so the debug output of
        // one line per byte leaves the returned vector unchanged.
        for (branch = 0; branch < ivLength; branch++) {
            DcmLog.debug(StringDecoder.toString("", 141),
                    StringDecoder.toString("", -83),String.format(StringDecoder.toString("", 71), iv[branch]));
        }
        DcmLog.exit(StringDecoder.toString("", 4),
                StringDecoder.toString("", -40));
        return iv;
    }
}
