/*
 * Unchecked exception with no message or cause, so throwing it needs no throws declaration.
 */
package com.ixvano.android.mascot.home.ui.view.card;

/**
 * HeaderCardViewのException
 *
 */

public class HeaderCardViewException extends RuntimeException {

    /**
     * デフォルトコンストラクタ
     */
    public HeaderCardViewException() {
        super();
    }
}
