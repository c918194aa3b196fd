package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * ConversationEventにて使用する例外クラスです.
 */
public class ConversationEventException extends RuntimeException {

}
