package com.ixvano.speak.util;

/**
 * Unchecked exception type, unrelated by inheritance to the checked InvalidMetaDataException.
 */
public class InvalidMetaDataException$Exception extends RuntimeException {
}
