package com.ixvano.android.mascot.aom.weather;

// Only caught (a catch clause names it); nothing throws it.
class WeatherService$NullPointerException extends RuntimeException {
}
