package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * DefaultEventChangeDataにて使用する例外クラスです.
 */
public class DefaultEventChangeDataException extends RuntimeException {

}
