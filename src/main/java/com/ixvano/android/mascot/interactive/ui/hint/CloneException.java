package com.ixvano.android.mascot.interactive.ui.hint;

/**
 * Clone処理にてのExceptionを規定するクラス。
 */
public class CloneException extends RuntimeException {
}
