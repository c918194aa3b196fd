/*
 * Unchecked exception type that adds no fields or constructors.
 */
package com.ixvano.android.mascot.spf;

public class VoiceRecognitionConflictListenerException extends RuntimeException
{
}
