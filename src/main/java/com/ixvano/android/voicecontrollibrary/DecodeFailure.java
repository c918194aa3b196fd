/*
 * Plain RuntimeException subtype; it adds no state and no constructors.
 */
package com.ixvano.android.voicecontrollibrary;

public class DecodeFailure extends RuntimeException {
}
