// Stand-in for Firebase Remote Config's internal fetch handler (firebase-config, not served). The app's shared
// callback (a_2, kinds 3 and 4) continues a fetch task through these two steps; the remote-config stand-in
// fetches nothing, so each step hands on the task it got.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static Object c(ConfigFetchHandler handler, Date fetchTime, Task<?> task) {
        return task;
    }

    public static Object d(ConfigFetchHandler handler, Map<?, ?> customHeaders, Task<?> task) {
        return task;
    }

    /** The answer of one fetch: the fetched configs, if any. */
    public static class FetchResponse {
        private final ConfigContainer fetchedConfigs;

        public FetchResponse(ConfigContainer fetchedConfigs) {
            this.fetchedConfigs = fetchedConfigs;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }

    /** After the fetched configs were stored (LibraryCallbackAdapter's SuccessContinuation): the fetch's answer. */
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer stored) {
        com.google.android.gms.tasks.TaskCompletionSource<FetchResponse> source =
                new com.google.android.gms.tasks.TaskCompletionSource<>();
        source.setResult(response);
        return source.getTask();
    }
}
