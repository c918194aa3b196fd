package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * BatteryTemperatureEvent用の例外クラスです.
 */
public class BatteryTemperatureEventException extends RuntimeException {

}
