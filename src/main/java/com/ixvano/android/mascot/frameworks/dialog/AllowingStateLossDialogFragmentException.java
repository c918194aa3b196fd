/*
 * Unchecked marker exception with no message; AllowingStateLossDialogFragment.show catches and
 * swallows it around its fragment transaction.
 */
package com.ixvano.android.mascot.frameworks.dialog;

public class AllowingStateLossDialogFragmentException extends RuntimeException{
}
