/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.externals.felica;

public class FelicaAccessResultCallback$ParseException extends RuntimeException {
}
