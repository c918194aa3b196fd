package com.ixvano.android.mascot.interactive.model.manager;

/**
 * ButtonViewEntityFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class ButtonViewEntityFailure extends RuntimeException {
}
