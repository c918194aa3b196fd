package com.ixvano.android.mascot.interactive.model.manager;

/** メモエンティティ例外クラス */
public class MemoEntityException extends RuntimeException {
    //nop
}
