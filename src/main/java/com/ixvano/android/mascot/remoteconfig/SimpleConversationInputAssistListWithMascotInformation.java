/*
 * Wraps the SimpleConversationInputAssistListWithMascot JSON array, which Gson maps to a list of
 * SimpleConversationInputAssistWithMascot entries. Each entry holds a mascot ID, a first utterance
 * and its own assist list. The getter returns the parsed list itself, or null when the key is
 * absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * シンプル会話　InputAssistリスト(マスコット付き)ﾘﾓｺﾝ
 */
class SimpleConversationInputAssistListWithMascotInformation {

    /**
     * シンプル会話　InputAssistリスト(マスコット付き)
     */
    @SerializedName("SimpleConversationInputAssistListWithMascot")
    private List<SimpleConversationInputAssistWithMascot> mSimpleConversationInputAssistListWithMascot;

    public SimpleConversationInputAssistListWithMascotInformation() {}

    /**
     * シンプル会話　InputAssistリスト(マスコット付き)を返す
     *
     * @return リスト
     */
    public List<SimpleConversationInputAssistWithMascot> getSimpleConversationInputAssistListWithMascot() {
        return mSimpleConversationInputAssistListWithMascot;
    }
}
