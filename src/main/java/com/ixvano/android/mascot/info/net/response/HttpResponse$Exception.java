/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.info.net.response;

public class HttpResponse$Exception extends RuntimeException {
}
