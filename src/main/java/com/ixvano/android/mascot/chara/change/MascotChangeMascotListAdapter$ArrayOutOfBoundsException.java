/*
 * Unchecked exception type that adds nothing to RuntimeException; it has only a no-argument
 * constructor.
 */
package com.ixvano.android.mascot.chara.change;

public class MascotChangeMascotListAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
