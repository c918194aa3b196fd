package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * BatteryTemperatureEventChangeDataにて使用する例外クラスです.
 */
public class BatteryTemperatureEventChangeDataException extends RuntimeException {

}
