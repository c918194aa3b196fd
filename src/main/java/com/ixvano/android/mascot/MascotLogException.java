package com.ixvano.android.mascot;

/**
 * ログ関連の例外。
 */
public class MascotLogException extends RuntimeException{
}
