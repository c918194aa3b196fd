/*
 * Unchecked exception with no members of its own; buildTimestamp returns null and checkLevel
 * returns 0 when it is caught.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

public class VCLNetworkDDPUtil$NullPointerException extends RuntimeException {}
