package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * EventBase用の例外クラスです.
 */
public class EventBaseException extends RuntimeException {

}
