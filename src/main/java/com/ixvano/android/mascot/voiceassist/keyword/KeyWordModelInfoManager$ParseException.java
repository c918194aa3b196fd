/*
 * An empty unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.voiceassist.keyword;

public class KeyWordModelInfoManager$ParseException extends RuntimeException {
}
