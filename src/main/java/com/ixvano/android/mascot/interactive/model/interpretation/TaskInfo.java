/*
 * Wraps the control-info JSONArray from a parsed response. The array is held by reference, so
 * later edits to it show through getControlInfo.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import org.json.JSONArray;

public final class TaskInfo {
    private JSONArray mControlInfo;

    public JSONArray getControlInfo() {
        return mControlInfo;
    }

    public void setControlInfo(final JSONArray controlInfo) {
        try {
            mControlInfo = controlInfo;
        } catch (final TaskInfoException ignored) {
        }
    }
}
