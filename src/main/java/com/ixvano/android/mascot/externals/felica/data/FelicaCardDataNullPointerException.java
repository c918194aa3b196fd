/*
 * Unchecked exception type with only the default constructor, no message.
 */
package com.ixvano.android.mascot.externals.felica.data;

public class FelicaCardDataNullPointerException extends RuntimeException {
}
