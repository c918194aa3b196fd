/*
 * Declares an unchecked exception with only the implicit no-argument constructor, so it carries no
 * message or cause.
 */
package com.ixvano.android.voicecontrollibrary;

public class HWAlwaysRecognitionModeControllerUtil$Exception extends RuntimeException {}
