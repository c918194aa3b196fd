/*
 * Holds a client event ID as a view parameter under property ID 80, and computes three static
 * bounds once at class load. The public constructor chains to the private one, so each instance
 * gets that property ID before its event ID is stored.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class ActionParameter extends ViewParameter {
    /** Int型of範囲-最小値. */
    static final int ID_MIN;
    /** Int型of範囲-最大値. */
    static final int ID_MAX;

    /** The Constant ID_STR_LENGTH. */
    static final int ID_STR_LENGTH;

    private int mEventId;

    /**
     * INITIALIZATION 初期化
     */
    static {
        int idMin = 0;
        int idMax = 0;
        int idStrLength = 0;
        try {
            idMin = Integer.parseInt("0");
            int seed = XorStringDecoder.lastIndexOf();
            // ID_MAX is the integer parsed from the string the helper calls return. Only
            // ActionParameterParseException is caught here, and when it is caught, all three
            // bounds keep their starting value of 0.
            idMax = Integer.parseInt(XorStringDecoder.lastIndexOf(55,
                    seed * 3 % seed == 0 ? ".!"
                    : TimerTextHelper.insert("nm?oo107.06>3%=>n= 7mt'?q,qu#|\u007f)x,*/", 123)));
            idStrLength = Integer.parseInt("2");
        } catch (ActionParameterParseException e) {
        }
        ID_MIN = idMin;
        ID_MAX = idMax;
        ID_STR_LENGTH = idStrLength;
    }

    private ActionParameter() {
        super(80);
    }

    /**
     * クライアントイベントIDを取得.
     *
     * @return the event id
     */
    public int getEventId() {
        return this.mEventId;
    }

    /**
     * 引数を含むコンストラクタ
     * アクションViewのParamを生成する
     *
     * @param eventId イベントID
     */
    public ActionParameter(int eventId) {
        this();

        this.mEventId = eventId;
    }
}
