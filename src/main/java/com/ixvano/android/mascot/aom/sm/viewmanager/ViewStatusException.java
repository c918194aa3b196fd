package com.ixvano.android.mascot.aom.sm.viewmanager;

/**
 * ViewStatusExceptionクラス.
 *
 */
public class ViewStatusException extends RuntimeException{
}
