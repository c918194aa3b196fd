// Stand-in for Firebase Crashlytics' native-component proxy (firebase-crashlytics, not served). The app's shared
// callback (LibraryCallbackAdapter kind 9) hands it the native component once that becomes available; the proxy
// keeps it.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsNativeComponentDeferredProxy {
    private final AtomicReference<Object> availableNativeComponent = new AtomicReference<>();

    /** Keeps the component that the provider gives. */
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.availableNativeComponent.set(provider.get());
    }

    public Object getAvailableNativeComponent() {
        return availableNativeComponent.get();
    }
}
