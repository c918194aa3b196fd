package com.ixvano.android.mascot.interactive.ui;

/**
 * 音声マスコットアイコンのException
 */
public class VoiceMascotIconException extends RuntimeException {
}
