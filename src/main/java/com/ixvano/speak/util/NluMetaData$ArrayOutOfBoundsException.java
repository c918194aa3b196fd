package com.ixvano.speak.util;

/**
 * Unchecked exception type that adds no fields, constructors or methods.
 */
public class NluMetaData$ArrayOutOfBoundsException extends RuntimeException {
}
