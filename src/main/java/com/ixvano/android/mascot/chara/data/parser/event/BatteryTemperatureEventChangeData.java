/*
 * Holds the condition entries for the Low level of a battery-temperature event as a list of
 * DefaultEventChangeData, plus a high-priority flag that starts false. addChangeLow appends in
 * call order and skips null, and getChangeLow returns the list itself.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * BatteryTemperatureEventにおける条件イベントのマスコットIDの保持クラスです.
 */
public class BatteryTemperatureEventChangeData {

    /**
     * Low時の条件イベントのリストです. 詳細はDefaultEventChangeDataクラスを参照
     */
    private final ArrayList<DefaultEventChangeData> mChangeLow;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    public BatteryTemperatureEventChangeData() {
        super();
        // Presized to 100; ArrayList still grows past that if more entries arrive.
        this.mChangeLow = new ArrayList<DefaultEventChangeData>(100);
        this.mIsHighPriority = false;
    }

    /**
     * mChangeLowにDefaultEventChangeDataを追加します.
     *
     * @param data DefaultEventChangeDataインスタンス.
     */
    public final void addChangeLow(final DefaultEventChangeData data) {

        // Null is dropped, so readers can iterate without null checks.
        if (data != null) {
            this.mChangeLow.add(data);
        }
    }

    /**
     * mChangeLowを取得
     *
     * @return mChangeLow
     */
    public final ArrayList<DefaultEventChangeData> getChangeLow() {
        // Returns the live list, not a copy.
        return mChangeLow;
    }

    /**
     * 優先イベントを取得
     *
     * @return 優先イベント
     */
    public final boolean getIsHighPriorityEvent() {
        return this.mIsHighPriority;
    }

    /**
     * 優先イベントを設定
     *
     * @param flg 優先イベント
     */
    public final void setIsHighPriority(final boolean flg) {

        try {
            this.mIsHighPriority = flg;
        } catch (BatteryTemperatureEventChangeDataException e) {
            // do nothing
        }
    }
}
