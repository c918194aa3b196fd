package com.ixvano.android.mascot.chara.data.parser.event;

/** One basic entry of the weather event: the mascot id shown for that weather. */
public class WeatherEventBaseDetailData {
    private String mMascotId = "";

    public final String getMascotId() {
        return mMascotId;
    }

    public final void setMascotId(final String id) {
        if (id != null) {
            mMascotId = id;
        }
    }
}
