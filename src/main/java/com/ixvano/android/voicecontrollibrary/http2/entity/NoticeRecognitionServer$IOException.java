/*
 * Unchecked exception type with no fields, constructors or methods declared.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

public class NoticeRecognitionServer$IOException extends RuntimeException {
}
