/*
 * Holds one switch deciding whether an international roaming check is done. The switch starts
 * false and changes only through its setter.
 */
package com.ixvano.android.voicecontrollibrary.entity;

/**
 * 国際ローミング対応パラメータEntity
 */
public class RoamingParameterEntity {

    /**
     * Read by isCheckInternationalRoaming and written by the constructor and the setter.
     */
    private boolean mIsCheckInternationalRoaming;
    /**
     * 国際ローミング無効
     * 初期値用
     */
    public final boolean ENABLE_ROAMING_INITIALIZE_VALUE = false;

    /**
     * 初期化<br>国際ローミング用フラグを初期値でセット
     */
    public RoamingParameterEntity() {
        // Copies the false initial value into the flag, so a new entity does not request the
        // roaming check.
        mIsCheckInternationalRoaming = ENABLE_ROAMING_INITIALIZE_VALUE;
    }

    /**
     * 国際ローミングチェック可否<br>
     * trueの場合は国際ローミングチェックを行う
     *
     * @param isCheckInternationalRoaming 国際ローミング有効/無効フラグ
     */
    public void setCheckInternationalRoaming(boolean isCheckInternationalRoaming) {
        try {
            // Any later call simply overwrites the previous choice.
            mIsCheckInternationalRoaming = isCheckInternationalRoaming;
        } catch (RoamingParameterEntity$ArrayOutOfBoundsException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 国際ローミングの設定状態を取得する。
     *
     * @return 国際ローミング設定状態
     */
    public boolean isCheckInternationalRoaming() {
        return mIsCheckInternationalRoaming;
    }
}
