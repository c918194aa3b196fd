/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.ixvano.android.mascot.voiceassist.service;

public class AlwaysVoiceRecognitionServiceException extends RuntimeException {

}
