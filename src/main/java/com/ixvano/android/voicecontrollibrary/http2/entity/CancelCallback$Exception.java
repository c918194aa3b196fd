/*
 * Unchecked exception type adding no state or behaviour to RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

public class CancelCallback$Exception extends RuntimeException {
}
