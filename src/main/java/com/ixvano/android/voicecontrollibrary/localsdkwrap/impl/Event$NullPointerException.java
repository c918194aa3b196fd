/*
 * Unchecked exception type declaring no fields or methods.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class Event$NullPointerException extends RuntimeException {}
