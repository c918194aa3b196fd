// Stand-in for Firebase Remote Config's realtime client (firebase-config, not served). The app's shared callback
// (a_2, its remaining Continuation kind) joins two tasks through it; no realtime stream exists, so the second
// task is handed on.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient client, Task<?> first, Task<?> second) {
        return second;
    }

    public static Object b(ConfigRealtimeHttpClient client, Task<?> first, Task<?> second, Task<?> third) {
        return third;
    }
}
