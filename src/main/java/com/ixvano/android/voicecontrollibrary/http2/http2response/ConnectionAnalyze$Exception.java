/*
 * Unchecked exception type that simply extends RuntimeException without members.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

public class ConnectionAnalyze$Exception extends RuntimeException {
}
