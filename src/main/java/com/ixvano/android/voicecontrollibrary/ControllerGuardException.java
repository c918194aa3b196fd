/*
 * Unchecked exception type with nothing added to RuntimeException's own members.
 */
package com.ixvano.android.voicecontrollibrary;

public class ControllerGuardException extends RuntimeException {
}
