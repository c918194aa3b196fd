package com.ixvano.android.mascot.info.weather;

// Only caught (a catch clause names it); nothing throws it.
class WeatherInformationControl$ParseException extends RuntimeException {
}
