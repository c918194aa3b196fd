/*
 * An unchecked exception that adds nothing to RuntimeException, so throwers need not declare it.
 */
package com.brimeto.fsr;

public class CategorizeListener extends RuntimeException {
}
