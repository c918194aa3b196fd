package com.ixvano.android.mascot.remoteconfig;

/**
 * 祝日データ取得処理の例外
 */
public class HolidayDataException extends RuntimeException {

}
