package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 定型文例外クラス
 */
public class FixedPhraseException extends RuntimeException {
    // nop
}
