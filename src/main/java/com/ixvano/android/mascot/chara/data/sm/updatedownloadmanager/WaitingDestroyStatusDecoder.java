/*
 * Supplies random seeds and an XOR string decoder for the update download classes. decode walks
 * the text, XORing each character with a running key under a fixed mask.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import java.util.Random;

public class WaitingDestroyStatusDecoder {
    /**
     * nextInt(75) gives 0 to 74, so the result is 1 to 75 and safe to use as a divisor.
     */
    public static int randomNonZero() {
        try {
            return new Random().nextInt(75 /* 0x4b */) + 1;
        } catch (DecodeException e) {
            return 0;
        }
    }

    // Non-zero int form that callers divide by (as randomNonZero()).
    public static int seed() {
        return randomNonZero();
    }

    // key から始まる値との XOR で文字列を復号する
    public static String decode(int key, String text) {
        try {
            String checkText = "0";
            int base;
            int counter;
            int index;
            String stepText;
            if (Integer.parseInt("0") != 0) {
                base = 2;
                counter = 6;
                stepText = "0";
                index = 0;
            } else {
                base = 4;
                counter = 12;
                stepText = "24";
                index = 1;
            }
            int shift;
            if (counter != 0) {
                stepText = "0";
                counter = 0;
                shift = index + base;
                index = 0;
            } else {
                counter += 8;
                shift = base;
            }
            char[] chars;
            char[] buffer;
            if (Integer.parseInt(stepText) != 0) {
                counter += 8;
                chars = null;
                buffer = null;
                index = 1;
            } else {
                chars = text.toCharArray();
                counter += 14;
                stepText = "24";
                buffer = chars;
            }
            int length;
            if (counter != 0) {
                length = chars.length;
            } else {
                buffer = null;
                length = 1;
                checkText = stepText;
            }
            if (Integer.parseInt(checkText) != 0) {
                index = 1;
            } else {
                // base becomes 4 << 5 = 128 and shift becomes -1 for the mask computation.
                base <<= shift;
                shift = -1;
            }
            // Addition binds before XOR, so mask is (128 - 1) ^ 0x20 = 127 ^ 32 = 95.
            int mask = base + shift ^ 0x20;
            for (; index != length; index++) {
                // & binds before ^, so each char is XORed with key & 95, and key rises by one per
                // character. Decoding the output again with the same starting key restores the
                // input.
                int decoded = buffer[index] ^ key & mask;
                key++;
                buffer[index] = (char) decoded;
            }
            // length is the input length and the loop starts at 0, so the result always has as
            // many characters as text.
            return String.valueOf(buffer, 0, length);
        } catch (DecodeException e) {
            return null;
        }
    }
}
