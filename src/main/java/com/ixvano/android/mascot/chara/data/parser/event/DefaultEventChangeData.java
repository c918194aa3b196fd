/*
 * Holds one condition entry as three DefaultEventChangeSlideData records, for the slide, fixed and
 * random kinds, plus a high-priority flag. The constructor creates all three records, and the
 * setters only accept a non-null replacement, so the getters always return a record. Those records
 * are returned directly, so adding a condition ID to the result of getFixMap() changes this entry
 * itself.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventにおける条件イベントのマスコットIDの保持クラスです.
 */
public class DefaultEventChangeData {

    /**
     * スライドイベントです.
     * マスコットID、条件ID、スライド速度の詳細はDefaultEventChangeSlideDataクラスを参照.
     */
    private DefaultEventChangeSlideData mSlideMap;
    /**
     * 固定イベントです.
     * マスコットID、条件ID、スライド速度の詳細はDefaultEventChangeSlideDataクラスを参照.
     */
    private DefaultEventChangeSlideData mFixMap;
    /**
     * 抽選イベントです.
     * マスコットID、条件ID、スライド速度の詳細はDefaultEventChangeSlideDataクラスを参照.
     */
    private DefaultEventChangeSlideData mRandomMap;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    /**
     * DefaultEventChangeDataのコンストラクタです.
     */
    public DefaultEventChangeData() {
        // Separate instances keep the condition lists of the three kinds apart.
        this.mSlideMap = new DefaultEventChangeSlideData();
        this.mFixMap = new DefaultEventChangeSlideData();
        this.mRandomMap = new DefaultEventChangeSlideData();
        this.mIsHighPriority = false;
    }

    /**
     * mFixMapを取得します.
     *
     * @return mFixMap
     */
    public final DefaultEventChangeSlideData getFixMap() {
        // Returns the stored record; edits through it persist here.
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
    public final DefaultEventChangeSlideData getRandomMap() {
        return mRandomMap;
    }

    /**
     * mSlideMapを取得します.
     *
     * @return mSlideMap
     */
    public final DefaultEventChangeSlideData getSlideMap() {
        return mSlideMap;
    }

    /**
     * mFixMapを設定します.
     *
     * @param data mFixMapの値
     */
    public final void setFixMap(final DefaultEventChangeSlideData data) {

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
        } catch (DefaultEventChangeDataException e) {
            // do nothing
        }
    }

    /**
     * mRandomMapを設定します.
     *
     * @param data mRandomMapの値
     */
    public final void setRandomMap(final DefaultEventChangeSlideData data) {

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
    public final void setSlideMap(final DefaultEventChangeSlideData data) {

        // A null record leaves the current slide record in place.
        if (data != null) {
            this.mSlideMap = data;
        }
    }
}
