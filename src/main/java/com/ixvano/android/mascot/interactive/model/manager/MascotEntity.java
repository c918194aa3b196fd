/*
 * Holds the mascot data list as one ArrayList reference; the getter returns the same list object
 * that was set, so changes made through either holder are shared.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.data.MascotDataParam;

import java.util.ArrayList;

/** マスコット情報エンティティクラス */
public final class MascotEntity {
    /** マスコットデータリスト */
    private ArrayList<MascotDataParam> mMascotDataParamList;

    /**
     * マスコットデータリストの取得
     * @return マスコットデータリスト
     */
    public final ArrayList<MascotDataParam> getMascotDataParamList() {
        // Null until the setter has been called.
        return mMascotDataParamList;
    }

    /**
     * マスコットデータリストの設定
     * @param mascotDataParamList マスコットデータリスト
     */
    public final void setMascotDataParamList(ArrayList<MascotDataParam> mascotDataParamList) {
        try {
        mMascotDataParamList = mascotDataParamList;
        } catch (MascotEntityException e) { }
    }
}
