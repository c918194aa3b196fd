/*
 * Unchecked exception declaring no members, so only the implicit no-argument constructor exists.
 */
package com.ixvano.android.voicecontrollibrary;

public class CommonRecognizerException extends RuntimeException {
}
