/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.chara.view;

public class MascotAnimationControlException extends RuntimeException {
}
