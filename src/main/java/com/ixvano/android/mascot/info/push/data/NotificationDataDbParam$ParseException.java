package com.ixvano.android.mascot.info.push.data;

/**
 * ParseException
 */
public class NotificationDataDbParam$ParseException extends RuntimeException {
}
