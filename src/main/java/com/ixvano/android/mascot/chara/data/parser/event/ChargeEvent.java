/*
 * Groups the parsed data of a charge event into a list of initial entries and a list of condition
 * entries. Each element splits its DefaultEvent data by the four levels Full, Sufficient, Middle
 * and Low. The add methods skip null and the getters return the live lists.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * イベントの充電クラスです.
 */
public class ChargeEvent extends EventBase {

    /**
     * 初期化イベントの基準となるイベント.
     * 配列の詳細はChargeEventBaseDataクラスを参照.
     */
    private final ArrayList<ChargeEventBaseData> mBasicData;
    /**
     * 条件イベント 配列の詳細はChargeEventChangeDataクラスを参照.
     */
    private final ArrayList<ChargeEventChangeData> mChangeData;

    public ChargeEvent() {
        super();
        // Both lists are presized to 100; this is capacity only, not a maximum.
        this.mBasicData = new ArrayList<ChargeEventBaseData>(100);
        this.mChangeData = new ArrayList<ChargeEventChangeData>(100);
    }

    /**
     * mBasicDataにChargeEventBaseDataを追加.
     *
     * @param data ChargeEventBaseDataインスタンス.
     */
    public final void addBasicData(final ChargeEventBaseData data) {

        // Null is ignored, so the list never holds null elements.
        if (data != null) {
            this.mBasicData.add(data);
        }
    }

    /**
     * mChangeDataにChargeEventChangeDataを追加.
     *
     * @param data ChargeEventChangeDataインスタンス.
     */
    public final void addChangeData(final ChargeEventChangeData data) {

        if (data != null) {
            this.mChangeData.add(data);
        }
    }

    /**
     * mBasicDataを取得
     *
     * @return mBasicData
     */
    public final ArrayList<ChargeEventBaseData> getBasicData() {
        // Returns the stored list, so edits through it change this event.
        return mBasicData;
    }

    /**
     * mChangeDataを取得
     *
     * @return mChangeData
     */
    public final ArrayList<ChargeEventChangeData> getChangeData() {
        // Same as getBasicData: the live condition list is returned.
        return mChangeData;
    }
}
