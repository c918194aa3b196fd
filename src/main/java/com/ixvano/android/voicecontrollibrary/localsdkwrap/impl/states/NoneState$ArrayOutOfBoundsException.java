/*
 * An unchecked exception type that declares nothing of its own.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

public class NoneState$ArrayOutOfBoundsException extends RuntimeException {
}
