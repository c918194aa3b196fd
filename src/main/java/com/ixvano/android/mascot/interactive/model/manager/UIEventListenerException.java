package com.ixvano.android.mascot.interactive.model.manager;

/**
 * UIEventListenerImplの処理で使用される例外.
 */
public class UIEventListenerException extends RuntimeException {
}
