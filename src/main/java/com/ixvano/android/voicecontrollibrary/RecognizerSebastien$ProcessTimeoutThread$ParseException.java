/*
 * Unchecked exception with no fields, no methods and only the default constructor.
 */
package com.ixvano.android.voicecontrollibrary;

public class RecognizerSebastien$ProcessTimeoutThread$ParseException extends RuntimeException {
}
