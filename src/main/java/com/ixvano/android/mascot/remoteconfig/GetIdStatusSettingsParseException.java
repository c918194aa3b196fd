package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig　GetIdStatus関連パラメータのParse例外
 */
public class GetIdStatusSettingsParseException extends RuntimeException {

}
