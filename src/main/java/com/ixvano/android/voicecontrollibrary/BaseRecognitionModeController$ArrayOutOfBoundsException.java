/*
 * Unchecked exception type adding nothing to RuntimeException: no fields or constructors.
 */
package com.ixvano.android.voicecontrollibrary;

public class BaseRecognitionModeController$ArrayOutOfBoundsException extends RuntimeException {
}
