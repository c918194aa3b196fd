/*
 * Holds the list of input-support candidates, each with a caption and a URL scheme, stored and
 * returned as a single list reference.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import java.util.List;

/** 入力支援情報エンティティクラス */
public class InputSupportEntity {
    /** 入力支援候補 */
    private List<InputSupportViewEntity> mInputSupportViewData;

    /**
     * 入力支援候補の取得
     * @return List<InputSupportViewEntity>
     */
    public List<InputSupportViewEntity> getInputSupportViewData() {
        // Null until the setter has been called.
        return mInputSupportViewData;
    }

    /**
     * 入力支援候補の設定
     * @param inputSupportViewData 入力支援候補
     */
    public void setInputSupportViewData(List<InputSupportViewEntity> inputSupportViewData) {
        try {
        mInputSupportViewData = inputSupportViewData;
        } catch (InputSupportEntityException e) { }
    }
}
