package com.ixvano.android.voicecontrollibrary.http2;

import java.util.Random;

public class StringDecoder {

    public static int randomKey(){
        try{
            return (new Random().nextInt(75)+1);
        }catch (DecoderException ex){
            return 0;
        }
    }
    public static String decode(String arg0, int arg1){
        try{
            char[] charArg0 = arg0.toCharArray();
            int mask = 4 << 5;
            char[] dataArray = charArg0;
            int keyValue = arg1;
            int cnt = 0;
            int size = dataArray.length;

            mask = mask -1;
            mask = mask ^ 0x20;

            while(cnt!=size) {
                charArg0[cnt] ^= (keyValue & mask);
                keyValue++;
                ++cnt;
            }

            return String.valueOf(charArg0, 0, size);
        }catch (DecoderException ex){
            return null;
        }
    }
}
