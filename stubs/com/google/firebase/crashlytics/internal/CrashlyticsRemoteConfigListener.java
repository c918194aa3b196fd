// Stand-in for Firebase Crashlytics' remote-config listener (firebase-crashlytics, not served): the subscriber
// that Crashlytics registers for rollout changes. Only the type the app's shared callback names.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
}
