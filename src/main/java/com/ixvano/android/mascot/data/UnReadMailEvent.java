package com.ixvano.android.mascot.data;

/**
 * 未読メールイベントクラス.<br>
 * 指定された未読メール数閾値の情報を保持するクラス.<br>
 *
 */
public class UnReadMailEvent extends AllEvent
{

    /** 未読メール数閾値. */
    private String mThreshold;

    /** コンストラクタ. */
    public UnReadMailEvent() {
        // The threshold is kept as a string and starts as "" instead of null.
        setThreshold("");
    }

    /**
     * 未読メール数閾値の取得.
     * @return 未読メール数閾値
     */
    public final String getThreshold() {
        return mThreshold;
    }
    /**
     * 未読メール数閾値の設定.
     * @param data 未読メール数閾値
     */
    public final void setThreshold(final String data) {
        mThreshold = data;
    }
}
