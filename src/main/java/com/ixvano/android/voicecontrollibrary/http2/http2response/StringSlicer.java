package com.ixvano.android.voicecontrollibrary.http2.http2response;

import java.util.Random;

public class StringSlicer {
        /**
         * 各文字を、開始値から1ずつ増えるキーとのXORで変換する
         */
        public static String transform(int maxLength, String baseInput) {
            try {
                char[] charabases=baseInput.toCharArray();
                int key = (4 << 5) - 1;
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
                Random random = new Random();
                int len = random.nextInt(75);
                return len + 1;
            }catch (MicGainAnalyzeArrayOutOfBoundsException e){
                return 0;
            }
        }

}
