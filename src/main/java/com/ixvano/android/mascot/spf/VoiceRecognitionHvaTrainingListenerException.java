/*
 * Unchecked exception type that adds no fields or constructors.
 */
package com.ixvano.android.mascot.spf;

public class VoiceRecognitionHvaTrainingListenerException extends RuntimeException
{
}
