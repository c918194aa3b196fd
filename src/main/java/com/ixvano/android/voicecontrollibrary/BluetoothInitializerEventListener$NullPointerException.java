/*
 * Declares an unchecked exception type with an empty body and default constructor.
 */
package com.ixvano.android.voicecontrollibrary;

public class BluetoothInitializerEventListener$NullPointerException extends RuntimeException {

}
