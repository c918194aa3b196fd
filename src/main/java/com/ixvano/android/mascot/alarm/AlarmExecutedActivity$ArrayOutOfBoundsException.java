package com.ixvano.android.mascot.alarm;

/**
 * アラーム実行画面範囲外例外
 */
public class AlarmExecutedActivity$ArrayOutOfBoundsException extends RuntimeException {
}
