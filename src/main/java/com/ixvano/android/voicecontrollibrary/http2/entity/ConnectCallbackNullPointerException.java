/*
 * Unchecked exception type declared without any members of its own.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

public class ConnectCallbackNullPointerException extends RuntimeException {
}
