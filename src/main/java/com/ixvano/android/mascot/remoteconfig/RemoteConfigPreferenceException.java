package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig用プリファレンスの例外
 *
 */
public class RemoteConfigPreferenceException extends RuntimeException {
}
