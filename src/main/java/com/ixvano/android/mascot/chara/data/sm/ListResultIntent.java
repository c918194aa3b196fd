/*
 * Intent carrying the answer to a list request, with an event id chosen by the caller. The
 * FILE_IO_TYPE extra is always set to 2004, the list request's event id, and the result list is
 * held in a field.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;

/**
 * リスト取得結果Intent
 *
 */
public final class ListResultIntent extends Intent {
    /**
     * リスト本体
     */
    private ArrayList<MascotDataParam> mParamList;

    public ListResultIntent(int eventId) {
        putExtra(DataEvent.EXTRA_FILE_IO_TYPE, 2004);
        AbsStatusManager.setEventId(this, eventId);
    }

    public ArrayList<MascotDataParam> getParamList() {
        return mParamList;
    }

    public void setParamList(ArrayList<MascotDataParam> paramList) {
        try {
            mParamList = paramList;
        } catch (ListResultIntentException e) {
        }
    }
}
