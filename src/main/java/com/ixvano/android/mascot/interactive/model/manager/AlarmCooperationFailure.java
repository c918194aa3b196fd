package com.ixvano.android.mascot.interactive.model.manager;

/**
 * AlarmCooperationFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class AlarmCooperationFailure extends RuntimeException {
}
