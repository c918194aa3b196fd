// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (firebase-crashlytics, not served). When the
// Remote Config interop component becomes available, the real proxy registers the Crashlytics listener with it
// for rollout updates. The Remote Config stand-in keeps no rollouts, so there is nothing to register with.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    /** Takes the interop component from the provider; with no rollouts no subscription is made. */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
        provider.get();
    }
}
