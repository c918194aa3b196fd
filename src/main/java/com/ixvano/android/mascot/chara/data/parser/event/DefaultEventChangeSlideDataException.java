package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventChangeSlideData用の例外クラスです.
 */
public class DefaultEventChangeSlideDataException extends RuntimeException {

}
