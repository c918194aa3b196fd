package com.ixvano.speak.util;

/**
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
public class SebastienRecognitionEventListener$IOException extends RuntimeException {
}
