/*
 * Unchecked exception with no message or cause and one no-argument constructor.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class ServerRecognitionEventListenerException extends RuntimeException{
    public ServerRecognitionEventListenerException() {}
}
