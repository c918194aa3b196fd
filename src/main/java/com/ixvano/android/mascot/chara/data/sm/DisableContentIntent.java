/*
 * Intent asking for a list of content entries to be disabled, tagged with event id 2011 at
 * construction. The list is kept in a Java field, not in the Intent extras, so it is reachable
 * only through this object's getList.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;

/**
 * コンテンツ無効化要求Intent
 *
 */
public final class DisableContentIntent extends Intent {
    private ArrayList<MascotDataParam> mContentList;

    /**
     * コンストラクタ。
     */
    public DisableContentIntent() {
        AbsStatusManager.setEventId(this, 2011);
    }

    /**
     * 対象コンテンツリストを返す。
     * @return 対象コンテンツリスト
     */
    public ArrayList<MascotDataParam> getList() {
        // Returns the stored reference, null until setList has been called.
        return mContentList;
    }

    /**
     * 対象コンテンツリストを設定する。
     * @param list 対象コンテンツリスト
     */
    public void setList(ArrayList<MascotDataParam> list) {
        try {
            mContentList = list;
        } catch (DisableContentIntentException e) {
        }
    }
}
