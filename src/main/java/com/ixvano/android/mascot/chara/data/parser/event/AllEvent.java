/*
 * Collects the parsed entries of one event in two lists: initial entries (AllEventBaseData) and
 * condition entries (AllEventChangeData). Callers fill the lists through the add methods, which
 * drop null, and read them back through getters that hand out the live lists.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * イベントの全イベントクラスです.
 */
public class AllEvent extends EventBase {

    /**
     * 初期化イベントの基準となるイベントのリスト 配列の詳細はAllEventBaseDataクラスを参照.
     */
    private ArrayList<AllEventBaseData> mBasicData;

    /**
     * 条件イベントのリスト 配列の詳細はAllEventChangeDataクラスを参照.
     */
    private final ArrayList<AllEventChangeData> mChangeData;

    public AllEvent() {
        super();
        // Capacity 100 only presizes the list and is not a limit, so a 101st entry still fits
        // because ArrayList grows.
        this.mBasicData = new ArrayList<AllEventBaseData>(100);
        this.mChangeData = new ArrayList<AllEventChangeData>(100);
    }

    /**
     * mBasicDataにAllEventBaseDataを追加.
     *
     * @param data AllEventBaseDataインスタンス.
     */
    public final void addBasicData(final AllEventBaseData data) {

        // Null is skipped, so every element a reader gets from getBasicData is non-null.
        if (data != null) {
            this.mBasicData.add(data);
        }
    }

    /**
     * mChangeDataにAllEventChangeDataを追加.
     *
     * @param data AllEventChangeDataインスタンス.
     */
    public final void addChangeData(final AllEventChangeData data) {

        if (data != null) {
            this.mChangeData.add(data);
        }
    }

    /**
     * mBasicDataを取得.
     *
     * @return mBasicData
     */
    public final ArrayList<AllEventBaseData> getBasicData() {
        // Returns the list itself, not a copy, so changes a caller makes through it show up in
        // this event.
        return mBasicData;
    }

    /**
     * mChangeDataを取得.
     *
     * @return mChangeData
     */
    public final ArrayList<AllEventChangeData> getChangeData() {
        return mChangeData;
    }
}
