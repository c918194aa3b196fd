package com.ixvano.android.mascot;

/**
 * DcmAnalyticsApplication関連の例外。
 */
public class DcmAnalyticsParseException extends RuntimeException{
}
