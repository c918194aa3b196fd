package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventBaseDataにて使用する例外クラスです.
 */
public class DefaultEventBaseDataException extends RuntimeException {

}
