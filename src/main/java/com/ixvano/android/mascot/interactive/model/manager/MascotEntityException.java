package com.ixvano.android.mascot.interactive.model.manager;

/**
 * マスコットエンティティ例外クラス
 */
public class MascotEntityException extends RuntimeException {
    //nop
}
