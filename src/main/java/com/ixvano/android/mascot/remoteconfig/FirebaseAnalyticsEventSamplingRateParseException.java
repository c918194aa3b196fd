package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig RemoteConfigFirebaseAnalyticsEventSamplingRateのParse例外
 */
public class FirebaseAnalyticsEventSamplingRateParseException extends RuntimeException {

}
