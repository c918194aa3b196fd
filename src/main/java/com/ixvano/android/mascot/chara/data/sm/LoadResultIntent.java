/*
 * Intent carrying a load result under an event id chosen by the caller; getResult returns whatever
 * setResult last stored.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * 読み込み結果Intent
 *
 */
public final class LoadResultIntent extends Intent {
    /**
     * コンテンツ本体
     * 失敗時はnull
     */
    private MascotContent mContent = null;

    public LoadResultIntent(int eventId) {
        AbsStatusManager.setEventId(this, eventId);
    }

    public MascotContent getResult() {
        return mContent;
    }

    public void setResult(MascotContent content) {
        try {
            mContent = content;
        } catch (LoadResultIntentException e) {
        }
    }
}
