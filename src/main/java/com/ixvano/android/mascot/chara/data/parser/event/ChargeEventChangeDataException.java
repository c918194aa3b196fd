package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * ChargeEventChangeDataにて使用する例外クラスです.
 */
public class ChargeEventChangeDataException extends RuntimeException {

}
