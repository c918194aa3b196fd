package com.ixvano.android.voicecontrollibrary.http2.enums;

/**
 * Unchecked exception type with no fields, constructors or behaviour.
 */
public class ResultStatus$ArrayOutOfBoundsException extends RuntimeException {}
