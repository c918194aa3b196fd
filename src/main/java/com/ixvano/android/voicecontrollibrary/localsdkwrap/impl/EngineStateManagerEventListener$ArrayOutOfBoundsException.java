/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class EngineStateManagerEventListener$ArrayOutOfBoundsException extends RuntimeException {}
