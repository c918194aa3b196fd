/*
 * Empty unchecked exception of the dream package with only a default constructor.
 */
package com.ixvano.android.mascot.dream;

public class DreamWeatherServiceException extends RuntimeException {
}
