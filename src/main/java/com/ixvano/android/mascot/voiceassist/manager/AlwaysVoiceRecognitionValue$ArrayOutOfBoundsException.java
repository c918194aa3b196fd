/*
 * An empty unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.voiceassist.manager;

public class AlwaysVoiceRecognitionValue$ArrayOutOfBoundsException extends RuntimeException {
}
