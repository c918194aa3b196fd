/*
 * Groups the parsed data of a default event into a list of DefaultEventBaseData initial entries
 * and a list of DefaultEventChangeData condition entries. The add methods skip null and keep call
 * order, and the getters return the lists themselves. HeadSetEvent reuses this structure
 * unchanged.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * デフォルトイベントのクラスです.
 */
public class DefaultEvent extends EventBase {

    /**
     * 初期化イベントのリストです. 配列の詳細はDefaultEventBaseDataクラスを参照.
     */
    private final ArrayList<DefaultEventBaseData> mBasicData;
    /**
     * 条件イベントのリストです. 配列の詳細はDefaultEventChangeDataクラスを参照.
     */
    private final ArrayList<DefaultEventChangeData> mChangeData;

    public DefaultEvent() {
        super();
        // Both lists are final and presized to 100, which is capacity only and not a limit.
        this.mBasicData = new ArrayList<DefaultEventBaseData>(100);
        this.mChangeData = new ArrayList<DefaultEventChangeData>(100);
    }

    /**
     * mBasicDataにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBasicData(final DefaultEventBaseData data) {

        // Null is skipped, so every stored element is non-null.
        if (data != null) {
            this.mBasicData.add(data);
        }
    }

    /**
     * mChangeDataにDefaultEventChangeDataを追加.
     *
     * @param data DefaultEventChangeDataインスタンス.
     */
    public final void addChangeData(final DefaultEventChangeData data) {

        if (data != null) {
            this.mChangeData.add(data);
        }
    }

    /**
     * mBasicDataを取得
     *
     * @return mBasicData
     */
    public final ArrayList<DefaultEventBaseData> getBasicData() {
        // Returns the live list, so additions through it change this event.
        return mBasicData;
    }

    /**
     * mChangeDataを取得
     *
     * @return mChangeData
     */
    public final ArrayList<DefaultEventChangeData> getChangeData() {
        return this.mChangeData;
    }
}
