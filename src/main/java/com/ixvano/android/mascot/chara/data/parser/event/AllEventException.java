package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * AllEvent用の例外クラスです.
 */
public class AllEventException extends RuntimeException {

}
