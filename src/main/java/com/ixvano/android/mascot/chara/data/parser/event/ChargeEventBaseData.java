/*
 * Holds the initial entries of a charge event split by four levels (Full, Sufficient, Middle and
 * Low), each in its own list of DefaultEventBaseData, plus a high-priority flag. Each level has
 * its own adder and getter, so an entry added with addBaseMiddle appears only in getBaseMiddle.
 * The adders skip null and the getters return the live lists, which makes the per-level contents
 * exactly the non-null values passed for that level, in call order.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * ChargeEventにおける初期化イベントのマスコットIDの保持クラスです.
 */
public class ChargeEventBaseData {

    /**
     * Full時の基準イベントのリスト.
     * 詳細はDefaultEventBaseDataクラスを参照.
     */
    private final ArrayList<DefaultEventBaseData> mBaseFull;
    /**
     * Sufficient時の基準イベントのリスト.
     * 詳細はDefaultEventBaseDataクラスを参照.
     */
    private final ArrayList<DefaultEventBaseData> mBaseSufficient;
    /**
     * Middle時の基準イベントのリスト.
     * 詳細はDefaultEventBaseDataクラスを参照.
     */
    private final ArrayList<DefaultEventBaseData> mBaseMiddle;
    /**
     * Low時の基準イベントのリスト.
     * 詳細はDefaultEventBaseDataクラスを参照.
     */
    private final ArrayList<DefaultEventBaseData> mBaseLow;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    public ChargeEventBaseData() {
        super();
        // All four lists are built up front, so every getter returns a non-null list, empty for a
        // level that never received data.
        this.mBaseFull = new ArrayList<DefaultEventBaseData>(100);
        this.mBaseSufficient = new ArrayList<DefaultEventBaseData>(100);
        this.mBaseMiddle = new ArrayList<DefaultEventBaseData>(100);
        this.mBaseLow = new ArrayList<DefaultEventBaseData>(100);
        // The high-priority flag starts false and changes only through setIsHighPriority.
        this.mIsHighPriority = false;
    }

    /**
     * mBaseFullにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBaseFull(final DefaultEventBaseData data) {

        // Null is skipped; for example, addBaseFull(a), addBaseFull(null), addBaseFull(b) leaves
        // the Full list as [a, b].
        if (data != null) {
            this.mBaseFull.add(data);
        }
    }

    /**
     * mBaseLowにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBaseLow(final DefaultEventBaseData data) {

        // Goes to the Low list only; the other three lists are untouched.
        if (data != null) {
            this.mBaseLow.add(data);
        }
    }

    /**
     * mBaseMiddleにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBaseMiddle(final DefaultEventBaseData data) {

        // Goes to the Middle list only; a null argument changes nothing.
        if (data != null) {
            this.mBaseMiddle.add(data);
        }
    }

    /**
     * mBaseSufficientにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBaseSufficient(final DefaultEventBaseData data) {

        // Goes to the Sufficient list only; a null argument changes nothing.
        if (data != null) {
            this.mBaseSufficient.add(data);
        }
    }

    /**
     * mBaseFullを取得します.
     *
     * @return mBaseFull
     */
    public final ArrayList<DefaultEventBaseData> getBaseFull() {
        // Returns the Full list itself, not a copy, so changes made through it stay in this
        // holder.
        return mBaseFull;
    }

    /**
     * mBaseLowを取得します.
     *
     * @return mBaseLow
     */
    public final ArrayList<DefaultEventBaseData> getBaseLow() {
        return mBaseLow;
    }

    /**
     * mBaseMiddleを取得します.
     *
     * @return mBaseMiddle
     */
    public final ArrayList<DefaultEventBaseData> getBaseMiddle() {
        return mBaseMiddle;
    }

    /**
     * mBaseSufficientを取得します.
     *
     * @return mBaseSufficient
     */
    public final ArrayList<DefaultEventBaseData> getBaseSufficient() {
        return mBaseSufficient;
    }

    /**
     * 優先イベントを取得します.
     *
     * @return 優先イベント
     */
    public final boolean getIsHighPriorityEvent() {
        // The flag applies to the whole holder, not to one level.
        return this.mIsHighPriority;
    }

    /**
     * 優先イベントを設定します.
     *
     * @param flg 優先イベント
     */
    public final void setIsHighPriority(final boolean flg) {

        try {
            this.mIsHighPriority = flg;
        } catch (ChargeEventBaseDataException e) {
            // do nothing
        }
    }
}
