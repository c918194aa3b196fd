/*
 * Plain unchecked exception with only the implicit no-argument constructor and no fields.
 */
package com.ixvano.android.mascot.chara.change;

public class ParseException extends RuntimeException {
}
