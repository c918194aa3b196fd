package com.ixvano.android.mascot;

/**
 * 画面録画の通知処理で捕捉する例外。
 */
public class ScreenRecordMonitorException extends RuntimeException {
}
