/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.chara.utils;

public class MascotUpdateCheckerException extends RuntimeException {
}
