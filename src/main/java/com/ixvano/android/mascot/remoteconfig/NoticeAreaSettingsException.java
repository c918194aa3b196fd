package com.ixvano.android.mascot.remoteconfig;

/**
 * RemoteConfig お知らせ一覧画面報時関連パラメータを取得する例外
 */
public class NoticeAreaSettingsException extends RuntimeException {

}
