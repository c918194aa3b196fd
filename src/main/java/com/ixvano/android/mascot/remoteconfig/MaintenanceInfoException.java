package com.ixvano.android.mascot.remoteconfig;

/**
 * アプリのメンテナンス表示情報（RemoteConfigからの取得情報）の例外
 */
public class MaintenanceInfoException extends RuntimeException {

}
