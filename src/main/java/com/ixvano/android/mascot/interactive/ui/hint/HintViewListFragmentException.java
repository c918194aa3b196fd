package com.ixvano.android.mascot.interactive.ui.hint;

/**
 * The type Hint view list fragment exception.
 */
public class HintViewListFragmentException extends RuntimeException {
}
