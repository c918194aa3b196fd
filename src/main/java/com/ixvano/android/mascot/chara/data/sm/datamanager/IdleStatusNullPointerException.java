package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * IdleStatus 用の例外.<br>
 */
public class IdleStatusNullPointerException extends RuntimeException {

}
