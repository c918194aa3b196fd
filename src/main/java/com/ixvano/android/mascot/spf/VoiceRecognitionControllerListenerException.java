package com.ixvano.android.mascot.spf;

/**
 * 音声対話コントローラリスナ例外.
 */
public class VoiceRecognitionControllerListenerException extends RuntimeException
{
}
