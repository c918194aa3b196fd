/*
 * Declares an unchecked exception with no added fields, constructors or methods.
 */
package com.ixvano.android.mascot.utils.scheme;

public class AppLaunchUriFactory$ArrayOutOfBoundsException extends RuntimeException {
}
