/*
 * Declares an unchecked exception type that adds no members of its own.
 */
package com.ixvano.android.mascot.frameworks.exception;

public class HttpRequestException$NullPointerException extends RuntimeException {
}
