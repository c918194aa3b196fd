package com.ixvano.speak;

/**
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
public class Speak$VadMetaData$ParseException extends RuntimeException {
}
