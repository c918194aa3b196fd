/*
 * Unchecked exception with no members of its own; several MascotHeaderData setters catch and
 * ignore it.
 */
package com.ixvano.android.mascot.chara.data.data;

public class MascotHeaderData$ArrayOutOfBoundsException extends RuntimeException {
}
