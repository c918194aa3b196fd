package com.ixvano.android.mascot.interactive.ui.interfaces;

/**
 * ラテ向け画面のインターフェースクラスのエラー.
 */
public class InteractiveInterfaceException extends RuntimeException {
}
