package com.ixvano.android.mascot.interactive.model.manager;

/**
 * AlarmClockEntityFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class AlarmClockEntityFailure extends RuntimeException {
}
