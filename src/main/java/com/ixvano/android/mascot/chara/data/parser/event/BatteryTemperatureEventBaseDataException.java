package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * BatteryTemperatureEventBaseDataにて使用する例外クラスです.
 */
public class BatteryTemperatureEventBaseDataException extends RuntimeException {

}
