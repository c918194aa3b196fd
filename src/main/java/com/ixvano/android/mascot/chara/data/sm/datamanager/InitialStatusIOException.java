package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * InitialStatus 用の例外.<br>
 */
public class InitialStatusIOException extends RuntimeException {
}
