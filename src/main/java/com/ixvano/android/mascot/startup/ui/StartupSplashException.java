package com.ixvano.android.mascot.startup.ui;

/**
 * スプラッシュ画面用例外
 */
public class StartupSplashException extends RuntimeException {
}
