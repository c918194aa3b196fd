package com.ixvano.android.mascot;

/**
 * Crashlytics へのログ出力処理で捕捉する例外。
 */
public class CrashlyticsLogException extends RuntimeException {
}
