/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

public class MicGainRequestBody$IOException extends RuntimeException {
}
