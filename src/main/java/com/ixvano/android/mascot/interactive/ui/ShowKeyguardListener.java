/*
 * Callback contract for asking an implementer to show the keyguard.
 */
package com.ixvano.android.mascot.interactive.ui;

public interface ShowKeyguardListener {
    /**
     * キーガードを表示する。
     */
    void showKeyguard();
}
