/*
 * An unchecked exception that declares no fields, constructors or methods.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class AudioWriteStreamHookBuffer$ArrayOutOfBoundsException extends RuntimeException {
}
