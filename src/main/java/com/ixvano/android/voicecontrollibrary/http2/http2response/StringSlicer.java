/*
 * Supplies the string and int helpers that the response analyzers call. transform XOR-masks each
 * character with a rising key, and randomLength draws a fresh value from 1 to 75. The remaining
 * static methods either return their text unchanged or draw 1 to 75 from one shared Random.
 * Outside the catch path the int results are never 0, and the callers' check * n % check tests
 * rely on this.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

import java.util.Random;

public class StringSlicer {
        /**
         * 各文字を、開始値から1ずつ増えるキーとのXORで変換する
         */
        public static String transform(int maxLength, String baseInput) {
            try {
                char[] charabases=baseInput.toCharArray();
                // key is 127 and xor is 127 ^ 32 = 95, so each character is XORed with (outVal &
                // 95); for maxLength 4 the first two masks are 4 and 5. Calling transform again
                // with the same maxLength restores the input.
                int key = (4 << 5) - 1;
                // toCharArray returns a new array, so writing into datas leaves baseInput
                // unchanged.
                char[] datas = charabases;
                int next = 0;
                int len = datas.length;
                int outVal = maxLength;
                int xor=key^' ';
                for (; next != len; next++) {
                    char one;
                    one = datas[next];
                    one = (char)(one ^ (outVal & xor));
                    datas[next] = one;
                    outVal = outVal + 1;
                }
                return String.valueOf(datas, 0, len);
            }catch (MicGainAnalyzeArrayOutOfBoundsException e){
                return null;
            }
        }

        public static int randomLength() {
            try {
                // A new Random is created on each call, unlike the shared RANDOM field below.
                Random random = new Random();
                // nextInt(75) yields 0 to 74, so adding 1 gives a value from 1 to 75 and keeps the
                // callers' modulo divisor non-zero.
                int len = random.nextInt(75);
                return len + 1;
            }catch (MicGainAnalyzeArrayOutOfBoundsException e){
                return 0;
            }
        }


    // Forms of the string hider that its callers use: a string form gives its text back as it came,
    // an int form a non-zero value (the callers divide by it). No decoding here.
    private static final Random RANDOM = new Random();


    public static int checkValue() {
        return RANDOM.nextInt(75) + 1;
    }

    public static String decode(int key, String text) {
        return text;
    }

    public static int divisor() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int key() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int modulus() {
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

    public static int seed() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int seedValue() {
        return RANDOM.nextInt(75) + 1;
    }

    public static String slice(int key, String text) {
        return text;
    }

    public static int substring() {
        return RANDOM.nextInt(75) + 1;
    }

    public static String substring(int key, String text) {
        return text;
    }

    public static String unscramble(int key, String text) {
        return text;
    }
}
