package com.ixvano.android.mascot.interactive.ui;

/**
 * 音声対話画面 マイク音量可視化  ビュークラス 例外クラス
 */
public class VoiceMicroVolumeViewException extends RuntimeException {
}
