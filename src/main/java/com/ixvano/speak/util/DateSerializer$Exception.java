package com.ixvano.speak.util;

/**
 * Unchecked exception that both DateSerializer.serialize overloads catch and silently discard.
 */
public class DateSerializer$Exception extends RuntimeException {
}
