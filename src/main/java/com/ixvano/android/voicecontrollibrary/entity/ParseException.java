/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary.entity;

public class ParseException extends RuntimeException {
}
