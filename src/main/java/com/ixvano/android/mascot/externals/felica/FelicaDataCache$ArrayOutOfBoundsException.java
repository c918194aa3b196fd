/*
 * An unchecked exception type with no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.externals.felica;

public class FelicaDataCache$ArrayOutOfBoundsException extends RuntimeException{

}
