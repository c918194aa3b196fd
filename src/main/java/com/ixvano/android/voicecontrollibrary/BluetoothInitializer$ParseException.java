/*
 * Declares an unchecked exception that inherits all behaviour from RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary;

public class BluetoothInitializer$ParseException extends RuntimeException {
}
