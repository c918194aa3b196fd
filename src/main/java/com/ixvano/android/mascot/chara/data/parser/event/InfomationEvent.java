package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * Information event of a character package: an AllEvent with the action id that the
 * information element names (the same shape as com.ixvano.android.mascot.data.InfomationEvent).
 */
public class InfomationEvent extends AllEvent {
    private String mActionId;

    public InfomationEvent() {
        setActionId("");
    }

    public final String getActionId() {
        return mActionId;
    }

    public final void setActionId(final String actionId) {
        this.mActionId = actionId;
    }
}
