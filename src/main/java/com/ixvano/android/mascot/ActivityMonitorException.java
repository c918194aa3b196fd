package com.ixvano.android.mascot;

/**
 * ActivityMonitor 内の処理で捕捉する例外。
 */
public class ActivityMonitorException extends RuntimeException {
}
