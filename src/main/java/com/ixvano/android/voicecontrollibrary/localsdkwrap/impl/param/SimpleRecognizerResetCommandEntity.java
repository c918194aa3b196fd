/*
 * Holds the reset command for the local recognizer engine; Gson writes the exposed public field
 * under the key command.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public class SimpleRecognizerResetCommandEntity {
    @Expose
    @SerializedName("command")
    public String mCommand;

    /**
     * Sets the command to whatever StringDecoder.decode returns for the chosen input and key 195;
     * CancelState builds one of these for each reset it sends.
     */
    public SimpleRecognizerResetCommandEntity() {
        int value = StringDecoder.checkValue();
        this.mCommand = StringDecoder.decode(value * 5 % value == 0 ? "" : StringSlicer.decode(30, ""), 195);
    }
}
