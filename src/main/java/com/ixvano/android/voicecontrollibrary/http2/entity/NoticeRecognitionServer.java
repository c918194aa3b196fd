/*
 * Holds an event string and a detail string, set once by the constructor. Getters expose each
 * value, and toString joins both with StringDecoder output placed around them.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public class NoticeRecognitionServer {
    private String event;
    private String detail;

    /**
     * Constructor.
     *
     * @param event event
     * @param detail detail
     */
    public NoticeRecognitionServer(String event, String detail) {
        // Both values are stored as given, with no copy or null check. With no setters they stay
        // fixed after construction.
        this.event = event;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public String getEvent() {
        return event;
    }

    /**
     * toString places one StringDecoder.decode result before event and another between event and
     * detail. StringBuilder writes a null event or detail as "null", and the catch returns null
     * instead of a string.
     */
    @Override
    public String toString() {
        try {
            int seed;
            int otherSeed;
            return new String(new StringBuilder()
                    .append(StringDecoder.decode((seed = StringDecoder.seed())
                    * 5 % seed != 0 ? StringDecoder.decode("", 80) : "",
                    -18)).append(event)
                    .append(StringDecoder.decode((otherSeed = StringDecoder.seed())
                    * 3 % otherSeed == 0 ? "" : StringSlicer.slice(45, ""), 31))
                    .append(detail).toString());
        } catch (NoticeRecognitionServer$IOException e) {
            return null;
        }
    }
}
