/*
 * Holds one initial entry of an AllEvent: a mascot ID, a popup ID and a high-priority flag. The
 * string fields start as empty strings and the setters ignore null, so the getters never return
 * null.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * AllEventにおける初期化イベントのマスコットIDの保持クラスです.
 */
public class AllEventBaseData {

    /**
     * マスコットIDを保持します.
     */
    private String mMascotId;
    /**
     * POPUPのIDを保持します.
     */
    private String mPopupId;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    public AllEventBaseData() {
        super();
        // Empty strings, not null, are the defaults, so a field that is never set still reads as a
        // valid string.
        this.mMascotId = "";
        this.mPopupId = "";
        this.mIsHighPriority = false;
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
     * マスコットIDを取得します.
     *
     * @return マスコットID
     */
    public final String getMascotId() {
        return this.mMascotId;
    }

    /**
     * POPUPのIDを取得します.
     *
     * @return POPUPのID
     */
    public final String getPopupId() {
        return this.mPopupId;
    }

    /**
     * 優先イベントを設定します.
     *
     * @param flg 優先イベント
     */
    public final void setIsHighPriority(final boolean flg) {

        try {
            this.mIsHighPriority = flg;
        } catch (AllEventBaseDataException e) {
            // do nothing
        }
    }

    /**
     * マスコットIDを設定します.
     *
     * @param masCotId マスコットID.
     */
    public final void setMascotId(final String masCotId) {

        // A null argument is ignored and the previous value is kept; for example, setMascotId("a")
        // followed by setMascotId(null) leaves "a".
        if (masCotId != null) {
            this.mMascotId = masCotId;
        }
    }

    /**
     * POPUPのIDを設定します.
     *
     * @param popupId POPUPのID
     */
    public final void setPopupId(final String popupId) {

        if (popupId != null) {
            this.mPopupId = popupId;
        }
    }
}
