/*
 * Adds an event id and two lists to what EventBase holds: AllEventBaseData entries and
 * AllEventChangeData entries. The id is null until setEventId runs. The add methods skip null. The
 * getters return the live lists, so a caller's edits to them change this event.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Event shown while speech is being recognized, with its event id. */
public class RecognizingEvent extends EventBase {
    private final ArrayList<AllEventBaseData> mBasicData = new ArrayList<AllEventBaseData>(100);
    private final ArrayList<AllEventChangeData> mChangeData = new ArrayList<AllEventChangeData>(100);
    private String mEventId;

    public final String getEventId() {
        return mEventId;
    }

    public final void setEventId(final String value) {
        mEventId = value;
    }

    public final void addBasicData(final AllEventBaseData data) {
        if (data != null) {
            mBasicData.add(data);
        }
    }

    public final void addChangeData(final AllEventChangeData data) {
        if (data != null) {
            mChangeData.add(data);
        }
    }

    public final ArrayList<AllEventBaseData> getBasicData() {
        return mBasicData;
    }

    public final ArrayList<AllEventChangeData> getChangeData() {
        return mChangeData;
    }
}
