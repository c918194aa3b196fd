package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * FileAndLoadStatus 用の例外.<br>
 */
public class FileAndLoadStatusParseException extends RuntimeException {
}
