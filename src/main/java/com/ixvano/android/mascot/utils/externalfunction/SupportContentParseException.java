package com.ixvano.android.mascot.utils.externalfunction;

/**
 * 解析失敗時の例外.
 *
 */
public class SupportContentParseException extends RuntimeException {

}
