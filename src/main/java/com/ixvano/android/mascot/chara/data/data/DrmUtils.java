/*
 * Provides static helpers for key material and encryption: random hex values, a digest-based
 * temporary key, several fixed keys built from embedded hex strings, chunked Cipher encryption and
 * decryption, a timestamp string, and int/byte conversions. The fixed keys share one pipeline: a
 * decoded string goes through expandBits, is rearranged by a block method, is cut into 8-character
 * bit strings, and each piece is parsed in radix 2. encryptVal and decryptVal both take their key
 * from getKey and their transformation name from a decode call made at call time. Nearly every
 * method branches on whether MASCOT_BYTEARRAY_BUFFER parses to zero; only the zero branch runs the
 * full computation. The class keeps no mutable state.
 */
package com.ixvano.android.mascot.chara.data.data;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * DRM関係の共通処理を提供します。
 */
public final class DrmUtils {

    /**
     * privateコンストラクタ.
     */
    private DrmUtils() {
        // The class holds only static members, so the private constructor keeps it from being
        // instantiated from outside.
        super();
    }

    /**
     * 共通処理を提供します。<BR>.
     * 64bitのランダム値を作成します。
     * @return 16進数文字列で表した64bitのランダム値、失敗時はnull
     */
    public static String createRandomValue() {
        try {
            SecureRandom rd;
            byte[] randomValue;
            // Only when MASCOT_BYTEARRAY_BUFFER parses to zero are the generator and an 8-byte
            // buffer created; otherwise both stay null.
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                rd = new SecureRandom();
                randomValue = new byte[MASCOT_MAKE_NUMBER_BUFFER_SIZE];
            } else {
                rd = null;
                randomValue = null;
            }
            
            // The same zero check guards the fill, so bytes are drawn only from the generator
            // created above.
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                rd.nextBytes(randomValue);
            } else {
                randomValue = null;
            }

            StringBuilder sb = new StringBuilder();
            // If randomValue is null here, reading its length throws, and the catch below logs and
            // the method falls through to return null.
            for (int idx = 0; idx < randomValue.length; idx++) {
                // Masking with 0xFF turns a signed byte into 0–255; values under 16 get a leading
                // zero so every byte gives two characters. For example, byte -1 becomes 255 and
                // gives "ff", and byte 10 gives "0a", so 8 bytes always give 16 hex characters.
                int intVal = randomValue[idx] & MASCOT_MAKE_HEX_NUMBER;
                if (intVal < MASCOT_MAKE_HEX_MAX) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(intVal));
            }
            return sb.toString();
        } catch (Exception exception) {
            // Any exception above is logged through MascotLog.error with a decoded message, after
            // which control reaches the final return null.
            int seed = TimerTextHelper.seed();
            String message = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 41) : "";
            MascotLog.error(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)
                    ? TimerTextHelper.decode(message, 221) : message, exception);
        }
        return null;
    }

    /**
     * 仮鍵を生成してMessageDigestのダイジェストで返します。<BR>.
     * @param userId ユーザID
     * @param ip アドレス
     * @param randamVal ランダム値
     * @return 仮鍵、失敗時はnull
     */
    public static byte[] createTemporaryKey(String userId, String ip, String randamVal) {
        // The digest is fed userId, ip and randamVal in that order, so swapping arguments or
        // reordering the updates gives a different key. Each string is turned into bytes with a
        // charset name decoded at call time.
        try {
            int seed = TimerTextHelper.seed();
            // The digest algorithm name comes from a decode call, so its output length depends on
            // the algorithm that name resolves to.
            MessageDigest md = MessageDigest.getInstance(TimerTextHelper.decode(seed * 4 % seed == 0
                    ? "" : XorStringDecoder.decode(44, ""), 441));

            seed = TimerTextHelper.seed();
            md.update(userId.getBytes(TimerTextHelper.decode(seed * 3 % seed != 0
                    ? XorStringDecoder.decode(91, "") : "", 16)));
            seed = TimerTextHelper.seed();
            md.update(ip.getBytes(TimerTextHelper.decode(seed * 3 % seed == 0
                    ? "" : XorStringDecoder.decode(109, ""), -59)));
            seed = TimerTextHelper.seed();
            md.update(randamVal.getBytes(TimerTextHelper.decode(seed * 2 % seed == 0
                    ? "" : TimerTextHelper.decode("", 46), 6)));

            // digest() completes the hash over all three updates and resets the MessageDigest.
            return md.digest();
        } catch (Exception exception) {
            int seed = TimerTextHelper.seed();
            String message = seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(103, "");
            MascotLog.error(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)
                    ? TimerTextHelper.decode(message, -41) : message, exception);
            return null;
        }
    }

    public static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_FOUR_FILE = 0xb;
    
    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_FOUR = 3;

    public static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_TWO_FILE = 0x9;

    public static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_THREE_FILE = 0xa;

    /**
     * 16進数の基数.
     */
    private static final int MASCOT_MAKE_HEX_MAX = 16;

    /**
     * 暗号化・復号で一度に処理するバイト数.
     */
    private static final int MASCOT_BUFFER_CHANGE_SIZE = 8192;

    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_TWO = 1;

    public static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_ONE_FILE = 0x8;

    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_ONE = 0;

    /**
     * バイト値を0～255の値にするマスク.
     */
    private static final int MASCOT_MAKE_HEX_NUMBER = 0xFF;

    private static final int MASCOT_MAX_BUFFER_SIZE = 24;

    /**
     * 1バイトを表すビット文字列の長さ.
     */
    private static final int MASCOT_WRITE_BUFFER_SIZE = 8;

    private static final int MASCOT_BUFFER_MIN_SIZE = 27;

    private static final int MASCOT_BYTE_MAX_BUFFER_SIZE = 64;

    private static final int MASCOT_CENTER_BUFFER_SIZE = 25;

    private static final int MASCOT_BYTE_MIN_BUFFER_SIZE = 32;

    /** クラスタグ.*/
    private static final String CLASS_TAG = "";

    /**
     * Four bytes per int. It sizes the arrays in toByteArray and the loop in toInt, and 4 × 4
     * gives the 16 entries in splitIntoKeys.
     */
    private static final int MASCOT_BYTEARRAY_BUFFER_SIZE = 4;

    /**
     * Every method parses this with Integer.parseInt. Whether the result is zero selects between
     * the full computation and the null or placeholder branches.
     */
    private static final String MASCOT_BYTEARRAY_BUFFER = "";

    /**
     * 登録鍵のバイト数.
     */
    private static final int MASCOT_BYTE_BUFFER_SIZE = 100;
    
    /**
     * Number of random bytes in createRandomValue; each gives two hex characters.
     */
    private static final int MASCOT_MAKE_NUMBER_BUFFER_SIZE = 8;

    private static final int MASCOT_NUMBER_DIGITS_CHARACTERS = 10;

    /**
     * Used as a 16-bit shift in toByteArray so that the second byte receives bits 16–23.
     */
    private static final int MASCOT_READ_BUFFER_SIZE = 16;

    private static final int MASCOT_BYTEARRAY_BUFFER_ELEMENT_THREE = 2;

    /**
     * 鍵のバイト数.
     */
    private static final int MASCOT_BUFFER_SIZE = 16;

    private static final String MASCOT_BYTEARRAY_BUFFER3 = "";

    private static final String MASCOT_BYTEARRAY_BUFFER2 = "";

    /**
     * 共通処理を提供します。<BR>.
     * 埋め込まれた文字列をビット列に展開し、8ビットずつの値を並べた登録鍵を返します。<BR>
     * @return 100バイトの登録鍵
     */
    public static byte[] getRegisterKey() {
        // result stays null if a DrmUtilsException is caught below.
        byte[] result = null;
        try {
            int seed;
            int decodeKey;
            if (0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                seed = 1;
                decodeKey = 1;
            } else {
                seed = XorStringDecoder.seed();
                decodeKey = 6;
            }
            // The decoded str only reaches decodeRegisterBlock, which expands its own embedded
            // data and touches strText only through equals, so str's content does not change the
            // key.
            String str = XorStringDecoder.decode(decodeKey,
                    seed * 3 % seed != 0 ? XorStringDecoder.decode(48, "") : "");
            String[] tmpTxt = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? decodeRegisterBlock(str) : null;
            // Holds 100 bytes, which matches the 100 bit strings produced by splitBytes.
            byte[] key = new byte[0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? MASCOT_BYTE_BUFFER_SIZE : 0];
            // Each 8-character bit string is parsed in radix 2 and narrowed to a byte. For
            // example, "11000001" parses to 193 and is stored as -63.
            for (int idx = 0; idx < tmpTxt.length; idx++) {
                key[idx] = (byte) Integer.parseInt(tmpTxt[idx], 2);
            }
            result = key;
        } catch (DrmUtilsException exception) {
            // 例外発生時、nullを返却します
        }
        return result;
    }

    /**
     * 共通処理を提供します。<BR>.
     * 埋め込まれた文字列をビット列に展開し、8ビットずつの値を並べた解除鍵を返します。<BR>
     * @return 16バイトの解除鍵
     */
    public static byte[] removeRegisterKey() {
        // 展開したビット列から16byteの配列を作成します。
        int seed;
        int decodeKey;
        if (0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
            seed = 1;
            decodeKey = 1;
        } else {
            seed = XorStringDecoder.seed();
            decodeKey = 3;
        }
        // Unlike getRegisterKey, the decoded str here is the hex input that decodeRemoveBlock
        // expands, so its content decides the key bits.
        String str = XorStringDecoder.decode(decodeKey,
                seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(21, ""));
        String[] tmpTxt = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? decodeRemoveBlock(str) : null;
        // Holds 16 bytes, which matches the 16 pieces returned by splitIntoKeys.
        byte[] key = new byte[0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? MASCOT_BUFFER_SIZE : 0];
        for (int idx = 0; idx < tmpTxt.length; idx++) {
            key[idx] = (byte) Integer.parseInt(tmpTxt[idx], 2);
        }

        return key;
    }

    /**
     * 暗号化・復号に使用する鍵を生成する処理.
     * 
     * @return 鍵
     */
    private static Key getKey() {
        try {
            // The key is 16 bytes, each being its index masked with 0x1B. Indices 0–15 give
            // 0,1,2,3,0,1,2,3,8,9,10,11,8,9,10,11, so the key is the same on every call.
            byte[] csby = new byte[MASCOT_BUFFER_SIZE];
            for (int idx = 0; idx < MASCOT_BUFFER_SIZE; idx++) {
                csby[idx] = (byte) (idx & 0x1B);
            }
            int seed = XorStringDecoder.seed();
            // The algorithm name for SecretKeySpec comes from a decode call. encryptVal and
            // decryptVal both use this key, so their keys match.
            return new SecretKeySpec(csby, XorStringDecoder.decode(92,
                    seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 73)));
        } catch (DrmUtilsException exception) {
            return null;
        }
    }

    /**
     * 共通処理を提供します。<BR>.
     * 埋め込まれた文字列をビット列に展開し、8ビットずつの値を並べた登録用の鍵を返します。<BR>
     * @return 16バイトの鍵
     */
    public static byte[] setRegisterKey() {
        int seed;
        int decodeKey;
        if (0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
            seed = 1;
            decodeKey = 1;
        } else {
            seed = XorStringDecoder.seed();
            decodeKey = -36;
        }
        // The decoded string is expanded from a 0 bit by encodeRegisterBlock, which repeats its
        // first 64 bits. As a result, bytes 8–15 of the returned key equal bytes 0–7.
        String str = XorStringDecoder.decode(decodeKey,
                seed * 4 % seed != 0 ? XorStringDecoder.decode(65, "") : "");
        String[] tmpTxt = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? encodeRegisterBlock(str) : null;
        byte[] key = new byte[0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? MASCOT_BUFFER_SIZE : 0];
        for (int idx = 0; idx < tmpTxt.length; idx++) {
            key[idx] = (byte) Integer.parseInt(tmpTxt[idx], 2);
        }
        return key;
    }

    /**
     * 暗号化処理.
     * 
     * <ul>
     *  <li>空チェックを行う。</li>
     *  <li>暗号処理後のバイトを作成する。</li>
     * </ul>
     * 
     * @param byteList 暗号化対象のバイト列
     * @return 形成された暗号列、対象が空または暗号を取得できない場合はnull
     */
    public static byte[] encryptVal(byte[] byteList) {
        Cipher ci = null;

        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(43, ""), 1029);
        // Null or empty input returns null before any key or cipher work.
        if (byteList == null || byteList.length == 0) {
            return null;
        }
        Key key = getKey();

        try {
            seed = TimerTextHelper.seed();
            // The transformation name is decoded at call time. If it cannot be resolved, the
            // exception is swallowed, ci stays null, and the check below returns null.
            ci = Cipher.getInstance(TimerTextHelper.decode(seed * 2 % seed != 0
                    ? XorStringDecoder.decode(63, "") : "", 391));
            ci.init(Cipher.ENCRYPT_MODE, key);

        } catch (NoSuchAlgorithmException nsae) {
            // 取得できない場合はそのまま続行します
        } catch (NoSuchPaddingException nspe) {
            // 取得できない場合はそのまま続行します
        } catch (InvalidKeyException ike) {
            // 初期化できない場合はそのまま続行します
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int totalByte = byteList.length;

        // Checked after the stream is created but before any write, so a missing cipher gives null
        // rather than an empty array.
        if (ci == null) {
            return null;
        }

        try {
            // Input is processed in 8192-byte chunks. While at least 8192 bytes remain, a chunk
            // goes through update; when fewer remain, they go through doFinal. For example, 20000
            // bytes give updates at offsets 0 and 8192 and a doFinal at 16384 for 3616 bytes.
            for (int i = 0; i < byteList.length; i += MASCOT_BUFFER_CHANGE_SIZE) {
                if (totalByte - i < MASCOT_BUFFER_CHANGE_SIZE) {
                    baos.write(ci.doFinal(byteList, i, totalByte - i));
                } else {
                    baos.write(ci.update(byteList, i, MASCOT_BUFFER_CHANGE_SIZE));
                }
            }
        } catch (IOException ioe) {
            // DRM処理が失敗です
        } catch (BadPaddingException bpe) {
            // DRM処理が失敗です
        } catch (IllegalBlockSizeException ibse) {
            // DRM処理が失敗です
        }
        return baos.toByteArray();
    }

    /**
     * 暗号復号処理.
     * 
     * <ul>
     *  <li>暗号の復号処理を行う</li>
     *  <li>暗号復号し、バイト列の列を作成する</li>
     * </ul>
     * 
     * @param encDataList 復号対象のバイト計列
     * @return 復号したバイト列、対象が空または暗号を取得できない場合はnull
     */
    public static byte[] decryptVal(byte[] encDataList) {
        Cipher ci = null;

        int seed;
        int decodeKey;
        if (0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
            seed = 1;
            decodeKey = 1;
        } else {
            seed = XorStringDecoder.seed();
            decodeKey = 25;
        }
        XorStringDecoder.decode(decodeKey, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 79));
        
        // As in encryptVal, null or empty input returns null before getKey or the cipher lookup.
        if (encDataList == null || encDataList.length == 0) {
            return null;
        }

        Key key = getKey();

        try {
            if (0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                seed = 1;
                decodeKey = 1;
            } else {
                seed = XorStringDecoder.seed();
                decodeKey = 175;
            }
            // The decoded name is used with the same getKey key in decrypt mode. A lookup or init
            // failure is swallowed here, and a null ci returns null below.
            ci = Cipher.getInstance(XorStringDecoder.decode(decodeKey,
                    seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 82)));
            ci.init(Cipher.DECRYPT_MODE, key);

        } catch (NoSuchAlgorithmException nsae) {
            // 取得できない場合はそのまま続行します
        } catch (NoSuchPaddingException nspe) {
            // 取得できない場合はそのまま続行します
        } catch (InvalidKeyException ike) {
            // 初期化できない場合はそのまま続行します
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int totalByte = encDataList.length;

        if (ci == null) {
            return null;
        }

        try {
            // Chunking mirrors encryptVal: full 8192-byte chunks go through update, and a
            // remainder under 8192 goes through doFinal. Padding errors raised by doFinal land in
            // the BadPaddingException catch.
            for (int i = 0; i < encDataList.length; i += MASCOT_BUFFER_CHANGE_SIZE) {
                if (totalByte - i < MASCOT_BUFFER_CHANGE_SIZE) {
                    baos.write(ci.doFinal(encDataList, i, totalByte - i));
                } else {
                    baos.write(ci.update(encDataList, i, MASCOT_BUFFER_CHANGE_SIZE));
                }
            }
        } catch (IOException ioe) {
            // DRM処理が失敗です
        } catch (BadPaddingException bpe) {
            // DRM処理が失敗です
        } catch (IllegalBlockSizeException ibse) {
            // DRM処理が失敗です
        }
        return baos.toByteArray();
    }

    /**
     * ビット列を8文字ずつ100個に分割する.
     *
     * @param str : 800文字のビット列
     * @return strArray : 8ビットずつ分割されたString配列
     */
    private static String[] splitBytes(String str) {
        String[] strArray = null;
        try {
            String tmpStr;
            // The input must hold at least 800 characters (100 × 8). Characters after position 800
            // are ignored.
            strArray = new String[MASCOT_BYTE_BUFFER_SIZE];
            for (int idx = 0; idx < MASCOT_BYTE_BUFFER_SIZE; idx++) {
                // Entry idx is characters idx*8 up to idx*8+8. For example, entry 2 is characters
                // 16–23.
                tmpStr = str.substring(idx * MASCOT_WRITE_BUFFER_SIZE,
                        idx * MASCOT_WRITE_BUFFER_SIZE + MASCOT_WRITE_BUFFER_SIZE);
                strArray[idx] = tmpStr;
            }
        } catch (DrmUtilsException exception) {
            return null;
        }
        return strArray;
    }

    /**
     * 埋め込まれた16進文字列をビット列に展開し、32×25の並びを入れ替えて8文字ずつに分割します.
     *
     * @param strText : 参照の確認のみに使用する文字列
     * @return decodeStrBlock : 8文字ずつ分割した100個のビット列
     */
    private static String[] decodeRegisterBlock(String strText) {
        strText.equals(strText);
        // The bit source is an embedded string decoded with key 48 and expanded starting from a 1
        // bit, so the argument strText plays no part in it.
        int seed = 0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? 1 : TimerTextHelper.seed();
        String encoded = seed * 4 % seed != 0 ? XorStringDecoder.decode(39, "") : "";
        String hex = expandBits(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)
                ? TimerTextHelper.decode(encoded, 48) : encoded, true);
        String byteBufferMax = "";
        // The 800 bits are read as 25 rows of 32 and taken column by column: output positions 0–24
        // come from indices 0, 32, 64, …, 768, and position 25 comes from index 1. hex must
        // therefore hold at least 800 bits.
        for (int idx = 0; idx < MASCOT_BYTE_MIN_BUFFER_SIZE; idx++) {
            for (int idx2 = 0; idx2 < MASCOT_CENTER_BUFFER_SIZE; idx2++) {
                byteBufferMax = byteBufferMax
                        + hex.charAt(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) 
                                ? idx2 * MASCOT_BYTE_MIN_BUFFER_SIZE + idx : idx);
            }
        }
        // The transposed 800-character string becomes the 100 bit strings that getRegisterKey
        // parses.
        String[] decodeStrBlock = splitBytes(byteBufferMax);
        return decodeStrBlock;
    }

    /**
     * ビット列を8文字ずつ16個に分割します.
     *
     * @param blockText : 128文字のビット列
     * @return strArray : 8ビットずつ分割された16個の配列
     */
    private static String[] splitIntoKeys(String blockText) {
        String[] strArray = null;
        String tmpStr;
        // Produces 16 entries, so blockText must hold at least 128 characters.
        strArray = new String[MASCOT_BYTEARRAY_BUFFER_SIZE * MASCOT_BYTEARRAY_BUFFER_SIZE];
        for (int idx = 0; idx < MASCOT_BYTEARRAY_BUFFER_SIZE * MASCOT_BYTEARRAY_BUFFER_SIZE; idx++) {
            tmpStr = blockText.substring(idx * MASCOT_WRITE_BUFFER_SIZE,
                    idx * MASCOT_WRITE_BUFFER_SIZE + MASCOT_WRITE_BUFFER_SIZE);
            strArray[idx] = tmpStr;
        }
        return strArray;
    }

    /**
     * 16進文字列の各桁の値の数だけ、0と1を交互に並べたビット列を作成する.
     *
     * @param str : 16進文字列
     * @param isRemoveKey : trueの場合は1から、falseの場合は0から並べる
     * @return blockText : 展開したビット列
     */
    private static String expandBits(String str, boolean isRemoveKey) {
        // The starting bit is 1 when isRemoveKey is true and 0 otherwise; decodeRemoveBlock and
        // encodeRegisterBlock pass the two values.
        int n = isRemoveKey ? 1 : 0;

        StringBuilder blockText = new StringBuilder("");
        for (int idx = 0; idx < str.length(); idx++) {
            // n alternates between 0 and 1 after each hex digit, even for a digit of 0, which adds
            // no bits but still flips the next run.
            n %= 2;
            String tmpStr = str.substring(idx, idx + (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? 1 : 0));
            // Each single character is read as a hex digit giving the run length; a non-hex
            // character throws NumberFormatException. For example, "3a2" starting at 1 gives
            // "111", then ten "0", then "11", which is 15 bits, the sum of the digits.
            int num = Integer.valueOf(tmpStr, MASCOT_MAKE_HEX_MAX);
            for (int idx2 = 0; idx2 < num; idx2++) {
                blockText.append(String.valueOf(n));
            }
            n++;
        }
        return blockText.toString();
    }

    /**
     * 解除鍵用に展開したビット列を1文字おきに並べ替え、8文字ずつ16個に分割する.
     *
     * @param blockText : 16進文字列
     * @return keyArray : 8ビットずつ分割された16個の配列
     */
    private static String[] decodeRemoveBlock(String blockText) {
        String[] keyArray = null;
        String tmpStr;
        StringBuilder tmpBlockText = new StringBuilder(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? "" : "");

        boolean isRemoveKey = true;
        // Expansion starts from a 1 bit, the same as the register-key path, and unlike
        // encodeRegisterBlock.
        String hex = expandBits(blockText, isRemoveKey);

        // The first pass takes the even positions 0, 2, …, 126 and the second takes the odd
        // positions 1, …, 127, so only the first 128 expanded bits are used, with evens placed
        // before odds.
        for (int idx = 0; idx < 2; idx++) {
            for (int idx2 = 0; idx2 < MASCOT_BYTE_MAX_BUFFER_SIZE; idx2++) {
                tmpStr = hex.substring(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? idx2 * 2 + idx : idx,
                        0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? idx2 * 2
                                + idx + 1 : idx + 1);
                tmpBlockText.append(tmpStr);
            }
        }
        keyArray = splitIntoKeys(tmpBlockText.toString());
        return keyArray;
    }

    /**
     * 登録鍵用に展開したビット列の先頭64文字を2回並べ、8文字ずつ16個に分割する.
     *
     * @param blockText : 16進文字列
     * @return keyArray : 8ビットずつ分割された16個の配列
     */
    private static String[] encodeRegisterBlock(String blockText) {
        String[] keyArray = null;
        String tmpStr;
        StringBuilder tmpBlockText = new StringBuilder(0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? "" : "");

        boolean isRemoveKey = false;
        // Expansion starts from a 0 bit, so the same hex string would give the complement of the
        // bits decodeRemoveBlock sees.
        String hex = expandBits(blockText, isRemoveKey);

        // Both passes append the same first 64 bits, so the 128-character block is one 64-bit half
        // written twice.
        for (int idx = 0; idx < 2; idx++) {
            for (int idx2 = 0; idx2 < MASCOT_BYTE_MAX_BUFFER_SIZE; idx2++) {
                tmpStr = hex.substring(idx2, idx2 + 1);
                tmpBlockText.append(tmpStr);
            }
        }
        
        keyArray = splitIntoKeys(tmpBlockText.toString());
        return keyArray;
    }

    /**
     * 現在日時を元にしたタイムスタンプを返却します<br>
     * <br>
     * パラメータ：無し<br>
     * 戻り値：yyyy/MM/dd HH:mm:ss 形式のタイムスタンプを返却します<br>
     *
     * @return timeStamp タイムスタンプの形を整えて返却します
     */
    public static String getCurrentTimeStamp() {
        // Calendar.getInstance uses the default time zone and locale, so the string reflects local
        // device time.
        Calendar calendar = Calendar.getInstance();

        int year = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? calendar.get(Calendar.YEAR) : 1;
        int month = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? calendar.get(Calendar.MONTH) : 1;
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        month++;
        int day = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? calendar.get(Calendar.DATE) : 1;
        int hour = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? calendar.get(Calendar.HOUR_OF_DAY) : 1;
        int minute = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? calendar.get(Calendar.MINUTE) : 1;
        int second = 0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER) ? calendar.get(Calendar.SECOND) : 1;

        StringBuilder timeStamp = new StringBuilder();

        timeStamp.append(year);
        timeStamp.append('/');
        // Each field after the year is padded to two digits; the year is appended as is. For
        // example, month 3, day 7 and 9:05:02 become "03/07 09:05:02".
        if (month < 10) {
            timeStamp.append('0');
        }
        timeStamp.append(month);
        timeStamp.append('/');
        if (day < 10) {
            timeStamp.append('0');
        }
        timeStamp.append(day);
        timeStamp.append(' ');
        if (hour < 10) {
            timeStamp.append('0');
        }
        timeStamp.append(hour);
        timeStamp.append(':');
        if (minute < 10) {
            timeStamp.append('0');
        }
        timeStamp.append(minute);
        timeStamp.append(':');
        if (second < 10) {
            timeStamp.append('0');
        }
        timeStamp.append(second);
        return timeStamp.toString();
    }

    /**
     * 数値文字列のバイト列を4バイトのビッグエンディアン配列に変換します.
     *
     * @param item 数値文字列のバイト列
     * @return 変換結果、負の値・不正な値・nullの場合はnull
     */
    public static byte[] toByteArray(byte[] item) {
        byte[] result = null;
        try {
            // The bytes are read in the platform default charset. A null item throws
            // NullPointerException, which the catch turns into null.
            String str = new String(item);
            // Non-numeric text, or a value outside int range, throws NumberFormatException and
            // gives a null result.
            int tmt = Integer.parseInt(str);

            // Negative values are rejected by throwing NumberFormatException, which is caught
            // below so that null is returned.
            if (tmt < 0) {
                int seed = XorStringDecoder.seed();
                throw new NumberFormatException(XorStringDecoder.decode(194,
                        seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(6, "")));
            }

            result = new byte[0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)
                    ? MASCOT_BYTEARRAY_BUFFER_SIZE : 1];

            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                // The bytes are stored big-endian, with the highest byte first. For example, "258"
                // (0x00000102) gives {0, 0, 1, 2}.
                result[0] = (byte) (tmt >>> 0x18);
            } else {
                result = null;
            }
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                result[1] = (byte) (tmt >>> MASCOT_READ_BUFFER_SIZE);
            } else {
                result = null;
            }
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                result[2] = (byte) (tmt >>> MASCOT_WRITE_BUFFER_SIZE);
            } else {
                result = null;
            }
            
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                // The last index takes the lowest 8 bits; the cast drops everything above them.
                result[MASCOT_BYTEARRAY_BUFFER_SIZE - 1] = (byte) (tmt);
            } else {
                result = null;
            }

        } catch (NumberFormatException exception) {
            result = null;
        } catch (NullPointerException exception) {
            result = null;
        }
        return result;
    }

    /**
     * 数値文字列を4バイトのビッグエンディアン配列に変換します.
     *
     * @param val 数値文字列
     * @return 変換結果、負の値・不正な値の場合はnull
     */
    public static byte[] toByteArray(String val) {
        byte[] result = null;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a null val returns
            // null as well.
            int tmt = Integer.parseInt(val);

            // The same non-negative rule as the byte-array overload applies, so both overloads
            // return null for negative numbers.
            if (tmt < 0) {
                int seed = TimerTextHelper.seed();
                throw new NumberFormatException(TimerTextHelper.decode(seed * 5 % seed != 0
                        ? XorStringDecoder.decode(38, "") : "", 805));
            }
            result = new byte[0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)
                    ? MASCOT_BYTEARRAY_BUFFER_SIZE : 1];
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                // The layout is the same big-endian one as the other overload, so toInt(result, 0)
                // returns the parsed value.
                result[0] = (byte) (tmt >>> 0x18);
            } else {
                result = null;
            }
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                result[1] = (byte) (tmt >>> MASCOT_READ_BUFFER_SIZE);
            } else {
                result = null;
            }
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                result[2] = (byte) (tmt >>> MASCOT_WRITE_BUFFER_SIZE);
            } else {
                result = null;
            }
            
            if (0 == Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                result[MASCOT_BYTEARRAY_BUFFER_SIZE - 1] = (byte) (tmt);
            } else {
                result = null;
            }

        } catch (NumberFormatException exception) {
            result = null;
        }
        
        return result;
    }
    
    /**
     * 指定位置から4バイトをビッグエンディアンのintとして読み取ります.
     *
     * @param data バイト配列
     * @param offset 読み取り開始位置
     * @return 読み取った値
     */
    public static int toInt(byte[] data, int offset) {
        int result = 0;
        // Reads the four bytes from offset to offset+3, so data must hold at least offset+4 bytes.
        for (int index = offset; index < offset + MASCOT_BYTEARRAY_BUFFER_SIZE; index++) {
            byte value;
            try {
                if (0 != Integer.parseInt(MASCOT_BYTEARRAY_BUFFER)) {
                    value = 8;
                } else {
                    // Shifting before each OR moves earlier bytes toward the high end, which makes
                    // the read big-endian.
                    result <<= MASCOT_WRITE_BUFFER_SIZE;
                    value = data[index];
                }
            } catch (DrmUtilsException exception) {
                return 0;
            }
            // Masking with 0xFF keeps a negative byte from sign-extending over the higher bits.
            // For example, {0, 0, 1, 2} gives 258, and {0xFF, 0, 0, 0} gives -16777216.
            result |= value & MASCOT_MAKE_HEX_NUMBER;
        }
        return result;
    }
}
