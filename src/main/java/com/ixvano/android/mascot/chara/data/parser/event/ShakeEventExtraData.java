package com.ixvano.android.mascot.chara.data.parser.event;

/** One extra of the intent that a shake event sends: key, value and its format. */
public class ShakeEventExtraData {
    private String mKey;
    private String mValue;
    private String mFormat;

    public final String getKey() {
        return mKey;
    }

    public final void setKey(final String value) {
        mKey = value;
    }

    public final String getValue() {
        return mValue;
    }

    public final void setValue(final String value) {
        mValue = value;
    }

    public final String getFormat() {
        return mFormat;
    }

    public final void setFormat(final String value) {
        mFormat = value;
    }
}
