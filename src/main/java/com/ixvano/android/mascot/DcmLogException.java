package com.ixvano.android.mascot;

/**
 * DcmLog関連の例外。
 */
public class DcmLogException extends RuntimeException{
}
