package com.ixvano.android.mascot.chara.data.parser.event;

/**
 * CategoryEventにて使用する例外クラスです.
 */
public class CategoryEventException extends RuntimeException {

}
