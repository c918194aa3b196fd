package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * FileStatus 用の例外.<br>
 */
public class FileStatusNullPointerException extends RuntimeException {

}
