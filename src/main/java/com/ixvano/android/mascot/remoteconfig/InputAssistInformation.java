/*
 * Wraps the InputAssistList JSON array, which Gson turns into a list of InputAssistData. The
 * getter returns that same list object, or null when the key is absent.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * RemoteConfig　Input Assist用リモートコンフィグインスタンス
 */
class InputAssistInformation {

    /**
     * InputAssistリスト
      */
    @SerializedName("InputAssistList")
    private List<InputAssistData> mInputAssistDataList;

    public InputAssistInformation() {}

    /**
     * InputAssistリストを取得する
     *
     * @return InputAssistリスト
      */
    public List<InputAssistData> getInputAssistDataList() {
        return mInputAssistDataList;
    }
}
