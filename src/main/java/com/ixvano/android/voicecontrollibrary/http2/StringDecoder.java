/*
 * Turns strings and keys into text, and hands out random integers. decode XORs each character with
 * a key that goes up by one per position and is masked first. Applying it twice with the same
 * starting key gives the input back. The string forms replace and toString return their input
 * unchanged. Each int method draws from 1 to 75, never zero.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import java.util.Random;

public class StringDecoder {

    public static int randomKey(){
        try{
            // nextInt(75) gives 0 to 74, so adding 1 yields 1 to 75.
            return (new Random().nextInt(75)+1);
        }catch (DecoderException ex){
            return 0;
        }
    }
    public static String decode(String arg0, int arg1){
        try{
            char[] charArg0 = arg0.toCharArray();
            // The mask goes 128, then 127, then 127 ^ 32 = 95 (0x5F), so only bits 0 to 4 and bit
            // 6 of the key take part.
            int mask = 4 << 5;
            char[] dataArray = charArg0;
            int keyValue = arg1;
            int cnt = 0;
            // An empty input gives a size of 0, so the loop does not run and an empty string is
            // returned.
            int size = dataArray.length;

            mask = mask -1;
            mask = mask ^ 0x20;

            while(cnt!=size) {
                // For example, key 3 XORs characters 0, 1 and 2 with 3, 4 and 5. Once the key
                // passes 95, masking wraps it, so key 96 acts as 0.
                charArg0[cnt] ^= (keyValue & mask);
                keyValue++;
                ++cnt;
            }

            return String.valueOf(charArg0, 0, size);
        }catch (DecoderException ex){
            return null;
        }
    }

    // Forms of the string hider that its callers use: a string form gives its text back as it came,
    // an int form a non-zero value (the callers divide by it). No decoding here.
    private static final Random RANDOM = new Random();


    public static int baseKey() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int checkValue() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int divisor() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int getCheckValue() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int getSeed() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int intKey() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int key() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int keySeed() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int modulus() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int nextCheckValue() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int nextSeed() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int opaqueValue() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int predicateSeed() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int predicateValue() {
        return RANDOM.nextInt(75) + 1;
    }

    /**
     * Ignores the key and returns the text as given.
     */
    public static String replace(String text, int key) {
        return text;
    }

    public static int seed() {
        return RANDOM.nextInt(75) + 1;
    }

    public static String toString(String text, int key) {
        return text;
    }

    public static int toString_2() {
        return RANDOM.nextInt(75) + 1;
    }
}
