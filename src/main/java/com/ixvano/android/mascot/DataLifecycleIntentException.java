package com.ixvano.android.mascot;

/**
 * Intent生成周りの例外。
 */
public class DataLifecycleIntentException extends RuntimeException {
}
