package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * AllEventChangeDataにて使用する例外クラスです.
 */
public class AllEventChangeDataException extends RuntimeException {

}
