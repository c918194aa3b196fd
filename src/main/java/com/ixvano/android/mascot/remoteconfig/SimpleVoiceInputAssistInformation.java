/*
 * Gson model for a JSON object whose SimpleConversationInputAssistList array is read into a list
 * of InputAssistData; the list stays null when that key is absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class SimpleVoiceInputAssistInformation {
    @SerializedName("SimpleConversationInputAssistList")
    private List<InputAssistData> mInputAssistDataList;

    public List<InputAssistData> getInputAssistDataList() {
        return mInputAssistDataList;
    }

    public SimpleVoiceInputAssistInformation() {}
}
