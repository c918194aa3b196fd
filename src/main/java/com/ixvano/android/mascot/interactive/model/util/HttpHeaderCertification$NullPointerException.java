/*
 * Unchecked exception type that extends RuntimeException and adds no members.
 */
package com.ixvano.android.mascot.interactive.model.util;

public class HttpHeaderCertification$NullPointerException extends RuntimeException {
}
