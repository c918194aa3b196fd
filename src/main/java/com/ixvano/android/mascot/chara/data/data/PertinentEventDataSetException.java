package com.ixvano.android.mascot.chara.data.data;

/**
 * PertinentEventData用の実行時例外
 *
 */
public class PertinentEventDataSetException extends RuntimeException {

}
