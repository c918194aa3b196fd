package com.ixvano.android.mascot.interactive.ui;

/**
 * 音声マスコットViewのException
 */
public class VoiceMascotViewException extends RuntimeException {
}
