/*
 * Unchecked exception type that adds no fields or methods to RuntimeException.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotVariousEventData$ParseException extends RuntimeException {
}
