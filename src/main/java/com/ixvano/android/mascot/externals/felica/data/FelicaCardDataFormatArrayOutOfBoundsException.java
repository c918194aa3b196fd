/*
 * Unchecked exception with no message or fields of its own.
 */
package com.ixvano.android.mascot.externals.felica.data;

public class FelicaCardDataFormatArrayOutOfBoundsException extends RuntimeException {
}
