package com.ixvano.android.mascot.data;

/**
 *各イベントに該当する情報を格納するクラス.<br>
 * マスコットイベントからコンテンツイベントの取得を行い、<br>
 * イベントによって表示するメッセージ等格納するクラス<br>
 *
 */
public class PertinentEventData {

    /**
     * アクションID.
     */
    private String mActionId = "";
    /**
     * マスコットID.
     */
    private String mMascotId = "";
    /**
     * ポップアップID.
     */
    private String mPopupId = "";
    /**
     * 再生速度.
     */
    private int mSpeed = 10;
    /**
     * ポップアップ表示有無フラグ.
     */
    private boolean mPopupFlg = false;

    /**
     * アクションID取得.
     * @return アクションID
     */
    public final String getActionId() {
        return mActionId;
    }
    /**
     * アクションID設定.
     * @param data アクションID
     */
    public final void setActionId(final String data) {
        // A null argument is ignored, so the ID getters never return null. Each ID starts as "".
        if (data != null) {
        mActionId = data;
    }
    }

    /**
     * マスコットID取得.
     * @return マスコットID
     */
    public final String getMascotId() {
        return mMascotId;
    }
    /**
     * マスコットID設定.
     * @param data マスコットID
     */
    public final void setMascotId(final String data) {
        if (data != null) {
        mMascotId = data;
    }
    }

    /**
     * ポップアップID取得.
     * @return ポップアップID
     */
    public final String getPopupId() {
        return mPopupId;
    }
    /**
     * ポップアップID設定.
     * @param data ポップアップID
     */
    public final void setPopupId(final String data) {
        if (data != null) {
            mPopupId = data;
        }
    }

    /**
     * 再生速度の取得.
     * @return 再生速度
     */
    public final int getSpeed() {
        return mSpeed;
    }
    /**
     * 再生速度の設定.
     * @param data 再生速度
     */
    public final void setSpeed(final int data) {
        // Any int is accepted without a range check. Before this is called, the speed is 10.
        mSpeed = data;
    }

    /**
     * ポップアップ表示有無取得.
     * @return ポップアップ表示有無
     */
    public final boolean isPopupFlg() {
        return mPopupFlg;
    }
    /**
     * ポップアップ表示有無表示有無設定.
     * @param data ポップアップ表示有無
     */
    public final void setPopupFlg(final boolean data) {
        mPopupFlg = data;
    }
}
