/*
 * Unchecked exception that AdapterUtil's card factories catch and turn into a null result.
 */
package com.ixvano.android.mascot.top.ui.card;

public class AdapterUtil$ParseException extends RuntimeException {
}
