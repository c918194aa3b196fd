package com.ixvano.android.mascot.info.push.event.weather;

/**　例外エラー　クラス　*/
public class WeatherPushEvent$Exception extends RuntimeException {

}
