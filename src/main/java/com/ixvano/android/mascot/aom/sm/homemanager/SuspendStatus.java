/*
 * Handles home-manager events while the service is suspended, with a STATUS_TABLE that maps most
 * keys to -2. Only event 2018 is handled here: the manager's notifyServiceResume runs before
 * serviceResume gets the same intent. Every other id goes to AbsHomeStatus.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class SuspendStatus extends AbsHomeStatus {

    private static final String CLASS = "SuspendStatus";

    /**
     * Keys 2018 and 2011 map to 0. Keys 2008, 4002, 4003 and 8 map to -1. Keys 2006, 2007, 2009,
     * 2022 and 2024 map to Integer.MAX_VALUE, and every other key maps to -2.
     */
    private static final int[][] STATUS_TABLE = {
            { 2010, -2 },
            { 2018, 0 },
            { 2002, -2 },
            { 2019, -2 },
            { 2011, 0 },
            { 0, -2 },
            { 1, -2 },
            { 2, -2 },
            { 3, -2 },
            { 4, -2 },
            { 2006, Integer.MAX_VALUE },
            { 2007, Integer.MAX_VALUE },
            { 2008, -1 },
            { 5, -2 },
            { 2009, Integer.MAX_VALUE },
            { 2022, Integer.MAX_VALUE },
            { 4002, -1 },
            { 4003, -1 },
            { 2024, Integer.MAX_VALUE },
            { 6, -2 },
            { 7, -2 },
            { 8, -1 },
            { 9, -2 },
    };

    public SuspendStatus(final Context context, final HomeStatusManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return (XorStringDecoder.lastIndexOf(475, ""));
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        if (AbsStatusManager.getEventId(intent) == 2018) {
            // サービス再開を通知する
            this.myStatusManager().notifyServiceResume();
            // This runs after the manager has been told of the resume and receives the original
            // intent unchanged. Event 2018 never reaches the superclass handler.
            this.serviceResume(intent);
        } else {
            super.onHandleEvent(intent);
        }
        return;
    }
}
