package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig管理用の例外
 */
public class RemoteConfigManagerException extends RuntimeException {

}
