package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * {@link WeatherEventChangeDetailData} の例外.
 */
public class WeatherEventChangeDetailDataArrayOutOfBoundsException
    extends RuntimeException {
}
