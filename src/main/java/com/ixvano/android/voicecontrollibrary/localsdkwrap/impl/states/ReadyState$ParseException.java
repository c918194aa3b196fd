/*
 * An unchecked exception that adds no members to RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

public class ReadyState$ParseException extends RuntimeException {
}
