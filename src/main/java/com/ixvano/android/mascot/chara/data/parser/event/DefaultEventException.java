package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEvent用の例外クラスです.
 */
public class DefaultEventException extends RuntimeException {

}
