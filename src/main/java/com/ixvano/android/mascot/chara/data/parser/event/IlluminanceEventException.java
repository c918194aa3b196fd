package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * IlluminanceEvent用の例外クラスです.
 */
public class IlluminanceEventException extends RuntimeException {

}
