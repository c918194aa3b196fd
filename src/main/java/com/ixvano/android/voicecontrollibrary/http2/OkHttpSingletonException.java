/*
 * Unchecked exception with no message or cause, caught by OkHttpSingleton.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class OkHttpSingletonException extends RuntimeException{
    public OkHttpSingletonException() {}
}
