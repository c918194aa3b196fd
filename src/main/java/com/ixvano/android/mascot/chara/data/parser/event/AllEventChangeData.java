/*
 * Holds one condition entry of an AllEvent: a mascot ID, a popup ID, a list of condition IDs and a
 * high-priority flag. addConditionId appends condition IDs in call order, and getConditionId reads
 * them back as the live list. The string setters and the adder all skip null, so no field or list
 * element is ever null.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * AllEventにおける条件イベントのマスコットIDの管理を行うクラスです.
 */
public class AllEventChangeData {

    /**
     * マスコットIDを保持します.
     */
    private String mMascotId;
    /**
     * POPUPのIDを保持します.
     */
    private String mPopupId;
    /**
     * 条件IDのリストです.
     */
    private final ArrayList<String> mConditionId;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    public AllEventChangeData() {
        super();
        this.mMascotId = "";
        this.mPopupId = "";
        // Presized to 100, which does not cap how many condition IDs can be added.
        this.mConditionId = new ArrayList<String>(100);
        this.mIsHighPriority = false;
    }

    /**
     * mConditionIdに条件IDを追加.
     *
     * @param conditionId 条件ID.
     */
    public final void addConditionId(final String conditionId) {

        // Duplicates are kept: adding "c1" twice gives a list with two "c1" elements, in the order
        // they were added.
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
        // Returns the stored list directly, so additions or removals made through it change this
        // entry.
        return mConditionId;
    }

    /**
     * 優先イベントを取得します.
     *
     * @return 優先イベント
     */
    public final boolean getIsHighPriorityEvent() {
        return this.mIsHighPriority;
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
     * POPUPのIDを取得します.
     *
     * @return POPUPのID
     */
    public final String getPopupId() {
        return this.mPopupId;
    }

    /**
     * 優先イベントを設定します.
     *
     * @param flg 優先イベント
     */
    public final void setIsHighPriority(final boolean flg) {

        try {
            this.mIsHighPriority = flg;
        } catch (AllEventChangeDataException e) {
            // do nothing
        }
    }

    /**
     * マスコットIDを設定します.
     *
     * @param masCotId マスコットID.
     */
    public final void setMascotId(final String masCotId) {

        // Null leaves the current mascot ID unchanged, so the field stays non-null from
        // construction on.
        if (masCotId != null) {
            this.mMascotId = masCotId;
        }
    }

    /**
     * POPUPのIDを設定します.
     *
     * @param popupId POPUPのID
     */
    public final void setPopupId(final String popupId) {

        if (popupId != null) {
            this.mPopupId = popupId;
        }
    }
}
