package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 入力支援情報エンティティ例外クラス
 */
public class InputSupportEntityException extends RuntimeException {
    //nop
}
