package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventBaseSlideData用の例外クラスです.
 */
public class DefaultEventBaseSlideDataException extends RuntimeException {

}
