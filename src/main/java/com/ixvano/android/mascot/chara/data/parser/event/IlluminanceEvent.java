/*
 * Groups the parsed data of an illuminance event into a list of initial entries and a list of
 * condition entries. The element types, IlluminanceEventBaseData and IlluminanceEventChangeData,
 * are defined elsewhere. The add methods skip null and keep call order, and the getters return the
 * lists themselves.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * イベントの照度クラスです.
 */
public class IlluminanceEvent extends EventBase {

    /**
     * 初期化イベントの基準となるイベント 配列の詳細はIlluminanceEventBaseDataクラスを参照.
     */
    private final ArrayList<IlluminanceEventBaseData> mBasicData;
    /**
     * 条件イベント 配列の詳細はIlluminanceEventChangeDataクラスを参照.
     */
    private final ArrayList<IlluminanceEventChangeData> mChangeData;

    public IlluminanceEvent() {
        super();
        // Both lists are final and presized to 100, which is capacity only and does not cap the
        // count.
        this.mBasicData = new ArrayList<IlluminanceEventBaseData>(100);
        this.mChangeData = new ArrayList<IlluminanceEventChangeData>(100);
    }

    /**
     * mBasicDataにIlluminanceEventBaseDataを追加.
     *
     * @param data IlluminanceEventBaseDataインスタンス.
     */
    public final void addBasicData(final IlluminanceEventBaseData data) {

        // Null is skipped, so every element read back is non-null.
        if (data != null) {
            this.mBasicData.add(data);
        }
    }

    /**
     * mChangeDataにIlluminanceEventChangeDataを追加.
     *
     * @param data IlluminanceEventChangeDataインスタンス.
     */
    public final void addChangeData(final IlluminanceEventChangeData data) {

        if (data != null) {
            this.mChangeData.add(data);
        }
    }

    /**
     * mBasicDataを取得.
     *
     * @return mBasicData
     */
    public final ArrayList<IlluminanceEventBaseData> getBasicData() {
        // Returns the live list, so changes through it reach this event.
        return mBasicData;
    }

    /**
     * mChangeDataを取得.
     *
     * @return mChangeData
     */
    public final ArrayList<IlluminanceEventChangeData> getChangeData() {
        return mChangeData;
    }
}
