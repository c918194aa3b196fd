package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 例外クラス.<br>
 */
public class CancelExceptionFailure extends RuntimeException {

}
