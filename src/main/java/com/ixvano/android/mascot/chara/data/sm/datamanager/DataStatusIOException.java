package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * データステートの処理中に発生する実行時例外
 * 本Exceptionが発生した場合は対象のイベントを無視する。
 */
public class DataStatusIOException extends RuntimeException {
}
