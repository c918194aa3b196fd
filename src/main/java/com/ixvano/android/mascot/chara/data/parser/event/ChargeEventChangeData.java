/*
 * Holds the condition entries of a charge event split by four levels (Full, Sufficient, Middle and
 * Low), each in its own list of DefaultEventChangeData, plus a high-priority flag. Each level has
 * a matching adder and getter and never shares elements with another level. The adders skip null
 * and keep call order, and the getters expose the live lists, so a caller can read or extend one
 * level without touching the others.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * ChargeEventにおける条件イベントのマスコットIDの保持クラスです.
 */
public class ChargeEventChangeData {

    /**
     * Full時の条件イベントのリスト.詳細はDefaultEventChangeDataクラスを参照.
     */
    private final ArrayList<DefaultEventChangeData> mChangeFull;
    /**
     * Sufficient時の条件イベントのリスト.詳細はDefaultEventChangeDataクラスを参照.
     */
    private final ArrayList<DefaultEventChangeData> mChangeSufficient;
    /**
     * Middle時の条件イベントのリスト.詳細はDefaultEventChangeDataクラスを参照.
     */
    private final ArrayList<DefaultEventChangeData> mChangeMiddle;
    /**
     * Low時の条件イベントのリスト.詳細はDefaultEventChangeDataクラスを参照.
     */
    private final ArrayList<DefaultEventChangeData> mChangeLow;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    public ChargeEventChangeData() {
        super();
        // All four lists are created here so each getter returns a non-null list, empty for a
        // level that was never filled.
        this.mChangeFull = new ArrayList<DefaultEventChangeData>(100);
        this.mChangeSufficient = new ArrayList<DefaultEventChangeData>(100);
        this.mChangeMiddle = new ArrayList<DefaultEventChangeData>(100);
        this.mChangeLow = new ArrayList<DefaultEventChangeData>(100);
        // The flag starts false and changes only through setIsHighPriority.
        this.mIsHighPriority = false;
    }

    /**
     * mChangeFullにDefaultEventChangeDataを追加.
     *
     * @param data DefaultEventChangeDataインスタンス.
     */
    public final void addChangeFull(final DefaultEventChangeData data) {

        // Null is ignored; for example, addChangeFull(x), addChangeFull(null) leaves the Full list
        // with one element.
        if (data != null) {
            this.mChangeFull.add(data);
        }
    }

    /**
     * mChangeLowにDefaultEventChangeDataを追加.
     *
     * @param data DefaultEventChangeDataインスタンス.
     */
    public final void addChangeLow(final DefaultEventChangeData data) {

        // Goes to the Low list only; the other levels are unaffected.
        if (data != null) {
            this.mChangeLow.add(data);
        }
    }

    /**
     * mChangeMiddleにDefaultEventChangeDataを追加.
     *
     * @param data DefaultEventChangeDataインスタンス.
     */
    public final void addChangeMiddle(final DefaultEventChangeData data) {

        // Goes to the Middle list only; a null argument changes nothing.
        if (data != null) {
            this.mChangeMiddle.add(data);
        }
    }

    /**
     * mChangeSufficientにDefaultEventChangeDataを追加.
     *
     * @param data DefaultEventChangeDataインスタンス.
     */
    public final void addChangeSufficient(final DefaultEventChangeData data) {

        // Goes to the Sufficient list only; a null argument changes nothing.
        if (data != null) {
            this.mChangeSufficient.add(data);
        }
    }

    /**
     * mChangeFullを取得します.
     *
     * @return mChangeFull
     */
    public final ArrayList<DefaultEventChangeData> getChangeFull() {
        // Returns the Full list itself; changes through it show up in later reads.
        return mChangeFull;
    }

    /**
     * mChangeLowを取得します.
     *
     * @return mChangeLow
     */
    public final ArrayList<DefaultEventChangeData> getChangeLow() {
        // Returns the live Low list, not a copy.
        return mChangeLow;
    }

    /**
     * mChangeMiddleを取得します.
     *
     * @return mChangeMiddle
     */
    public final ArrayList<DefaultEventChangeData> getChangeMiddle() {
        return mChangeMiddle;
    }

    /**
     * mChangeSufficientを取得します.
     *
     * @return mChangeSufficient
     */
    public final ArrayList<DefaultEventChangeData> getChangeSufficient() {
        return mChangeSufficient;
    }

    /**
     * 優先イベントを取得します.
     *
     * @return 優先イベント
     */
    public final boolean getIsHighPriorityEvent() {
        // One flag covers the whole holder, not each level.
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
        } catch (ChargeEventChangeDataException e) {
            // do nothing
        }
    }
}
