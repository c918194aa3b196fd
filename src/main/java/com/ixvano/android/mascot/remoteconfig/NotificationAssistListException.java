package com.ixvano.android.mascot.remoteconfig;

/**
 * サービス通知時のAssistList取得時の例外
 */
public class NotificationAssistListException extends RuntimeException {

}
