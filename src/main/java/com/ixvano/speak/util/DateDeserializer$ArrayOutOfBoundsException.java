package com.ixvano.speak.util;

/**
 * Unchecked exception that DateDeserializer.deserialize catches, returning null instead.
 */
public class DateDeserializer$ArrayOutOfBoundsException extends RuntimeException {
}
