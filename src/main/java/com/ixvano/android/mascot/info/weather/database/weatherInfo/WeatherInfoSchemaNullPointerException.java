/*
 * Unchecked exception with no members, extending RuntimeException rather than
 * NullPointerException.
 */
package com.ixvano.android.mascot.info.weather.database.weatherInfo;

public class WeatherInfoSchemaNullPointerException extends RuntimeException {

}
