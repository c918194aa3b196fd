/*
 * An empty unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.voiceassist.keyword;

public class RecognitionModelUrlResult$Exception extends RuntimeException {
}
