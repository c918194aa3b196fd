package com.ixvano.android.mascot.interactive.ui.interfaces;

/**
 *ラテ向け画面でのマスコットモード変更の結果返却のエラー.
 */
public class InteractiveShowingModeListenerException extends RuntimeException {
}
