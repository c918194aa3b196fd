package com.ixvano.android.mascot.remoteconfig;

/**
 * HeadsUp通知を取得する例外
 */
public class NotificationsReadOnHeadsUpException extends RuntimeException {
}
