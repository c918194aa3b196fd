/*
 * An unchecked exception declaring no members beyond RuntimeException's own.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class TinyRingBufferException extends RuntimeException {
}
