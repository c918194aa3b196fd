/*
 * Holds the start command for the local recognizer engine; Gson serializes the exposed field under
 * the key command.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public class SimpleRecognizerStartCommandEntity {
    @Expose
    @SerializedName("command")
    public String mCommand;

    /**
     * Sets the command to what StringSlicer.decode returns for index 6 and the chosen input, read
     * once when the object is built.
     */
    public SimpleRecognizerStartCommandEntity() {
        int value = StringSlicer.checkValue();
        this.mCommand = StringSlicer.decode(6, value * 2 % value != 0 ? StringSlicer.decode(109, "") : "");
    }
}
