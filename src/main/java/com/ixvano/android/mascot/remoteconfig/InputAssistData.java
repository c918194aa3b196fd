/*
 * Gson-bound pair of strings for one input assist entry: the text shown and its interpretation
 * text. Each is returned as read from the JSON and is null when its key is missing. Serves as the
 * list element in InputAssistInformation and SimpleConversationInputAssistWithMascot.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * RemoteConfig　InputAssistデータ
 */
class InputAssistData {

    @SerializedName("InputAssistInterpretationText")
    private String mInputAssistInterpretationText;

    @SerializedName("InputAssistText")
    private String mInputAssistText;

    public InputAssistData() {}

    /**
     * InputAssistの解釈文を返却
     *
     * @return InputAssistの解釈文
     */
    public String getInputAssistInterpretationText() {
        return mInputAssistInterpretationText;
    }

    /**
     * InputAssistの表示文を返却
     *
     * @return InputAssistの表示文
     */
    public String getInputAssistText() {
        return mInputAssistText;
    }
}
