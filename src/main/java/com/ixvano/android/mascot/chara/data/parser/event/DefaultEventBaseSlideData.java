/*
 * Holds a mascot ID and a slide speed, both kept as strings that start empty; each setter ignores
 * null, so neither field is ever null.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventにおける、スライドイベント、固定イベント、抽選イベントのマスコットIDの保持クラスです.
 */
public class DefaultEventBaseSlideData {

    /**
     * マスコットIDを保持します.
     */
    private String mMascotId;
    /**
     * スライドの速度を保持します.
     */
    private String mSpeed;

    public DefaultEventBaseSlideData() {
        super();
        this.mMascotId = "";
        // The speed is text, not a number, so any string is stored unchanged and no parsing
        // happens here.
        this.mSpeed = "";
    }

    /**
     * マスコットIDを取得します.
     *
     * @return マスコットID
     */
    public final String getMascotId() {
        return this.mMascotId;
    }

    /**
     * スライドの速度を取得します.
     *
     * @return スライドの速度
     */
    public final String getSpeed() {
        return this.mSpeed;
    }

    /**
     * マスコットIDを設定します.
     *
     * @param masCotId マスコットID.
     */
    public final void setMascotId(final String masCotId) {

        // Null leaves the previous mascot ID in place.
        if (masCotId != null) {
            this.mMascotId = masCotId;
        }
    }

    /**
     * スライドの速度を設定します.
     *
     * @param speed スライド速度
     */
    public final void setSpeed(final String speed) {

        if (speed != null) {
            this.mSpeed = speed;
        }
    }
}
