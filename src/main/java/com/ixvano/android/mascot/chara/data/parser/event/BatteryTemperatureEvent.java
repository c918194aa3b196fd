/*
 * Groups the parsed data of a battery-temperature event into a list of initial entries and a list
 * of condition entries. Each element is itself a holder of Low-level lists of DefaultEvent data,
 * so this class is the top of a two-level structure. That structure is filled through the add
 * methods, which skip null.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * イベントの電池温度クラスです.
 */
public class BatteryTemperatureEvent extends EventBase {

    /**
     * 初期化イベントの基準となるイベント.
     * 配列の詳細はBatteryTemperatureEventBaseDataクラスを参照.
     */
    private final ArrayList<BatteryTemperatureEventBaseData> mBasicData;
    /**
     * 条件イベント 配列の詳細はBatteryTemperatureEventChangeDataクラスを参照.
     */
    private final ArrayList<BatteryTemperatureEventChangeData> mChangeData;

    public BatteryTemperatureEvent() {
        super();
        // Both lists are created here and never reassigned, because the fields are final.
        this.mBasicData = new ArrayList<BatteryTemperatureEventBaseData>(100);
        this.mChangeData = new ArrayList<BatteryTemperatureEventChangeData>(100);
    }

    /**
     * mBasicDataにBatteryTemperatureEventBaseDataを追加.
     *
     * @param data BatteryTemperatureEventBaseDataインスタンス.
     */
    public final void addBasicData(final BatteryTemperatureEventBaseData data) {

        // Null is skipped, so every element of the list is non-null.
        if (data != null) {
            this.mBasicData.add(data);
        }
    }

    /**
     * mChangeDataにBatteryTemperatureEventChangeDataを追加.
     *
     * @param data BatteryTemperatureEventChangeDataインスタンス.
     */
    public final void addChangeData(final BatteryTemperatureEventChangeData data) {

        if (data != null) {
            this.mChangeData.add(data);
        }
    }

    /**
     * mBasicDataを取得します.
     *
     * @return mBasicData
     */
    public final ArrayList<BatteryTemperatureEventBaseData> getBasicData() {
        // The live list is returned, so callers get no snapshot and see later additions.
        return mBasicData;
    }

    /**
     * mChangeDataを取得します.
     *
     * @return mChangeData
     */
    public final ArrayList<BatteryTemperatureEventChangeData> getChangeData() {
        return mChangeData;
    }
}
