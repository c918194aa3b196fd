package com.ixvano.android.mascot.top.network.model;

/**
 * CardClipInfo内の例外
 */
public class CardClipInfoException extends RuntimeException {
}
