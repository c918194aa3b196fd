package com.ixvano.android.mascot.interactive.model.manager;

/**
 * ButtonEntityFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class ButtonEntityFailure extends RuntimeException {
}
