/*
 * Unchecked exception with no fields, caught around the category checks in StateCategory.
 */
package com.ixvano.android.mascot.aom.phonestate;

public class CategoryEventException extends RuntimeException {
}
