package com.ixvano.android.mascot.spf;

/**
 * 音声対話トレーナーリスナー例外.
 */
public class VoiceRecognitionTrainingListenerException extends RuntimeException
{
}
