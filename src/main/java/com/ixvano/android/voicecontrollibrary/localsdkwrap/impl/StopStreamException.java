/*
 * Unchecked exception with no fields or message; only its type carries meaning.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class StopStreamException extends RuntimeException {
}
