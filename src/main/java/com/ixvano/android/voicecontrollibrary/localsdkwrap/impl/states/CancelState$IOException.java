/*
 * An unchecked exception with no fields, constructors or methods.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

public class CancelState$IOException extends RuntimeException {
}
