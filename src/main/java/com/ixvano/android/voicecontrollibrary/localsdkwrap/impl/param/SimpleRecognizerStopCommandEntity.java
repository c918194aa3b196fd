/*
 * Holds the stop command for the local recognizer engine; Gson writes the exposed public field
 * under the key command.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public class SimpleRecognizerStopCommandEntity {
    @Expose
    @SerializedName("command")
    public String mCommand;

    /**
     * Sets the command to what StringSlicer.decode returns for index 7 and the chosen input, so
     * each new instance carries the same stop text.
     */
    public SimpleRecognizerStopCommandEntity() {
        int value = StringSlicer.checkValue();
        this.mCommand = StringSlicer.decode(7, value * 4 % value == 0 ? "" : StringDecoder.decode("", 10));
    }
}
