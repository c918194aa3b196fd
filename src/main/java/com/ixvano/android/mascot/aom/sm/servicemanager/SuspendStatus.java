/*
 * Handles service-manager events while in the suspend state, taking a few event ids itself and
 * passing every other one to the base class. The event-to-status table goes to the base
 * constructor, so transitions for all listed ids follow it. Event 2002 goes to the shared setting
 * handler. Event 2004 is tagged with a trigger extra and forwarded through the owning manager as a
 * resume event.
 */
package com.ixvano.android.mascot.aom.sm.servicemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

public class SuspendStatus extends AbsServiceStatus {
    private static final String CLASS = "";
    // {event id, status} pairs handed to the status manager
    private static final int[][] STATUS_TABLE = {
        {2001, Integer.MAX_VALUE},
        {2002, Integer.MAX_VALUE},
        {2003, 0},
        {2004, 1},
        {2005, -2},
        {0, -2},
        {1, -2},
        {2006, Integer.MAX_VALUE},
        {2007, Integer.MAX_VALUE},
        {2008, Integer.MAX_VALUE},
        {2009, Integer.MAX_VALUE},
        {2022, Integer.MAX_VALUE},
        {2011, 0},
        {2025, Integer.MAX_VALUE},
    };

    public SuspendStatus(Context context, AomServiceStatusManager manager) {
        // The shared static table is handed over as is, so every instance uses the same pairs.
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final void onHandleEvent(Intent event) {
        int eventId = AbsStatusManager.getEventId(event);

        // Returning right after each special case keeps the base handler from also processing that
        // event.
        if (eventId == 2002) {
            handleSettingEitherOnCommon(event);
            return;
        }
        if (eventId == 2004) {
            // The trigger extra is written into the incoming intent before it is forwarded, so the
            // resume handler receives it on the same object.
            event.putExtra(AomConstant.EXTRA_TRIGGER,
                    XorStringDecoder.lastIndexOf(78, ""));
            myStatusManager().sendResumeEvent(this, event);
            return;
        }
        // Ids without a special case, including the rest of the table's ids, go through the base
        // handling.
        super.onHandleEvent(event);
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {
        return XorStringDecoder.lastIndexOf(667, "");
    }
}
