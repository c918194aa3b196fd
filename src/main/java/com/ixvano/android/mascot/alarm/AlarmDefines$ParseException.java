package com.ixvano.android.mascot.alarm;

/**
 * Defines解析不正例外
 */
public class AlarmDefines$ParseException extends RuntimeException {
}
