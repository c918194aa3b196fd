/*
 * Unchecked exception with no members, caught by CharacterImageView's wrappers.
 */
package com.ixvano.android.mascot.chara.view;

public class CharacterImageViewException extends RuntimeException {
}
