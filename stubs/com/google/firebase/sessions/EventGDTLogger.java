// Stand-in for Firebase Sessions' EventGDTLogger (firebase-sessions, not served): the transformer step that turns a
// session event into the JSON bytes the transport sends. There is no transport here; the encoding is kept.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    private byte[] encode(SessionEvent event) {
        return event.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return logger.encode(event);
    }
}
