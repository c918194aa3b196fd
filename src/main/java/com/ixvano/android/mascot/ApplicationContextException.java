package com.ixvano.android.mascot;

/**
 * アプリ全体のコンテキストに関する処理で捕捉する例外。
 */
public class ApplicationContextException extends RuntimeException {
}
