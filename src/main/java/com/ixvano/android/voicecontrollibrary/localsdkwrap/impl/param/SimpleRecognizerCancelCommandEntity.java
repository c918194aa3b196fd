/*
 * Gson-mapped cancel command whose only field, command, is set by the constructor.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

/**
 * キャンセルコマンド
 */
public class SimpleRecognizerCancelCommandEntity {
    /**
     * Command
     */
    @Expose
    @SerializedName("command")
    public String mCommand;

    /**
     * コンストラクタ
     */
    public SimpleRecognizerCancelCommandEntity() {
        // A zero seed would make the % below throw ArithmeticException.
        int seed = StringSlicer.substring();
        // Which literal goes to StringSlicer.substring depends on whether seed * 5 % seed is zero.
        mCommand = StringSlicer.substring(20, seed * 5 % seed == 0 ? "wtxt}u" : StringDecoder.toString("\uD869\uDF18", 84));
    }
}
