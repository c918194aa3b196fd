package com.ixvano.android.mascot.info.weather.database.weatherInfo;

// Only caught (a catch clause names it); nothing throws it.
class WeatherInfoConnection$Exception extends RuntimeException {
}
