package com.ixvano.android.mascot.interactive.model.manager;

/**
 * ニュースエンティティ例外クラス
 */
public class NewsEntityException extends RuntimeException {
    //nop
}
