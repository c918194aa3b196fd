package com.ixvano.android.mascot.interactive.ui;

/**
 * 音声マスコット メニューのスクロールViewのException
 */
public class VoiceMenuScrollViewException extends RuntimeException {
}
