package com.ixvano.android.mascot;

/**
 * BuildConfig に関する処理で捕捉する例外。
 */
public class BuildConfigException extends RuntimeException {
}
