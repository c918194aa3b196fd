/*
 * Unchecked exception with no added members, caught by the card info listener.
 */
package com.ixvano.android.mascot.home.manager;

public class MinusOneManagerParseException extends RuntimeException {


}
