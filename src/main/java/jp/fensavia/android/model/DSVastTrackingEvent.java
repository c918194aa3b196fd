package jp.fensavia.android.model;

/**
 * One VAST Tracking element: its event name, its URL and, for progress events, its offset.
 */
public class DSVastTrackingEvent {
    private final String event;
    private final String url;
    private final String offset;

    public DSVastTrackingEvent(String event, String url, String offset) {
        this.event = event;
        this.url = url;
        this.offset = offset;
    }

    public String getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }

    public String getOffset() {
        return offset;
    }
}
