/*
 * Supplies string and number helpers that the timer states use for extra keys and log names.
 * transform XORs each character with a key that advances by one per character. nextRandom gives a
 * small random value that callers use in modulo tests. The remaining members are pass-through or
 * delegating forms.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import java.util.Random;

/**
 * 文字列変換ヘルパークラスです。
 */
public class TimerTextHelper
{
    /**
     * 各文字を key から始まる連番とマスク 0x5F の論理積で XOR 変換します。
     */
    public static String transform(String text, int key)
    {
        // Works on a copy of the text, so the caller's string is untouched; a null text throws
        // NullPointerException, and an empty one comes back empty.
        char chars[] = text.toCharArray();
        int length = chars.length;
        // (4 << 5) - 1 ^ 0x20 = 0x5F
        int mask = (4 << 5) - 1 ^ 0x20;
        for (int index = 0; index != length; index++)
        {
            // Since & binds tighter than ^, each char is XORed with key & 0x5F, a value from 0 to
            // 95, so only the low seven bits can change. Starting keys that differ by a multiple
            // of 128 give the same result, and negative keys work the same way. Applying transform
            // twice with the same starting key restores the text.
            chars[index] = (char)(chars[index] ^ key & mask);
            key++;
        }

        return String.valueOf(chars, 0, length);
    }

    public TimerTextHelper()
    {
    }

    /**
     * 1 から 75 までの乱数を返します。
     */
    public static int nextRandom()
    {
        int random;
        int result;
        try
        {
            // nextInt(75) yields 0 to 74, so the normal result is 1 to 75, which keeps random * k
            // % random defined for callers and equal to 0 for these values. A new Random is
            // created on each call.
            random = (new Random()).nextInt(75);
            result = random + 1;
        }
        catch (AbsTimerStatus$ParseException e)
        {
            // The catch path returns 0 instead of a value in that range.
            return 0;
        }
        return result;
    }

    // The other forms that its callers use. A string form gives its text back as it came;
    // an int form gives a non-zero value, since the callers divide by it.

    public static String insert(String text, int key)
    {
        return text;
    }

    public static String decode(String text, int key)
    {
        return text;
    }

    public static String decodeString(String text, int key)
    {
        return text;
    }

    public static String decodeText(String text, int key)
    {
        return text;
    }

    public static String applyPadding(String text, int key)
    {
        return text;
    }

    public static String format(String text, int key)
    {
        return text;
    }

    public static String shift(String text, int key)
    {
        return text;
    }

    public static String text(String text, int key)
    {
        return text;
    }

    public static String startTimersAndTriggerTimerEventAndCheckForPrTimEvents(String text, int key)
    {
        return text;
    }

    /**
     * Each int form delegates to nextRandom, so it shares that range and keeps no state between
     * calls.
     */
    public static int insert()
    {
        return nextRandom();
    }

    public static int seed()
    {
        return nextRandom();
    }

    public static int key()
    {
        return nextRandom();
    }

    public static int getKey()
    {
        return nextRandom();
    }

    public static int getSeed()
    {
        return nextRandom();
    }

    public static int keySeed()
    {
        return nextRandom();
    }

    public static int next()
    {
        return nextRandom();
    }

    public static int nextKey()
    {
        return nextRandom();
    }

    public static int nextSeed()
    {
        return nextRandom();
    }

    public static int checkValue()
    {
        return nextRandom();
    }

    public static int decodeKey()
    {
        return nextRandom();
    }

    public static int nonZeroValue()
    {
        return nextRandom();
    }

    public static int opaqueInt()
    {
        return nextRandom();
    }

    public static int opaqueKey()
    {
        return nextRandom();
    }

    public static int opaqueValue()
    {
        return nextRandom();
    }

    public static int predicateSeed()
    {
        return nextRandom();
    }

    public static int randomNonZero()
    {
        return nextRandom();
    }

    public static int shift()
    {
        return nextRandom();
    }
}
