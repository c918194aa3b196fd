/*
 * Unchecked, message-less exception rethrown by NetworkConst's static initializers.
 */
package com.ixvano.android.mascot.top.constants;

public class NetworkConstInitException extends RuntimeException {
}
