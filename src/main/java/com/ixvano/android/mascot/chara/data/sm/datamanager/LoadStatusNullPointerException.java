package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * LoadStatus 用の例外.<br>
 */
public class LoadStatusNullPointerException extends RuntimeException {

}
