package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * AllEventBaseDataにて使用する例外クラスです.
 */
public class AllEventBaseDataException extends RuntimeException {

}
