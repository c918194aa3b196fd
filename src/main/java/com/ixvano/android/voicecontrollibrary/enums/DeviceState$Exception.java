/*
 * Unchecked exception with only an implicit constructor, so getMessage returns null.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class DeviceState$Exception extends RuntimeException {
}
