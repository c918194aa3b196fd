/*
 * An empty unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.voiceassist.manager;

public class AlwaysVoiceRecognitionManagerBase$ParseException extends RuntimeException {
}
