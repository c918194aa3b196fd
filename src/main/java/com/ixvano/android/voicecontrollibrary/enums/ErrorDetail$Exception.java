/*
 * Unchecked exception without fields, built only through the implicit no-argument constructor.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class ErrorDetail$Exception extends RuntimeException {
}
