package com.ixvano.android.mascot.info.weather.database.provider;

// Only caught (a catch clause names it); nothing throws it.
class WeatherInfoProviderException extends RuntimeException {
}
