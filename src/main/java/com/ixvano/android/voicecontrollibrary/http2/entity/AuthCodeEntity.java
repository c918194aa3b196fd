/*
 * Holds a character pattern and a length, set together in the constructor or one at a time by the
 * setters. The array is stored by reference, so getPattern returns that same array and changes the
 * caller makes to it show here. Nothing checks that length matches the size of the array.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class AuthCodeEntity {

    private static final String EMPTY = "";
    private int length;
    private char[] pattern;

    public AuthCodeEntity(char[] currentKeys, int length) {
        DcmLog.enter(StringDecoder.decode("", 33), StringDecoder.decode("", 84));

        // The array is stored as given, not copied, so it stays shared with the caller.
        this.pattern = currentKeys;
        this.length = length;

        DcmLog.exit(StringDecoder.decode("", 83), StringDecoder.decode("", 5));
    }

    public int getLength(){
        return this.length;
    }

    public char[] getPattern(){
        return pattern;
    }

    public void setLength(int length) {
        try{
            this.length = length;
        }catch (AuthCodeEntityException ex){}
    };

    public void setPattern(char[] pattern) {
        try{
            this.pattern = pattern;
        }catch (AuthCodeEntityException ex){}
    };
}
