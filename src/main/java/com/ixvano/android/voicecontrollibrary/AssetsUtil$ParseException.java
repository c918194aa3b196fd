/*
 * Declares an unchecked exception that adds nothing beyond RuntimeException's default constructor.
 */
package com.ixvano.android.voicecontrollibrary;

public class AssetsUtil$ParseException extends RuntimeException {
}
