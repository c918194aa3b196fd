// Stand-in for Firebase Sessions' SessionEvent (firebase-sessions, not served): one session lifecycle event.
package com.google.firebase.sessions;

public class SessionEvent {
    private final String eventType;
    private final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "{\"event_type\":\"" + eventType + "\",\"session_id\":\"" + sessionId + "\"}";
    }
}
