package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 入力支援候補エンティティ例外クラス
 */
public class InputSupportViewEntityException extends RuntimeException {
    //nop
}
