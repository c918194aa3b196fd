/*
 * Adds a talk event ID to the AllEvent structure and inherits its initial and condition lists; the
 * ID starts as an empty string.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * イベントのトーククラスです.
 */
public class ConversationEvent extends AllEvent {

    /**
     * トークのイベントIDを保持します.
     */
    private String mEventId;

    public ConversationEvent() {
        super();
        this.setEventId("");
    }

    /**
     * トークのイベントIDを取得します.
     *
     * @return イベントID
     */
    public final String getEventId() {
        return mEventId;
    }

    /**
     * トークのイベントIDを設定します.
     *
     * @param eventId イベントID
     */
    public final void setEventId(final String eventId) {

        try {
            // Stores the argument as given, null included.
            this.mEventId = eventId;
        } catch (ConversationEventException e) {
            // do nothing
        }
    }
}
