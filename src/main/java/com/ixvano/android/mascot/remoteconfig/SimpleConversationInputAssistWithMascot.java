/*
 * One entry per mascot for simple conversation: a MascotId string, a FirstWordText string and an
 * InputAssistList of InputAssistData, all filled by Gson and returned unchanged. Missing keys
 * leave null, and nothing here checks that mascot IDs are unique across the list.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * シンプル会話　InputAssistリスト(マスコット付き)
 */
class SimpleConversationInputAssistWithMascot {
    @SerializedName("MascotId")
    private String mMascotId;

    @SerializedName("FirstWordText")
    private String mFirstWordText;

    @SerializedName("InputAssistList")
    private List<InputAssistData> mInputAssistList;

    public SimpleConversationInputAssistWithMascot() {}

    /**
     * マスコットIDを返却
     *
     * @return マスコットID
     */
    public String getMascotId() {
        return mMascotId;
    }

    /**
     * 初回発話文を返却
     *
     * @return 初回発話文
     */
    public String getFirstWordText() {
        return mFirstWordText;
    }

    /**
     * InputAssistリストを返却
     *
     * @return InputAssistリスト
     */
    public List<InputAssistData> getInputAssistList() {
        return mInputAssistList;
    }
}
