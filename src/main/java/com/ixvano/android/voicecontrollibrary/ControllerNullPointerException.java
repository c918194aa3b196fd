/*
 * A bare unchecked exception class; it declares no fields or constructors.
 */
package com.ixvano.android.voicecontrollibrary;

public class ControllerNullPointerException extends RuntimeException {
}
