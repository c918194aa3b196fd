package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig Nwインフォモジュール制御パラメータを取得する例外
 */
public class NwInfoModuleSettingParseException extends RuntimeException {
}
