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
        char chars[] = text.toCharArray();
        int length = chars.length;
        // (4 << 5) - 1 ^ 0x20 = 0x5F
        int mask = (4 << 5) - 1 ^ 0x20;
        for (int index = 0; index != length; index++)
        {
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
            random = (new Random()).nextInt(75);
            result = random + 1;
        }
        catch (AbsTimerStatus$ParseException e)
        {
            return 0;
        }
        return result;
    }
}
