package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig用ユーティリティの例外
 *
 */
public class RemoteConfigUtilsException extends RuntimeException {
}
