package com.ixvano.android.mascot.info.push.event.weather;

/**　例外エラー　クラス　*/
public class WeatherPushEventFactory$ArrayOutOfBoundsException extends RuntimeException {

}
