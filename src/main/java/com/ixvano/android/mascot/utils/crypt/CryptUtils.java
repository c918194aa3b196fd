/*
 * Encrypts and decrypts strings through two native methods from a library loaded in the static
 * initializer, using Base64 as the text form. encryptString turns a string into bytes with a
 * charset, runs the native encrypt and Base64-encodes the result; decryptString decodes the
 * Base64, runs the native decrypt and builds a String again. Loading happens once, when the class
 * is first initialized.
 */
package com.ixvano.android.mascot.utils.crypt;

import android.content.Context;
import android.util.Base64;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.UnsupportedEncodingException;

/**
 * <code>CryptUtils</code>
 * <br>
 * 暗号化に関するユーティリティです。
 */
public class CryptUtils {

    /** 自クラス名. */
    private static final String CLASS = "";

    static {
        // The library name is built at run time; if System.loadLibrary fails, the class cannot be
        // initialized and neither method can be used.
        int seed = TimerTextHelper.insert();
        System.loadLibrary(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 3), 65));
    }

    /**
     * Private, so only the static methods are used.
     */
    private CryptUtils(Context context) {
    }

    /**
     * The native result may be null, which encryptString handles by returning null.
     */
    private static native byte[] encrypt(byte[] bytes);
    private static native byte[] decrypt(byte[] encrypt);

    /**
     * 文字列を暗号化します。
     *
     * @param src 暗号化対象文字列
     * @return 暗号化文字列
     */
    public static String encryptString(String src) {

        // Stays null when the native call returns null or the charset is unsupported.
        String encrypted = null;
        try {
            int seed = XorStringDecoder.lastIndexOf();
            // src must be non-null, since only UnsupportedEncodingException is caught here.
            byte[] bytes = encrypt(src.getBytes(XorStringDecoder.lastIndexOf(5, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 66))));
            if (bytes != null) {
                // Base64.DEFAULT inserts line breaks into long output, and decryptString decodes
                // with the same flag, so the two round-trip.
                encrypted = Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        } catch (UnsupportedEncodingException e) {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = -24;
            }
            MascotLog.error(XorStringDecoder.lastIndexOf(key, seed * 5 % seed != 0 ? TimerTextHelper.insert("", 49) : ""), e);
        }
        return encrypted;

    }

    /**
     * 被暗号化文字列を平文に復号化します。
     *
     * @param encrypted 被暗号化文字列
     * @return 復号後文字列
     */
    public static String decryptString(String encrypted) {

        // encrypted must be valid Base64; Base64.decode throws IllegalArgumentException on bad
        // input, which is not caught here.
        byte[] bytes = decrypt(Base64.decode(encrypted, Base64.DEFAULT));
        String src = null;
        try {
            int seed = XorStringDecoder.lastIndexOf();
            // The bytes are turned back into text with a charset name obtained from
            // XorStringDecoder.lastIndexOf.
            src = new String(bytes, XorStringDecoder.lastIndexOf(5, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(108, "") : ""));
        } catch (UnsupportedEncodingException e) {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 357;
            }
            MascotLog.error(XorStringDecoder.lastIndexOf(key, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 49)), e);
        }
        // Null when the charset is unsupported.
        return src;

    }

}
