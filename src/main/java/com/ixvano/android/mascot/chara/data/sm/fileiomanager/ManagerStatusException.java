/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

public class ManagerStatusException extends RuntimeException {
}
