/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.dream;

public class DreamWeatherInfoException extends RuntimeException {
}
