/*
 * Unchecked exception with no fields and only the default constructor.
 */
package com.ixvano.android.mascot.pdcalog;

public class NetworkConst$Exception extends RuntimeException {
}
