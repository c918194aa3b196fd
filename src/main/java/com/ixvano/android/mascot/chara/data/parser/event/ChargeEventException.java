package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * ChargeEvent用の例外クラスです.
 */
public class ChargeEventException extends RuntimeException {

}
