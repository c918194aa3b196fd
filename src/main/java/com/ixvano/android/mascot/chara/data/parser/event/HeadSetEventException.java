package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * HeadSetEvent用の例外クラスです.
 */
public class HeadSetEventException extends RuntimeException {

}
