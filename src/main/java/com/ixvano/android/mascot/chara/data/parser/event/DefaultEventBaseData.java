/*
 * Holds one initial entry as three DefaultEventBaseSlideData records, for the slide, fixed and
 * random kinds, plus a high-priority flag. Each record is created in the constructor, and the
 * setters replace a record only with a non-null one, so the getters never return null. The getters
 * return the records themselves, so setting a mascot ID on the result of getSlideMap() edits this
 * entry in place.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventにおける初期化イベントのマスコットIDの保持クラスです.
 */
public class DefaultEventBaseData {

    /**
     * スライドイベント.
     * マスコットID、スライド速度の詳細はDefaultEventBaseSlideDataクラスを参照.
     */
    private DefaultEventBaseSlideData mSlideMap;
    /**
     * 固定イベント.
     * マスコットID、スライド速度の詳細はDefaultEventBaseSlideDataクラスを参照.
     */
    private DefaultEventBaseSlideData mFixMap;
    /**
     * 抽選イベント.
     * マスコットID、スライド速度の詳細はDefaultEventBaseSlideDataクラスを参照.
     */
    private DefaultEventBaseSlideData mRandomMap;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    /**
     * DefaultEventBaseDataのコンストラクタです.
     */
    public DefaultEventBaseData() {
        // Three separate instances are created, so editing one kind never affects another.
        this.mSlideMap = new DefaultEventBaseSlideData();
        this.mFixMap = new DefaultEventBaseSlideData();
        this.mRandomMap = new DefaultEventBaseSlideData();
        this.mIsHighPriority = false;
    }

    /**
     * mFixMapを取得します.
     *
     * @return mFixMap
     */
    public final DefaultEventBaseSlideData getFixMap() {
        // Returns the stored record, not a copy.
        return mFixMap;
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
     * mRandomMapを取得します.
     *
     * @return mRandomMap
     */
    public final DefaultEventBaseSlideData getRandomMap() {
        return mRandomMap;
    }

    /**
     * mSlideMapを取得します.
     *
     * @return mSlideMap
     */
    public final DefaultEventBaseSlideData getSlideMap() {
        return mSlideMap;
    }

    /**
     * mFixMapを設定します.
     *
     * @param data mFixMapの値
     */
    public final void setFixMap(final DefaultEventBaseSlideData data) {

        // A null record is ignored and the previous one is kept.
        if (data != null) {
            this.mFixMap = data;
        }
    }

    /**
     * 優先イベントを設定します.
     *
     * @param flg 優先イベント
     */
    public final void setIsHighPriority(final boolean flg) {

        try {
            this.mIsHighPriority = flg;
        } catch (DefaultEventBaseDataException e) {
            // do nothing
        }
    }

    /**
     * mRandomMapを設定します.
     *
     * @param data mRandomMapの値
     */
    public final void setRandomMap(final DefaultEventBaseSlideData data) {

        // A null record leaves the current random record in place.
        if (data != null) {
            this.mRandomMap = data;
        }
    }

    /**
     * mSlideMapを設定します.
     *
     * @param data mSlideMapの値
     */
    public final void setSlideMap(final DefaultEventBaseSlideData data) {

        // A null record leaves the current slide record in place.
        if (data != null) {
            this.mSlideMap = data;
        }
    }
}
