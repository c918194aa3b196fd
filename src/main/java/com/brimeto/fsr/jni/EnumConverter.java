package com.brimeto.fsr.jni;

/**
 * The converters between FSRServiceEnum and the native codes, under the name the SDK's classes
 * use: they are RecognitionEngine's static methods.
 */
public class EnumConverter extends RecognitionEngine {
}
