/*
 * Keeps a device data ID in app preferences in encrypted form. setDataId encrypts an ID with
 * CryptUtils.encryptString and stores it. getDataId reads the stored value back and decrypts it.
 * clearDataId stores null so that later reads find nothing. The three methods share only that one
 * preference value, and the value written by setDataId is what getDataId decrypts. Their
 * early-exit and catch branches build a warning from values returned by
 * XorStringDecoder.lastIndexOf and TimerTextHelper.insert, pass it to MascotLog.warning, and end
 * with return null or return false.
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
 * 端末データIDクラス
 *
 */

public class RegisteredDataId {
    /** クラス名 */
    private static final String CLASS_NAME = "";

    /**
     * 端末データIDを未登録の状態にする
     *
     * @param context コンテキスト
     */
    public static void clearDataId(Context context) {
        // Writing null clears the stored ID, so a later getDataId finds an empty value and returns
        // null. A RegisteredDataIdException from the write is swallowed, so callers get no sign
        // that the clear failed.
        try {
            InformationPreferencesUtil.putPushDataId(context,null);
        } catch (RegisteredDataIdException e) {
            // 例外は無視する
        }
    }

    /**
     * 端末データIDを取得します。
     * 何らかの理由で端末データIDの取得に失敗した場合には null を返します。
     *
     * @param context コンテキスト
     * @return 端末データID 何らかの理由で取得出来ない場合は null
     */
    public static String getDataId(Context context){
        // These starting values drive the branch choices below. step, factor and seed act as
        // switches and multipliers. index tracks the next message slot, and messageIndex 2 is the
        // slot that receives the exception text in the three-part failure message.
        int step = 13;
        String text = "";
        int factor = 4;
        int messageIndex = 2;
        int index = 0;
        String numberText = "";
        int seed = 1;
        // Without a context no preference can be read, so this branch only assembles a two-slot
        // warning for MascotLog.warning and ends with return null.
        if (context == null) {
            final CharSequence[] messages = new CharSequence[2];
            int key;
            CharSequence[] target;
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                key = 0;
                target = null;
                firstIndex = 1;
            } else {
                target = messages;
                firstIndex = 0;
                key = 36;
                step = 9;
            }
            int modulus;
            if (step != 0) {
                key++;
                modulus = XorStringDecoder.lastIndexOf();
            } else {
                modulus = 1;
                key = 1;
            }
            // For the first part, the guard takes modulus * 4 % modulus. For a nonzero modulus
            // with no overflow this remainder is 0, so the empty string is passed: for example,
            // modulus 5 gives 20 % 5 = 0.
            String part = XorStringDecoder.lastIndexOf(key,
                    modulus * 4 % modulus != 0 ? TimerTextHelper.insert("", 12) : "");
            int state;
            if (Integer.parseInt("") != 0) {
                state = 7;
                text = "";
            } else {
                target[firstIndex] = part;
                state = 10;
                target = messages;
                index = 1;
            }
            int secondKey;
            if (state != 0) {
                secondKey = 1645;
            } else {
                numberText = text;
                secondKey = 1;
                index = 1;
            }
            int divisor;
            if (Integer.parseInt(numberText) != 0) {
                divisor = 1;
                factor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                divisor = seed;
            }
            // Slot 1 is filled the same way. When divisor was set to seed, seed * factor % divisor
            // is 0 without overflow: for example, seed 3 and factor 4 give 12 % 3 = 0, which
            // selects the empty string.
            target[index] = XorStringDecoder.lastIndexOf(secondKey,
                    seed * factor % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(109, ""));
            // TextUtils.concat joins the filled slots in array order into one CharSequence before
            // it is logged.
            MascotLog.warning(TextUtils.concat(messages).toString());
            return null;
        }
        try {
            // The stored value is the encrypted form written by setDataId, so it has to be
            // decrypted before it is returned.
            String dataId = InformationPreferencesUtil.getPushDataId(context);
            // TextUtils.isEmpty covers both null, as left by clearDataId, and an empty string. In
            // either case null is returned without attempting decryption.
            if (TextUtils.isEmpty(dataId)) {
                return null;
            }
            return CryptUtils.decryptString(dataId);
        } catch (RuntimeException e) {
            int check = Integer.parseInt("");
            int state = 3;
            CharSequence[] target;
            CharSequence[] messages;
            String parseText;
            if (check != 0) {
                target = null;
                messages = null;
                parseText = "";
            } else {
                // The failure message has three slots: decoded parts in slots 0 and 1, and the
                // exception message in slot 2 (messageIndex).
                target = new CharSequence[3];
                parseText = "";
                messages = target;
                factor = 5;
            }
            int key;
            int firstIndex;
            if (factor != 0) {
                key = 19;
                firstIndex = 0;
                parseText = "";
            } else {
                key = 1;
                firstIndex = 1;
            }
            int modulus;
            int divisor;
            int multiplier;
            if (Integer.parseInt(parseText) != 0) {
                modulus = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                modulus = XorStringDecoder.lastIndexOf();
                multiplier = 3;
                divisor = modulus;
            }
            // This is the same remainder guard as before, with divisor equal to modulus and
            // multiplier 3: for example, modulus 7 gives 21 % 7 = 0, so the empty string is used.
            String part = XorStringDecoder.lastIndexOf(key,
                    modulus * multiplier % divisor != 0 ? TimerTextHelper.insert("", 114) : "");
            if (Integer.parseInt("") != 0) {
                state = 11;
                text = "";
            } else {
                target[firstIndex] = part;
                index = 1;
                target = messages;
            }
            int secondKey;
            if (state != 0) {
                secondKey = -88;
                text = "";
            } else {
                secondKey = 1;
                index = 1;
            }
            int secondMultiplier;
            int secondDivisor;
            if (Integer.parseInt(text) != 0) {
                secondMultiplier = 1;
                secondDivisor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                secondMultiplier = 2;
                secondDivisor = seed;
            }
            // Here seed * 2 % seed is 0 for a nonzero seed without overflow (for example, 6 % 3 =
            // 0), so the empty string is the second argument.
            String secondPart = XorStringDecoder.lastIndexOf(secondKey,
                    seed * secondMultiplier % secondDivisor != 0 ? XorStringDecoder.lastIndexOf(101, "") : "");
            if (Integer.parseInt("") != 0) {
                messageIndex = index;
            } else {
                target[index] = secondPart;
                step = 5;
                target = messages;
            }
            if (step != 0) {
                // Slot 2 receives the exception's own message after the two built parts, so the
                // logged text includes the cause.
                target[messageIndex] = e.getMessage();
            }
            MascotLog.warning(TextUtils.concat(messages).toString());
            return null;
        }
    }

    /**
     * 端末データID保存
     *
     * 指定データを端末データIDとして保存する。
     *
     * @param context      コンテキスト
     * @param dataId       保存データ
     * @return 保存成功時はtrue
     */
    public static boolean setDataId(Context context, String dataId) {
        // As in getDataId, these locals steer the branches below. messageIndex 2 is the slot later
        // filled with the exception message, and secondState decides whether slot 1 is written.
        int messageIndex = 2;
        int state = 5;
        String text = "";
        CharSequence[] target = null;
        int secondState = 8;
        String numberText = "";
        int seed = 1;
        // A missing context and a null or empty ID are both rejected before any encryption. Such a
        // call gets a logged warning and ends with return false.
        if (context == null || TextUtils.isEmpty(dataId)) {
            final CharSequence[] messages = new CharSequence[2];
            int modulus;
            int firstIndex;
            if (Integer.parseInt("") != 0) {
                modulus = 1;
                firstIndex = 1;
            } else {
                modulus = TimerTextHelper.insert();
                target = messages;
                firstIndex = 0;
            }
            String part;
            // modulus * 5 % modulus is 0 for a nonzero modulus unless the product overflows, which
            // picks the empty string: for example, 4 * 5 % 4 = 0.
            if (modulus * 5 % modulus != 0) {
                part = TimerTextHelper.insert("", 41);
            } else {
                part = "";
            }
            if (Integer.parseInt("") != 0) {
                state = 8;
                text = "";
            } else {
                part = TimerTextHelper.insert(part, 173);
            }
            int nextIndex;
            if (state != 0) {
                target[firstIndex] = part;
                target = messages;
                text = "";
                nextIndex = 1;
            } else {
                nextIndex = 0;
            }
            int divisor;
            if (Integer.parseInt(text) != 0) {
                divisor = 1;
                messageIndex = 1;
                nextIndex = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
            }
            String secondPart;
            if (seed * messageIndex % divisor != 0) {
                secondPart = XorStringDecoder.lastIndexOf(12, "");
            } else {
                secondPart = "";
            }
            // Slot 1 receives secondPart passed through TimerTextHelper.insert. Together, slots 0
            // and 1 form the whole warning.
            target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondPart, 285) : secondPart;
            MascotLog.warning(TextUtils.concat(messages).toString());
            return false;
        }
        try {
            // The ID is encrypted before storage so that getDataId can reverse it with
            // CryptUtils.decryptString. true is returned only when both the encryption and the
            // write finish without a RuntimeException.
            InformationPreferencesUtil.putPushDataId(context,CryptUtils.encryptString(dataId));
            return true;
        } catch (RuntimeException e) {
            int check = Integer.parseInt("");
            int multiplier = 3;
            CharSequence[] messages;
            int arrayState;
            if (check != 0) {
                messages = null;
                arrayState = 8;
            } else {
                target = new CharSequence[3];
                messages = target;
                arrayState = 3;
            }
            int modulus;
            int firstIndex;
            int divisor;
            if (arrayState != 0) {
                modulus = TimerTextHelper.insert();
                firstIndex = 0;
                divisor = modulus;
            } else {
                multiplier = 1;
                modulus = 1;
                divisor = 1;
                firstIndex = 1;
            }
            String part;
            if (modulus * multiplier % divisor == 0) {
                part = "";
            } else {
                part = XorStringDecoder.lastIndexOf(12, "");
            }
            int partState;
            String parseText;
            if (Integer.parseInt("") != 0) {
                partState = 8;
                parseText = "";
            } else {
                part = TimerTextHelper.insert(part, 182);
                partState = 10;
                parseText = "";
            }
            int nextIndex;
            if (partState != 0) {
                target[firstIndex] = part;
                target = messages;
                parseText = "";
                nextIndex = 1;
            } else {
                nextIndex = 0;
            }
            int secondMultiplier;
            int secondDivisor;
            if (Integer.parseInt(parseText) != 0) {
                secondMultiplier = 1;
                secondDivisor = 1;
                nextIndex = 1;
            } else {
                seed = TimerTextHelper.insert();
                secondDivisor = seed;
                secondMultiplier = 4;
            }
            String secondPart;
            // With secondDivisor equal to seed, seed * 4 % seed is 0 without overflow (for
            // example, 12 % 3 = 0), so the empty string is chosen.
            if (seed * secondMultiplier % secondDivisor != 0) {
                secondPart = XorStringDecoder.lastIndexOf(29, "");
            } else {
                secondPart = "";
            }
            if (Integer.parseInt("") != 0) {
                text = "";
            } else {
                secondPart = TimerTextHelper.insert(secondPart, 5);
                secondState = 4;
            }
            if (secondState != 0) {
                target[nextIndex] = secondPart;
                target = messages;
            } else {
                numberText = text;
                messageIndex = nextIndex;
            }
            // Slot messageIndex (2) takes the exception message. Slots 0 and 1 already hold the
            // two built parts.
            if (Integer.parseInt(numberText) == 0) {
                target[messageIndex] = e.getMessage();
            }
            MascotLog.warning(TextUtils.concat(messages).toString());
            return false;
        }
    }
}
