/*
 * Unchecked exception type adding no members to RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

public class RecognizerATSRException extends RuntimeException {
}
