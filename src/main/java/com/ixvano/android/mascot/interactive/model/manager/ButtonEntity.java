package com.ixvano.android.mascot.interactive.model.manager;

import java.util.List;

/**
 * アプリ連携ボタンのコントロールエントリ.<br>
 * 
 */
public class ButtonEntity {

    /**
     * 取得ステータス.<br>
     * true:未取得　false:取得済み<br>
     */
    private boolean mIncomplete;

    /**
     * ボタン要素リスト.<br>
     */
    private List<ButtonViewEntity> mButtonViewData;

    /**
     * 取得ステータス.
     * @return true:未取得　false:取得済み
     */
    public boolean isIncomplete() {
        // A new instance reports false, meaning fetched, until setIncomplete is called, because
        // the field is never initialised.
        return mIncomplete;
    }

    /**
     * ボタン要素リスト.
     * @return  ボタン要素リスト
     */
    public List<ButtonViewEntity> getButtonViewData() {
        // This is null until setButtonViewData runs. The list is held by reference, so the
        // caller's changes show through.
        return mButtonViewData;
    }

    /**
     * ボタン要素リスト.
     * @param buttonViewData ボタン要素リスト
     */
    public void setButtonViewData(List<ButtonViewEntity> buttonViewData) {
        this.mButtonViewData = buttonViewData;
    }

    /**
     * 取得ステータス.
     * @param incomplete 取得ステータス
     */
    public void setIncomplete(boolean incomplete) {
        this.mIncomplete = incomplete;
    }
}
