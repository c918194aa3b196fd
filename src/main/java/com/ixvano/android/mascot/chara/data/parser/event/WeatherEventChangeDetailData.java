/*
 * Holds one mascot-change setting: the ID of the target mascot and an ordered list of condition
 * IDs, filled through the add and set methods and read back through the getters.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * マスコット変更設定.
 */
public class WeatherEventChangeDetailData {
    
    /**
     * 対象となるマスコットのID.
     */
    private String mMascotId = "";
    
    /**
     * 条件ID.
     */
    private final ArrayList<String> mConditionId
        = new ArrayList<String>(100);
    
    /**
     * 条件IDを追加.
     *
     * @param conditionId 条件ID.
     */
    public final void addConditionId(final String conditionId) {
        // Null is skipped, duplicates are kept and insertion order is preserved.
        if(conditionId != null) {
            mConditionId.add(conditionId);
        }
    }
    
    /**
     * 条件IDの一覧を取得.
     *
     * @return 条件IDの一覧.
     */
    public final ArrayList<String> getConditionId() {
        // Returns the live list, so changes the caller makes to it show up here.
        return mConditionId;
    }
    
    /**
     * 対象となるマスコットのIDを取得.
     *
     * @return 対象となるマスコットのID.
     */
    public final String getMascotId() {
        return mMascotId;
    }
    
    /**
     * 対象となるマスコットのIDを設定.
     *
     * @param id 対象となるマスコットのID.
     */
    public final void setMascotId(final String id) {
        // A null ID leaves the previous value in place, which starts as the empty string.
        if(id != null) {
            mMascotId = id;
        }
    }
    
}
