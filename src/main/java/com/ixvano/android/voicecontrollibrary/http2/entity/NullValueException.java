package com.ixvano.android.voicecontrollibrary.http2.entity;

/**
 * NullValueExceptionのクラスです。
 *
 */
public class NullValueException extends RuntimeException {
}
