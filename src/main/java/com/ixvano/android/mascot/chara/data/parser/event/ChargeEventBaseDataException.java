package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * ChargeEventBaseDataにて使用する例外クラスです.
 */
public class ChargeEventBaseDataException extends RuntimeException {

}
