package com.ixvano.android.mascot.chara.view;

/**
 * Unchecked exception type adding no members to RuntimeException.
 */
public class MascotException extends RuntimeException {
}
