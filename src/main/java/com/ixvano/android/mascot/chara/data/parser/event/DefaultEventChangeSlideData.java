/*
 * Holds a mascot ID, a slide speed and an ordered list of condition IDs for one condition record.
 * The strings start empty and their setters ignore null, and addConditionId appends non-null IDs
 * in call order to a list that getConditionId returns directly.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * DefaultEventにおける、スライドイベント、固定イベント、抽選イベントのマスコットID、条件IDを保持するクラスです.
 */
public class DefaultEventChangeSlideData {

    /**
     * マスコットIDを保持します.
     */
    private String mMascotId;
    /**
     * 条件IDのリストです.
     */
    private final ArrayList<String> mConditionId;
    /**
     * スライドの速度を保持します.
     */
    private String mSpeed;

    public DefaultEventChangeSlideData() {
        super();
        this.mMascotId = "";
        // Presized to 100; the list still grows if more IDs are added.
        this.mConditionId = new ArrayList<String>(100);
        this.mSpeed = "";
    }

    /**
     * mConditionIdに条件IDを追加.
     *
     * @param conditionId 条件ID.
     */
    public final void addConditionId(final String conditionId) {

        // Duplicates are kept: adding "c1" twice leaves two elements.
        if (conditionId != null) {
            this.mConditionId.add(conditionId);
        }
    }

    /**
     * 条件IDを取得します.
     *
     * @return 条件ID
     */
    public final ArrayList<String> getConditionId() {
        // Returns the live list, so callers can extend it in place.
        return mConditionId;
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
            // Null keeps the previous speed, so the field is never null.
            this.mSpeed = speed;
        }
    }
}
