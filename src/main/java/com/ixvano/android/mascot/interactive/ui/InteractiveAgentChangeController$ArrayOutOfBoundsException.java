package com.ixvano.android.mascot.interactive.ui;

/**
 * 双方向エージェント画面切り替えコントローラー例外クラス.<br>
 */
public class InteractiveAgentChangeController$ArrayOutOfBoundsException extends RuntimeException {
}
