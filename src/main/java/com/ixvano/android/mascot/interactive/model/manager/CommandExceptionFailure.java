package com.ixvano.android.mascot.interactive.model.manager;

/**
 * CommandExceptionFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class CommandExceptionFailure extends RuntimeException {
}
