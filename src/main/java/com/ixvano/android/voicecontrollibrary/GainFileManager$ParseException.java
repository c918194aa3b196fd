/*
 * Unchecked exception that the gain file manager catches and silently discards.
 */
package com.ixvano.android.voicecontrollibrary;

public class GainFileManager$ParseException extends RuntimeException {}
