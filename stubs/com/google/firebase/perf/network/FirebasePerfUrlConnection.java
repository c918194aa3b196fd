// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (Firebase is not served):
// instrument() would wrap the connection to time it; here the connection is used as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
