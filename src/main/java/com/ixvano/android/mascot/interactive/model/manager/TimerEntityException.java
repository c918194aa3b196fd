package com.ixvano.android.mascot.interactive.model.manager;

/**
 * TimerEntityの処理で使用される例外.
 */
public class TimerEntityException extends RuntimeException {
}
